/*
 * Builds a message dialog with an OK button entirely in code. The constructor captures the current
 * thread's looper and quits it on any dismissal, which ends a Looper.loop() call running on that
 * thread.
 */
package com.galvafen.sdk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvafen.sdk.common.utils.GalvaFenResourceUtils;

/**
 * 消息提示框。由在 Looper.loop() 中等待的线程显示（common.LoginCallback），关闭时结束该线程的 looper，让它继续。
 */
public class TipDialog extends Dialog {

    public TipDialog(Activity activity, String msg) {
        super(activity, GalvaFenResourceUtils.getStyle(activity, "xy_dialog"));
        // Captured in the constructor, so the dialog must be built on the thread that is waiting;
        // a dialog built on any other thread would end that thread's loop instead.
        final Looper looper = Looper.myLooper();

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(40, 40, 40, 40);
        TextView msgView = new TextView(activity);
        msgView.setTextColor(Color.BLACK);
        msgView.setText(msg);
        layout.addView(msgView);
        Button okButton = new Button(activity);
        okButton.setText("确定");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(okButton);
        setContentView(layout);

        // The dismiss listener fires however the dialog closes, whether by the OK button, the back
        // key or an outside dismiss() call, so the waiting thread is released in each case.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                looper.quit();
            }
        });
    }
}
