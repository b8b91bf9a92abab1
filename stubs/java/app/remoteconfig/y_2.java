// Stand-in for Play services' Task (shrunk name, here for Block store calls): a completed task; c adds a success listener, b a failure listener, each told at once.
package app.remoteconfig;

public final class y_2 {
    public final Object result;
    public final Exception error;

    public y_2(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public y_2 c(z5.c_2 listener) {
        if (this.error == null) {
            listener.d(this.result);
        }
        return this;
    }

    public y_2 b(z5.b_2 listener) {
        if (this.error != null) {
            listener.p(this.error);
        }
        return this;
    }
}
