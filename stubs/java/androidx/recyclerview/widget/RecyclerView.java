// Stand-in for AndroidX's RecyclerView: a small vertical list (one holder per item, the adapter's rows stacked with their margins, scrolled to keep the focused row in view); the prefetch-task ordering only tests whether a task has one.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import p3.s0_2;

/**
 * Every adapter item gets its own holder and view, bound at once and stacked top to bottom with no
 * LayoutManager. AndroidX's RecyclerView shows nothing without a LayoutManager, and it creates and
 * binds only the rows that the LayoutManager lays out, recycling the rest.
 */
public class RecyclerView extends ViewGroup {
    private p3.x adapter;
    private final ArrayList<s0_2> holders = new ArrayList<>();
    private int contentHeight;
    private int pendingPosition = -1;

    public RecyclerView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public void setAdapter(p3.x adapter) {
        if (this.adapter != null) this.adapter.unregister(this);
        this.adapter = adapter;
        if (adapter != null) adapter.register(this);
        scrollTo(0, 0);
        rebind();
    }

    public p3.x getAdapter() {
        return adapter;
    }

    /** The holder's adapter position in this list, -1 when it is not one of its rows. */
    public int F(s0_2 holder) {
        return holder.q == this ? holders.indexOf(holder) : -1;
    }

    public s0_2 findViewHolderForAdapterPosition(int position) {
        // Here any position in range gives its holder, even a row that is off screen. AndroidX
        // gives null for a position that is not currently laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** Scrolls so that the row at position shows (at the next layout when the rows are not laid out yet). */
    public void scrollToPosition(int position) {
        // AndroidX hands this request to the LayoutManager and does nothing when there is none.
        pendingPosition = position;
        requestLayout();
    }

    /** Asks the adapter again for every row: holders are kept and bound again, missing ones are created. */
    public void rebind() {
        int count = adapter == null ? 0 : adapter.a();
        while (holders.size() > count) {
            s0_2 holder = holders.remove(holders.size() - 1);
            removeView(holder.a);
            holder.q = null;
            holder.r = null;
        }
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) {
                // The view type passed here is always 0, whereas AndroidX asks the adapter for
                // each position's item view type.
                s0_2 holder = adapter.d(this, 0);
                holder.r = adapter;
                holder.q = this;
                holders.add(holder);
                addView(holder.a);
            }
            adapter.c(holders.get(i), i);
        }
        requestLayout();
        invalidate();
    }

    public void rebind(int position) {
        if (adapter != null && position >= 0 && position < holders.size()) adapter.c(holders.get(position), position);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int total = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + params.leftMargin + params.rightMargin, params.width);
            child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            total += child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
        }
        contentHeight = total;
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec)
                : MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST ? Math.min(total, MeasureSpec.getSize(heightSpec)) : total;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            y += params.topMargin;
            int x = getPaddingLeft() + params.leftMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + params.bottomMargin;
        }
        if (pendingPosition >= 0 && pendingPosition < holders.size()) {
            reveal(holders.get(pendingPosition).a);
        }
        pendingPosition = -1;
        scrollTo(0, clamp(getScrollY()));
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        reveal(child);
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        reveal(child);
        return true;
    }

    private void reveal(View child) {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        if (visible <= 0 || child.getParent() != this) return;
        int scroll = getScrollY();
        if (child.getTop() - getPaddingTop() < scroll) {
            scroll = child.getTop() - getPaddingTop();
        } else if (child.getBottom() - getPaddingTop() > scroll + visible) {
            scroll = child.getBottom() - getPaddingTop() - visible;
        }
        scrollTo(0, clamp(scroll));
    }

    private int clamp(int scroll) {
        return Math.max(0, Math.min(scroll, contentHeight - getHeight()));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new p3.f0_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new p3.f0_2(params);
    }
}
