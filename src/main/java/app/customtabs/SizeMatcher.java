/*
 * For one renderer and one track group, builds a list with one o_2 entry per track, each flagged
 * by whether the track fits a pixel limit. The limit comes from a viewport: the fixedSize Point
 * when present, else config.i and config.j. Each track of known size is fitted into the viewport,
 * rotated when allowed, and the smallest area among tracks reaching 98% of their fitted size
 * becomes the limit. The four fields are cast in e, so they must be a j_2, a String, an int array
 * and a Point or null.
 */
package app.customtabs;

import android.graphics.Point;

import b6.a1_2;
import b6.i0_2;

import androidx.media3.common.util.Util;

import app.customtabs.c_2;

import java.io.Serializable;

import s1.j_2;
import s1.m_2;
import s1.o_2;

import z0.h1_2;
import z0.q_2;

public final class SizeMatcher implements c_2, m_2 {
    public final Object config;
    public final Object fixedSize;
    public final Comparable label;
    public final Serializable sizes;

    public SizeMatcher(Object config, Comparable label, Serializable sizes, Object fixedSize) {
        this.config = config;
        this.label = label;
        this.sizes = sizes;
        this.fixedSize = fixedSize;
    }

    @Override
    public a1_2 e(int rendererIndex, h1_2 group, int[] supportFlags) {
        j_2 config = (j_2) this.config;
        String label = (String) this.label;
        int[] rendererFlags = (int[]) this.sizes;
        Point point = (Point) this.fixedSize;
        // rendererIndex must be a valid index into the int array held in sizes.
        int rendererFlag = rendererFlags[rendererIndex];
        int maxDecodedWidth = point != null ? point.x : config.i;
        int maxDecodedHeight = point != null ? point.y : config.j;
        boolean allowRotation = config.l;
        int maxPixels;
        // If either bound is Integer.MAX_VALUE, no limit applies and every track is marked as
        // within it.
        if (maxDecodedWidth != Integer.MAX_VALUE && maxDecodedHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int index = 0; index < group.a; index++) {
                q_2 trackFormat = group.d[index];
                int formatWidth = trackFormat.u;
                int formatHeight = trackFormat.v;
                if (formatWidth > 0 && formatHeight > 0) {
                    int viewportWidth;
                    int viewportHeight;
                    // The viewport is swapped when rotation is allowed and the orientations differ.
                    if (allowRotation && (formatWidth > formatHeight) != (maxDecodedWidth > maxDecodedHeight)) {
                        viewportHeight = maxDecodedWidth;
                        viewportWidth = maxDecodedHeight;
                    } else {
                        viewportWidth = maxDecodedWidth;
                        viewportHeight = maxDecodedHeight;
                    }
                    // Cross-multiplying compares aspect ratios without division: a 1920x1080 track
                    // in a 1280x720 viewport gives 1382400 on both sides, so the width bound is
                    // kept and the height comes from Util.ceilDivide(1382400, 1920).
                    int scaledByHeight = formatWidth * viewportHeight;
                    int scaledByWidth = formatHeight * viewportWidth;
                    Point fitted;
                    // When the track is relatively wider than the viewport, width is the binding
                    // side; otherwise height is.
                    if (scaledByHeight >= scaledByWidth) {
                        fitted = new Point(viewportWidth, Util.ceilDivide(scaledByWidth, formatWidth));
                    } else {
                        fitted = new Point(Util.ceilDivide(scaledByHeight, formatHeight), viewportHeight);
                    }
                    int currentWidth = trackFormat.u;
                    int pixels = currentWidth * formatHeight;
                    // Both sides must reach 98% of the fitted size, truncated to int, so a fitted
                    // 1280x720 needs width at least 1254 and height at least 705. If no track
                    // qualifies, maxPixels stays at Integer.MAX_VALUE and every track passes.
                    if (currentWidth >= (int) (fitted.x * 0.98F) && formatHeight >= (int) (fitted.y * 0.98F) && pixels < maxPixels) {
                        maxPixels = pixels;
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        b6.f0_2 builder = i0_2.t();
        for (int index = 0; index < group.a; index++) {
            q_2 trackFormat = group.d[index];
            int formatWidth = trackFormat.u;
            int formatHeight;
            int pixels;
            // A dimension of -1 marks an unknown size; such a track gets pixels -1 and passes only
            // when no limit was found.
            if (formatWidth != -1 && (formatHeight = trackFormat.v) != -1) {
                pixels = formatWidth * formatHeight;
            } else {
                pixels = -1;
            }
            boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
            // supportFlags is indexed per track, so it needs at least group.a entries.
            builder.a(new o_2(rendererIndex, group, index, config, supportFlags[index], label, rendererFlag, withinMaxPixels));
        }
        return builder.f();
    }
}
