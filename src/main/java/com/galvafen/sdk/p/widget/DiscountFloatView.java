/*
 * Singleton that adds a text label to the activity's content frame at the right edge, centred
 * vertically. The held view doubles as an added-once guard, so later init calls with any activity
 * do nothing.
 */
package com.galvafen.sdk.p.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 折扣浮窗：角色进入游戏后贴在游戏界面右侧的“折扣”标签，只加一次。
 */
public class DiscountFloatView {
    private static DiscountFloatView instance;
    private TextView view;

    public static DiscountFloatView get() {
        if (instance == null) {
            instance = new DiscountFloatView();
        }
        return instance;
    }

    public void init(Activity activity) {
        if (view != null) {
            return;
        }
        view = new TextView(activity);
        view.setText("折扣");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#E61212"));
        // These padding values are raw pixels, not dp, so the label's spacing looks smaller on
        // denser screens.
        view.setPadding(12, 6, 12, 6);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
    }
}
