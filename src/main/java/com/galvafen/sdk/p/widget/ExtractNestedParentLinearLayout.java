/*
 * Vertical layout acting as a nested-scrolling parent that collapses a header before a scrolling
 * child scrolls. Measuring enlarges the layout so the content view fills the display below the
 * header, and the extra height becomes the scroll range. Pre-scroll events are consumed to scroll
 * this layout until it reaches that range, and scroll the child leaves unused moves the layout
 * back. Each scroll is clamped to the range and fades the background view with the scroll
 * position.
 */
package com.galvafen.sdk.p.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingParent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.account.inject.ViewInjector;

public class ExtractNestedParentLinearLayout extends LinearLayout implements NestedScrollingParent {

    /**
     * These fields are filled by ViewInjector in onFinishInflate from the annotated ids; measuring
     * and scrolling read them, so each must resolve.
     */
    @ViewInject(id = R.drawable.xy_account_center_background)
    private View headerView;

    @ViewInject(id = R.drawable.xy_account_center_arrow_left4)
    private View contentView;

    @ViewInject(id = R.drawable.xy_bkgd_e61212_radius_3)
    private View backgroundView;

    /**
     * Maximum vertical scroll in pixels, computed in onMeasure while it is still zero or negative.
     */
    private int scrollRange;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ViewInjector.inject(this, this);
    }

    public ExtractNestedParentLinearLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public ExtractNestedParentLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public ExtractNestedParentLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scrollRange <= 0) {
            WindowManager wm = (WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE);
            int height = wm.getDefaultDisplay().getHeight();
            // The height of everything other than the header and content views: a measured 1200
            // minus content 800 minus header 200 gives a range of 200.
            scrollRange = getMeasuredHeight() - contentView.getMeasuredHeight() - headerView.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // Content is stretched to the display height minus the header, so once the header is
            // scrolled off, the content fills the screen.
            layoutParams.height = height - headerView.getMeasuredHeight();
            contentView.setLayoutParams(layoutParams);
            // The total height is the display height plus the range, which leaves exactly
            // scrollRange of extra height to scroll through.
            setMeasuredDimension(getMeasuredWidth(), height + scrollRange);
        }
    }


    @Override
    public void scrollTo(int x, int y) {
        // Clamps y to 0..scrollRange; View.scrollBy also routes through scrollTo, so every scroll
        // path here is bounded.
        if (y <= 0) {
            y = 0;
        } else if (y >= scrollRange) {
            y = scrollRange;
        }
        super.scrollTo(x, y);
        // Alpha runs from 1 at the top to 0 when fully scrolled; with a range of 200 and scrollY
        // 50 it is 0.75.
        backgroundView.setAlpha((scrollRange - getScrollY()) * 1.f / (scrollRange * 1.f));
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts every nested scroll, on any axis.
        return true;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Scroll the child could not use moves this layout; for example, dragging down after the
        // child reaches its top expands the header again.
        scrollBy(0, dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Once the layout is fully collapsed, nothing is consumed, so the child scrolls on its
        // own.
        if (getScrollY() != scrollRange) {
            if (dy > 0) {
                if (getScrollY() < scrollRange) {
                    // Takes all of dy even when clamping in scrollTo applies only part of it.
                    consumed[1] = dy;
                    scrollBy(0, dy);
                }
            } else {
                if (getScrollY() > 0) {
                    consumed[1] = dy;
                    scrollBy(0, dy);
                }
            }
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        if (velocityY > 0) {
            if (getScaleY() != scrollRange) {
                scrollTo(0, scrollRange);
            }
        } else {
            if (getScaleY() != 0) {
                scrollTo(0, 0);
            }
        }
        // Returning true reports the fling as consumed, so the child does not fling itself.
        return true;
    }
}
