/*
 * Draws a white line icon for an OverlayMode on a 24-unit grid that is scaled to the drawable's
 * bounds. Both paints are made once in the constructor, with anti-aliasing flag 1 and color -1,
 * which is opaque white. The icon reports size as its intrinsic width and height.
 */
package app.player.events;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ModeIconDrawable extends Drawable {
    // the four cells of the mosaic icon, in 24x24 units
    public static final List gridCells = kotlin.collections.CollectionsKt.listOf(new RectF[]{new RectF(3.0f, 4.5f, 11.0f, 11.0f), new RectF(13.0f, 4.5f, 21.0f, 11.0f), new RectF(3.0f, 13.0f, 11.0f, 19.5f), new RectF(13.0f, 13.0f, 21.0f, 19.5f)});
    public final OverlayMode shape;
    public final int size;
    public final Paint strokePaint;
    public final Paint fillPaint;

    public ModeIconDrawable(OverlayMode shape, int size) {
        super();
        Intrinsics.checkNotNullParameter(shape, "forme");
        this.shape = shape;
        this.size = size;
        Paint stroke = new Paint(1);
        stroke.setColor(-1);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeJoin(Paint.Join.ROUND);
        stroke.setStrokeWidth(1.8f);
        this.strokePaint = stroke;
        Paint fill = new Paint(1);
        fill.setColor(-1);
        fill.setStyle(Paint.Style.FILL);
        this.fillPaint = fill;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Only the width sets the scale, so bounds 48 px wide give a scale of 2 and the height is
        // never considered; the 1.8 stroke then draws 3.6 px wide.
        float scale = ((float) this.getBounds().width()) / 24.0f;
        // save and restore keep the translate and scale from leaking into whatever the canvas
        // draws next.
        canvas.save();
        canvas.translate((float) this.getBounds().left, (float) this.getBounds().top);
        canvas.scale(scale, scale);
        int ordinal = this.shape.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Any ordinal beyond the two known modes throws here.
                throw new kotlin.NoWhenBranchMatchedException();
            }

            for (RectF cell : (List<RectF>) ModeIconDrawable.gridCells) {
                canvas.drawRoundRect(cell, 1.5f, 1.5f, this.strokePaint);
            }

        } else {
            // An outlined frame with a smaller filled box in its lower right.
            canvas.drawRoundRect(new RectF(2.5f, 4.5f, 21.5f, 19.5f), 2.0f, 2.0f, this.strokePaint);
            canvas.drawRoundRect(new RectF(11.5f, 11.5f, 18.5f, 16.5f), 1.0f, 1.0f, this.fillPaint);
        }
        canvas.restore();
    }

    @Override  // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return this.size;
    }

    @Override  // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.size;
    }

    @Override  // android.graphics.drawable.Drawable
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, as the icon leaves much of its area transparent.
        return -3;
    }

    @Override  // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
    }

    @Override  // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
