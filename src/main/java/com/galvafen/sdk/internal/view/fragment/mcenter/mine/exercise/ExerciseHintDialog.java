/*
 * Full-screen hint dialog that cannot be cancelled, inflated from a layout resource and themed
 * with the style named xy_dialog. One of its views is wired to dismiss it and another to
 * IntroduceClickListener.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.utils.GalvaFenResourceUtils;
import com.galvafen.sdk.internal.account.AppInitializer;

public class ExerciseHintDialog extends Dialog {
    int iconId;

    public ExerciseHintDialog(@NonNull Context context, int iconId) {
        super(context, GalvaFenResourceUtils.getStyle(context, "xy_dialog"));
        initView();
        this.iconId = iconId;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(AppInitializer.getResId(R.id.account_context), null);
        setContentView(view);
        // With setCancelable(false), neither the back key nor outside taps close it, so the view
        // wired to DismissClickListener is what closes it.
        setCancelable(false);

        view.findViewById(AppInitializer.getResId(R.drawable.xy_account_center_hide_float_view)).setOnClickListener(new DismissClickListener(this));
        view.findViewById(AppInitializer.getResId(R.drawable.xy_agreement_checkbox_chencked)).setOnClickListener(new IntroduceClickListener(this));

        // The window is stretched to match the parent in both directions, and the fullscreen flag
        // hides the status bar while the dialog is open.
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attr);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
