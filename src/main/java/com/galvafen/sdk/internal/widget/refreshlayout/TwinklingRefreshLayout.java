/*
 * Tracks one gesture at a time. onInterceptTouchEvent records the down position, and on a move it
 * lets startDrag decide whether the gesture becomes a pull down or a pull up. Once a mode is
 * chosen, later events go to onTouchEvent, which moves the child and, on release, either reports a
 * refresh or animates the child back. The refreshing and loadingMore flags block new drags until
 * finishRefreshing or finishLoadmore clears them. The bottom view is added as an extra child, so
 * the scrolling child must stay at index 0.
 */
package com.galvafen.sdk.internal.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container for one scrolling child (the first child, e.g. a ListView). Dragging
 * down while the child cannot scroll up pulls the child down; releasing it at least the refresh
 * distance down starts a refresh (the child stays down until finishRefreshing). Dragging up while
 * the child cannot scroll down, with load-more enabled and a bottom view set, shows the bottom view
 * and starts a load-more until finishLoadmore.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    /**
     * Gesture states held in dragMode. Only a pull down moves the child; a pull up never
     * translates it.
     */
    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final int touchSlop;
    /**
     * How far (px) the child must be pulled down for a refresh; also the most it moves.
     */
    private final int refreshDistance;

    private View bottomView;
    private RefreshListener listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;

    private float downY;
    private int dragMode = NONE;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Example: at density 3 the distance is 180 px.
        refreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the view shown at the bottom while loading more; it stays hidden otherwise.
     */
    public void setBottomView(View view) {
        if (bottomView != null) {
            removeView(bottomView);
        }
        bottomView = view;
        // A view set while a load-more is already running is shown at once, so it matches the
        // current state.
        view.setVisibility(loadingMore ? VISIBLE : GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Turning load-more off also ends a load-more in progress.
     */
    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        if (!enable) {
            finishLoadmore();
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        View child = getChildAt(0);
        if (child != null) {
            child.animate().translationY(0);
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (bottomView != null) {
            bottomView.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture from the child as soon as startDrag
                // picks a mode.
                return startDrag(ev.getY() - downY);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = NONE;
                // Taking the down here keeps the following moves coming when the child did not
                // consume it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == NONE) {
                    startDrag(dy);
                }
                // Example with a 180 px distance: a 200 px drag moves the child 100 px, a 400 px
                // drag stops at 180 px, and dragging back above the start point clamps to 0.
                if (dragMode == PULL_DOWN) {
                    // Half the finger's travel, at most the refresh distance.
                    getChildAt(0).setTranslationY(Math.max(0, Math.min(dy / 2, refreshDistance)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode == PULL_DOWN) {
                    // A cancel never starts a refresh. Only an up with the child fully at the
                    // refresh distance does, which needs at least twice that distance of finger
                    // travel (360 px at density 3).
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && getChildAt(0).getTranslationY() >= refreshDistance) {
                        refreshing = true;
                        if (listener != null) {
                            listener.onRefresh(this);
                        }
                    } else {
                        getChildAt(0).animate().translationY(0);
                    }
                }
                dragMode = NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Decides from the vertical travel whether this layout takes the gesture. A drag up starts
     * the load-more right away.
     */
    private boolean startDrag(float dy) {
        View child = getChildAt(0);
        if (child == null || refreshing || loadingMore) {
            return false;
        }
        // canScrollVertically(-1) being false means the child is at its top, and
        // canScrollVertically(1) being false means it is at its bottom. The travel must exceed the
        // touch slop, so taps and small jitters stay with the child.
        if (dy > touchSlop && !child.canScrollVertically(-1)) {
            dragMode = PULL_DOWN;
        } else if (dy < -touchSlop && enableLoadmore && bottomView != null && bottomView != child
                && !child.canScrollVertically(1)) {
            // A pull up needs a bottom view that is a different view from the child. The load-more
            // starts here, before release, and loadingMore blocks further drags until
            // finishLoadmore.
            dragMode = PULL_UP;
            loadingMore = true;
            bottomView.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onLoadMore(this);
            }
        }
        return dragMode != NONE;
    }
}
