/*
 * Parcel-reading tests feed hand-built Parcels to the kind-indexed creator behind read and check
 * the objects that come back. The first test writes plain sequential Parcel data for four kinds.
 * The second builds a Play-services-style safe parcel whose fields each carry an id header and a
 * size that is patched in afterwards, using begin, intField and end. A Parcel holds no field
 * names, so each write sequence must match the reader's order exactly.
 */
package android.support.v4.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import androidx.fragment.app.u0_2;
import com.google.android.gms.common.api.Status;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    /**
     * Rewinds to 0 because writing leaves the position at the end. The parcel is recycled after
     * reading, so each case below obtains a fresh one.
     */
    private static Object read(int kind, Parcel parcel) {
        parcel.setDataPosition(0);
        Object result = new a_2(kind).createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    /** A safe-parcel field (or object, id 20293) as Play services writes it: 0xFFFF|id, then its size. */
    private static int begin(Parcel parcel, int id) {
        // With id 2 the header is 0xFFFF0002. The size written next is a zero placeholder that end
        // overwrites.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // Returns where the payload starts, just after the size int; end needs this both to
        // measure the payload and to find the placeholder.
        return parcel.dataPosition();
    }

    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder sits 4 bytes before the payload start. For intField written at position
        // 0, start is 8 and end is 12, so a size of 4 is written back.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Restores the write position so that following fields land after this one.
        parcel.setDataPosition(end);
    }

    private static void intField(Parcel parcel, int id, int value) {
        int start = begin(parcel, id);
        parcel.writeInt(value);
        end(parcel, start);
    }

    @Test
    public void readsBackWhatTheParcelablesWriteFieldByField() {
        Parcel p = Parcel.obtain();
        // The asserts tie the first list to a, 3 to d and "f1" to e; the other writes only have to
        // fill the reader's remaining slots in order.
        p.writeStringList(Arrays.asList("f0", "f1"));
        p.writeStringList(Collections.singletonList("f1"));
        p.writeInt(0);
        p.writeInt(3);
        p.writeString("f1");
        p.writeStringList(Collections.emptyList());
        p.writeInt(0);
        p.writeInt(1); // one launched fragment, read through o0_2.CREATOR (kind 6)
        p.writeInt(1);
        p.writeString("f0");
        p.writeInt(42);
        u0_2 state = (u0_2) read(7, p);
        assertEquals(Arrays.asList("f0", "f1"), state.a);
        assertEquals(0, state.c.length);
        assertEquals(3, state.d);
        assertEquals("f1", state.e);
        assertEquals("f0", state.h.get(0).a);
        assertEquals(42, state.h.get(0).b);

        p = Parcel.obtain(); // volume info: type, control, max, current, then stream
        for (int v : new int[] {2, 1, 15, 9, 3}) p.writeInt(v);
        h3.d0_2 volume = (h3.d0_2) read(25, p);
        // Wire order is not field order: the fifth value written, 3, lands in b, so the expected
        // array is 2, 3, 1, 15, 9.
        assertArrayEquals(new int[] {2, 3, 1, 15, 9}, new int[] {volume.a, volume.b, volume.c, volume.d, volume.e});

        p = Parcel.obtain(); // rating: style first
        p.writeInt(6);
        p.writeFloat(62.5f);
        RatingCompat rating = (RatingCompat) read(3, p);
        assertEquals(6, rating.ratingStyle);
        // A zero delta is enough because 62.5 is exactly representable as a float.
        assertEquals(62.5f, rating.ratingValue, 0f);

        p = Parcel.obtain(); // activity result: code, present flag, intent
        p.writeInt(Activity.RESULT_OK);
        p.writeInt(1);
        new Intent("ouvrir").writeToParcel(p, 0);
        e.a_2 result = (e.a_2) read(15, p);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals("ouvrir", result.getData().getAction());
    }

    @Test
    public void readsASafeParcelableSkippingUnknownFieldsAndNestedConnectionResult() {
        Parcel p = Parcel.obtain();
        // Fields must be closed innermost first (inner, nested, then object) because each end
        // measures from the current position back to its own start.
        int object = begin(p, 20293);
        intField(p, 1, 16);
        int message = begin(p, 2);
        p.writeString("Connexion refusée");
        end(p, message);
        // Its 8-byte long payload is passed over by using the size in its header, which is why end
        // must patch that size correctly.
        int unknown = begin(p, 9); // unknown to the reader: skipped
        p.writeLong(42L);
        end(p, unknown);
        int nested = begin(p, 4); // ConnectionResult, read through d5.b_2.CREATOR (kind 13)
        int inner = begin(p, 20293);
        intField(p, 1, 1);
        intField(p, 2, 7);
        intField(p, 5, 3);
        end(p, inner);
        end(p, nested);
        end(p, object);

        Status status = (Status) read(18, p);
        assertEquals(16, status.statusCode);
        assertEquals("Connexion refusée", status.statusMessage);
        // The parcel sets only the code, message and connection result fields, so pendingIntent is
        // expected to stay null.
        assertNull(status.pendingIntent);
        assertEquals(7, status.connectionResult.b);
        // The inner object writes fields 1, 2 and 5 only. b and e take 7 and 3 from fields 2 and
        // 5, and d, which gets no field, stays null.
        assertNull(status.connectionResult.d);
        assertEquals(Integer.valueOf(3), status.connectionResult.e);
    }
}
