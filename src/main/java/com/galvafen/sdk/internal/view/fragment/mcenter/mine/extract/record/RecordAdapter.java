/*
 * List adapter that shows one withdrawal record per row: its title, creation time, the amount with
 * a leading minus sign, and a colored review or transfer status. Pages are appended through
 * addRecords and emptied through clearRecords. getView reuses rows through a RecordViewHolder
 * stored in each row's tag.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.record;

import android.content.Context;
import android.graphics.Color;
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

public class RecordAdapter extends BaseListAdapter<WithdrawalRecordEntity.Record> {
    /**
     * Held weakly so the adapter does not keep the context alive; it is read only when a new row
     * is inflated.
     */
    private WeakReference<Context> contextRef;
    private List<WithdrawalRecordEntity.Record> records = new ArrayList<>();

    public RecordAdapter(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void clearRecords() {
        records.clear();
    }

    @Override
    public void addRecords(List<WithdrawalRecordEntity.Record> newRecords) {
        // Appends without clearing, so rows from every loaded page stay in order until
        // clearRecords is called.
        records.addAll(newRecords);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across a clear and reload.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        // A new row is inflated and bound once through RecordViewHolder, while a recycled row
        // already carries its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(contextRef.get()).inflate(AppInitializer.getResId(R.id.forget_password), parent, false);
            holder = new RecordViewHolder(this, convertView);
            convertView.setTag(holder);

        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }

        WithdrawalRecordEntity.Record record = records.get(position);
        holder.titleText.setText(record.getTitle());
        // createTime is scaled by 1000 in long arithmetic before formatting, so 60 becomes 60000.
        holder.timeText.setText(DataFormatUtils.formatTimeStamp(record.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm"));
        holder.amountText.setText("-" + record.getAmount());

        // States 1 to 6 cover review pending, passed and failed, then transfer pending, failed and
        // succeeded. Pending states share one color, successes share another, and failures share a
        // third.
        if(record.getState() == 1) {
        	holder.statusText.setText("审核中");
        	holder.statusText.setTextColor(Color.parseColor("#FF7B39"));
        } else if(record.getState() == 2) {
        	holder.statusText.setText("审核成功");
        	holder.statusText.setTextColor(Color.parseColor("#52C41A"));
        } else if(record.getState() == 3) {
        	holder.statusText.setText("审核失败");
        	holder.statusText.setTextColor(Color.parseColor("#E02020"));
        } else if(record.getState() == 4) {
        	holder.statusText.setText("转账中");
        	holder.statusText.setTextColor(Color.parseColor("#FF7B39"));
        } else if(record.getState() == 5) {
        	holder.statusText.setText("转账失败");
        	holder.statusText.setTextColor(Color.parseColor("#E02020"));
        } else if(record.getState() == 6) {
        	holder.statusText.setText("转账成功");
        	holder.statusText.setTextColor(Color.parseColor("#52C41A"));
        }

        return convertView;
    }
}
