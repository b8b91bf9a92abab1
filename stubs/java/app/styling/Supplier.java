// Stand-in for a shrunk merged class: AppCompat's TintTypedArray (obtainStyledAttributes, value the TypedArray, getColorStateList, recycle) and RevenueCat's source rotation (items by priority, equal priorities in a weight-drawn order).
package app.styling;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import kotlin.random.Random;
import app.remoteconfig.RemoteConfigSource;

public final class Supplier extends h3.Supplier {
    public Object value;

    private Supplier(TypedArray typedArray) {
        this.value = typedArray;
    }

    public Supplier(List sources, Random random) {
        ArrayList ordered = new ArrayList();
        ArrayList group = new ArrayList();
        for (Object source : sources) {
            if (!group.isEmpty() && ((RemoteConfigSource) group.get(0)).priority != ((RemoteConfigSource) source).priority) {
                drawByWeight(group, random, ordered);
            }
            group.add(source);
        }
        drawByWeight(group, random, ordered);
        this.items = ordered;
        this.iterator = ordered.iterator();
        this.current = nextValue();
    }

    private static void drawByWeight(ArrayList group, Random random, ArrayList out) {
        while (!group.isEmpty()) {
            int total = 0;
            for (Object source : group) {
                total += Math.max(((RemoteConfigSource) source).weight, 1);
            }
            int pick = random.nextInt(total);
            int index = 0;
            while ((pick -= Math.max(((RemoteConfigSource) group.get(index)).weight, 1)) >= 0) {
                index++;
            }
            out.add(group.remove(index));
        }
    }

    public static Supplier obtainStyledAttributes(Context context, AttributeSet attributes, int[] attrs, int defStyleAttr) {
        return new Supplier(context.obtainStyledAttributes(attributes, attrs, defStyleAttr, 0));
    }

    /**
     * Reads the color list straight from the TypedArray, unlike AppCompat's TintTypedArray, which
     * resolves a referenced resource through AppCompatResources.getColorStateList.
     */
    public ColorStateList getColorStateList(int index) {
        return ((TypedArray) this.value).getColorStateList(index);
    }

    public void recycle() {
        ((TypedArray) this.value).recycle();
    }
}
