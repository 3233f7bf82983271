/*
 * Binds paged exercise records into list rows. Each row has an amount, an intro, an optional
 * remaining-count line, a type badge and an action button whose text, colour and enabled state
 * follow the record's state and time limit. Rows are recycled through an ExerciseViewHolder kept
 * as the view's tag. Every action button shares one RecordClickListener, which reads the bound
 * record back from the button's tag and forwards it to callback.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.exercise;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.internal.R$drawable;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.widget.paging.BaseListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ExerciseAdapter extends BaseListAdapter<ExerciseEntity.Record> {

    /**
     * Backing list for all loaded pages: clearRecords empties it and addRecords appends, so
     * positions follow load order.
     */
    private List<ExerciseEntity.Record> records = new ArrayList<>();

    private WeakReference<Activity> activityRef;
    private View.OnClickListener clickListener = new RecordClickListener(this);

    /**
     * Package-visible so RecordClickListener can reach it; when it is null, button taps do
     * nothing.
     */
    ExerciseActionListener callback;

    public ExerciseAdapter(Activity activity, ExerciseActionListener callback) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
    }

    @Override
    public void clearRecords() {
        records.clear();
    }

    @Override
    public void addRecords(List<ExerciseEntity.Record> list) {
        records.addAll(list);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExerciseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activityRef.get()).inflate(AppInitializer.getResId(R.id.explain), null);
            holder = new ExerciseViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExerciseViewHolder) convertView.getTag();
        }
        ExerciseEntity.Record record = records.get(position);
        holder.amountText.setText(record.getAmount()+"元");
        holder.introText.setText(record.getIntro());

        // The remaining count is drawn red through Html.fromHtml, so 3 left of 10 renders as
        // 剩余个数3/10 with the 3 coloured.
        if (record.isNumberLimit()) {
            holder.limitLayout.setVisibility(View.VISIBLE);
            String text = "剩余个数<font color='#E84A2D'>%d</font>/%d";
            holder.limitText.setText(Html.fromHtml(String.format(text, record.getRemainCount(), record.getTotalCount())));
        } else {
            holder.limitLayout.setVisibility(View.GONE);
        }

        // A recycled row still carries the previous record's button state. It is therefore reset
        // to visible, grey and disabled, with the badge hidden, before the switch turns on only
        // what this state needs.
        holder.actionButton.setVisibility(View.VISIBLE);
        holder.stateBadge.setVisibility(View.GONE);
        holder.actionButton.setTextColor(Color.parseColor("#D7D7D7"));
        holder.actionButton.setBackgroundResource(AppInitializer.getResId(R$drawable.xy_bkgd_d7d7d7_radius_3));
        holder.actionButton.setEnabled(false);

        // State 1 is the only one that enables the button. States 2, 4 and 5 stay disabled with
        // their own text, 3 swaps the button for the state badge, and any other value keeps the
        // grey disabled look.
        switch (record.getState()) {
            case 1:
                holder.actionButton.setText("领取");
                holder.actionButton.setEnabled(true);
                holder.actionButton.setTextColor(activityRef.get().getResources()
                        .getColorStateList(AppInitializer.getResId(R.color.xy_2795fa_c4c4c4)));
                holder.actionButton.setBackgroundResource(AppInitializer.getResId(R$drawable.xy_bkgd_1fc53d_d7d7d7radius_3));
                break;
            case 2:
                holder.actionButton.setText("领取");
                break;
            case 3:
                holder.actionButton.setVisibility(View.GONE);
                holder.stateBadge.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.actionButton.setText("已结束");
                break;
            case 5:
                holder.actionButton.setText("待审核");
                break;
            default:
                break;
        }

        // Time-limited records show days left instead of the state text, except in states 4 and 5;
        // a state 1 record with 3 days left reads 剩余3天 but stays enabled.
        if (record.isTimeLimit() && record.getState() != 4 && record.getState() != 5) {
            holder.actionButton.setText(String.format("剩余%d天", record.getRemainTime()));
        }

        if (record.getType() == ExerciseTypeDef.TYPE_LEVEL) {
            holder.typeBadge.setBackgroundResource(AppInitializer.getResId(R$drawable.xy_readenv_normal));
        } else {
            holder.typeBadge.setBackgroundResource(AppInitializer.getResId(R$drawable.xy_readenv_flash));
        }

        // RecordClickListener reads this tag, so it must be set on every bind; otherwise a
        // recycled button would claim the old record.
        holder.actionButton.setTag(record);
        holder.actionButton.setOnClickListener(clickListener);

        return convertView;
    }
}
