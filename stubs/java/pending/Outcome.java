// Stand-in for AndroidX's font-request result (renamed): its status code.
package pending;

public class Outcome {
    public final int code;

    public Outcome(int code) {
        this.code = code;
    }
}
