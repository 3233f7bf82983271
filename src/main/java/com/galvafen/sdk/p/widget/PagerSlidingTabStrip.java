/*
 * setViewPager reads the adapter once to build equally wide text tabs and registers pageListener
 * on the pager. From then on, page changes from swipes and from tab taps both go through
 * onPageSelected to selectTab, which recolors the tabs and scrolls the strip. Adapter changes made
 * after setViewPager are not picked up until setViewPager is called again.
 */
package com.galvafen.sdk.p.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of a ViewPager's adapter. Tapping a tab shows its page; the
 * tab of the current page is highlighted.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#2795FA");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * A single listener instance is kept so it can be removed from the old pager when setViewPager
     * switches to a new one.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the zero-width, weighted tabs stretch across the strip when
        // they fit; for example, 4 tabs in a 400 px strip get 100 px each.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs from the pager's adapter (set the adapter first) and follows its page.
     */
    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Side padding of 12 dp, which is 24 px at density 2.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        pager.addOnPageChangeListener(pageListener);
        // Called directly because no page-selected event fires for the page that is already shown.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        // An out-of-range position gives null here, so only a real tab triggers a scroll. The
        // strip scrolls until that tab's left edge lines up with its own left edge.
        View current = tabsContainer.getChildAt(position);
        if (current != null) {
            smoothScrollTo(current.getLeft(), 0);
        }
    }
}
