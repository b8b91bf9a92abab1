/*
 * Runnable that calls its stored callback with a null argument when run. Every kind value, unknown
 * ones included, takes the same action, so kind only chooses between identical branches.
 */
package app.billing3;

import callbacks.ImageLoadCallback;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final ImageLoadCallback callback;

    public CallbackRunnable(ImageLoadCallback imageLoadCallback, int kind) {
        this.kind = kind;
        this.callback = imageLoadCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(null);
                return;
            case 1:
                this.callback.invoke(null);
                return;
            default:
                this.callback.invoke(null);
                return;
        }
    }
}
