/*
 * Renders paged balance-change records as list rows. The page loader fills the list through
 * addRecords and clearRecords. getView binds one record into a row and keeps the row's holder in
 * the view tag. Each row shows the description, the creation time and a signed, coloured amount.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.water;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.utils.DataFormatUtils;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.widget.paging.BaseListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own record list; clearRecords and addRecords are the only ways it changes, and neither
 * calls notifyDataSetChanged.
 */
public class WaterRecordAdapter extends BaseListAdapter<WaterRecordEntity.Record> {

    /**
     * A weak reference does not keep the context alive; getView inflates from whatever get()
     * returns at that moment.
     */
    private WeakReference<Context> contextRef;
    private ArrayList<WaterRecordEntity.Record> records = new ArrayList<>();

    public WaterRecordAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void clearRecords() {
        records.clear();
    }

    @Override
    public void addRecords(List<WaterRecordEntity.Record> list) {
        records.addAll(list);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        // As with ArrayList.get, a position outside 0..getCount()-1 throws
        // IndexOutOfBoundsException.
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WaterRecordViewHolder holder;
        // A null convertView is a fresh row, so it is inflated and its new holder is stored in the
        // tag. A recycled row reuses the holder already in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(contextRef.get()).inflate(AppInitializer.getResId(R.id.eye2), null, false);
            holder = new WaterRecordViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (WaterRecordViewHolder) convertView.getTag();
        }

        WaterRecordEntity.Record record = records.get(position);
        holder.descriptionView.setText(record.getChangeDesc());
        // getCreateTime is treated as seconds and scaled to milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000 before formatting. The 1000L literal makes the product a long.
        holder.timeView.setText(DataFormatUtils.formatTimeStamp(record.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm"));
        String formString;
        // Change type 2 gets a dark grey plus sign and every other type gets an orange minus. A
        // balance of 5 with type 2 renders as +5.
        if (record.getChangeType() == 2) {
            formString = String.format("<font color='%s'>%s%s</font>", "#404040", "+", record.getBalance());
        } else {
            formString = String.format("<font color='%s'>%s%s</font>", "#FF7B39", "−", record.getBalance());
        }
        // Html.fromHtml turns the font tag into a coloured span, so the raw markup never reaches
        // the TextView.
        holder.balanceView.setText(Html.fromHtml(formString));
        return convertView;
    }


}
