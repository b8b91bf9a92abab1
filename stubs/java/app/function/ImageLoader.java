// Stand-in for Kotlin's Function0 under an invented name (app.function.ImageLoader): load gives the value (here a lazy initializer's or a readiness test's).
package app.function;

public interface ImageLoader {
    Object load();
}
