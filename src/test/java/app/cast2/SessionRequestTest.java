/*
 * Session request tests. A custom command sent through TaskRunner to a controller is answered with
 * -6, and the controller is recorded on the session. SessionEvent's bundle form gives an error
 * only for negative codes, and its constructor refuses a failure paired with a code of 0.
 */
package app.cast2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionRequestTest {

    @Test
    public void aCustomCommandIsAnsweredAndItsResultReachesTheReceiver() {
        c0_2 session = new c0_2(new Handler(Looper.getMainLooper()), new ModeHandler(1));
        r_2 controller = new r_2();
        int[] received = {0};
        // A null handler makes onReceiveResult run directly on the sending thread, so no looper
        // needs idling before the assert.
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                received[0] = resultCode;
            }
        };
        new TaskRunner(new ServiceHolder(session), new SessionCommand("zapper"), null, receiver).dispatchRequest(controller);
        assertEquals(-6, received[0]);
        assertEquals(Collections.singletonList(controller), session.controllers);
    }

    @Test
    public void theBundleFormGivesAnErrorOnlyToNegativeCodes() {
        Bundle failed = new Bundle();
        failed.putInt(SessionEvent.KEY_CODE, -3);
        assertEquals(-3, SessionEvent.fromBundle(failed).error.code);
        Bundle done = new Bundle();
        done.putInt(SessionEvent.KEY_CODE, 0);
        assertNull(SessionEvent.fromBundle(done).error);
        // A code of 1 also gets no error, so only negative codes produce one.
        done.putInt(SessionEvent.KEY_CODE, 1);
        assertNull(SessionEvent.fromBundle(done).error);
        // A success code of 0 with a failure attached is refused.
        assertThrows(IllegalArgumentException.class, () -> new SessionEvent(0, Bundle.EMPTY, 0, new SessionFailure(-2)));
    }
}
