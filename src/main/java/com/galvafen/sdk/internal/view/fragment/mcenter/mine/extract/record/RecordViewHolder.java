/*
 * Holds the four text views of one record row; RecordAdapter creates one per inflated row and
 * stores it in that row's tag for reuse.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.record;

import android.view.View;
import android.widget.TextView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.internal.account.inject.ViewInject;
import com.galvafen.sdk.internal.account.inject.ViewInjector;

/**
 * Row holder for RecordAdapter. ViewInjector fills the text views from their ViewInject ids.
 */
public class RecordViewHolder {
    /**
     * The text views are package-private so RecordAdapter.getView can fill them directly.
     */
    @ViewInject(id = R.drawable.ttdownloader_icon_yes)
    TextView titleText;

    @ViewInject(id = R.drawable.ttdownloader_icon_download)
    TextView timeText;

    @ViewInject(id = R.drawable.ttdownloader_bg_white_corner)
    TextView amountText;

    @ViewInject(id = R.drawable.ttdownloader_icon_back_arrow)
    TextView statusText;

    final RecordAdapter adapter;

    public RecordViewHolder(RecordAdapter adapter, View root) {
        this.adapter = adapter;
        ViewInjector.inject(this, root);
    }
}
