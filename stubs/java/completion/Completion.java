// Stand-in for a Kotlin function the main-thread helper runs (renamed): invoked with the callback it was given.
package completion;

public interface Completion {
    void invoke(Object callback);
}
