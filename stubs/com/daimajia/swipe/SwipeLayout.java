// Stand-in for com.daimajia.swipe.SwipeLayout (not served in a usable build): a row whose first
// child is the bottom (actions) view and whose last child is the surface. Dragging the surface
// left past half the bottom view's width opens the row; otherwise it snaps closed.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode { LayDown, PullOut }

    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    private final int touchSlop;
    private float downX, downY, startOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        if (getChildCount() >= 2) setOffset(getSurface().getTranslationX());
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        if (!swipeEnabled && getChildCount() >= 2) setOffset(0);
    }

    /**
     * In this stub the surface jumps straight to closed with no animation, unlike the library's
     * close(), which by default slides the row shut.
     */
    public void close() {
        if (getChildCount() >= 2) setOffset(0);
    }

    private View getSurface() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        View bottomView = getChildAt(0);
        int end = getWidth() - getPaddingRight();
        bottomView.layout(end - bottomView.getMeasuredWidth(), bottomView.getTop(), end, bottomView.getBottom());
        setOffset(getSurface().getTranslationX());
    }

    // Moves the surface to x (0 closed, -bottom width open); the bottom view shows only while
    // uncovered, so a closed row cannot be clicked through.
    private void setOffset(float x) {
        View bottomView = getChildAt(0);
        getSurface().setTranslationX(x);
        bottomView.setTranslationX(showMode == ShowMode.PullOut ? bottomView.getWidth() + x : 0);
        bottomView.setVisibility(x == 0 ? INVISIBLE : VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return super.onTouchEvent(ev);
        track(ev);
        return true;
    }

    // Returns true while a horizontal drag is in progress.
    private boolean track(MotionEvent ev) {
        if (getChildCount() < 2) return false;
        int width = getChildAt(0).getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = getSurface().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && width > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) setOffset(Math.max(-width, Math.min(0, startOffset + dx)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, this stub jumps the row at once to fully open or closed, whereas the
                // library lets it settle there with an animated drag.
                if (dragging) setOffset(getSurface().getTranslationX() < -width / 2f ? -width : 0);
                dragging = false;
                break;
        }
        return dragging;
    }
}
