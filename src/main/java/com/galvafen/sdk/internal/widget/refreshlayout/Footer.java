/*
 * Supplies a bottom spinner for TwinklingRefreshLayout.setBottomView; being indeterminate, it
 * animates without any progress value.
 */
package com.galvafen.sdk.internal.widget.refreshlayout;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Bottom views of TwinklingRefreshLayout.
 */
public class Footer {

    /**
     * A small spinner shown at the bottom while more rows load.
     */
    public static class LoadingView extends ProgressBar {

        public LoadingView(Context context) {
            super(context);
            setIndeterminate(true);
        }
    }
}
