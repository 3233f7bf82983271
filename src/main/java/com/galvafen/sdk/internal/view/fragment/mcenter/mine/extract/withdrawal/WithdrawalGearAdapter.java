/*
 * Renders each withdrawal gear as a grid cell showing its amount. The cell whose position equals
 * the grid's stored tag is marked selected, and WithdrawalGearClickListener moves that tag.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.withdrawal;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.utils.DataFormatUtils;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.entity.UserEntity.UserExtend2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class WithdrawalGearAdapter extends BaseAdapter{

    /**
     * A weak reference does not keep the activity alive; inflation uses whatever get() returns
     * when a new cell is needed.
     */
    private WeakReference<Activity> activityRef;
    /**
     * The same list instance that WithdrawalFragment hands to the click listener, so a grid
     * position indexes both alike.
     */
    private ArrayList<UserExtend2.WdGear> gears;

    public WithdrawalGearAdapter(Activity activity,ArrayList<UserExtend2.WdGear> gears) {
        this.gears = gears;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public int getCount() {
        return gears.size();
    }

    @Override
    public Object getItem(int position) {
        return gears.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WithdrawalGearViewHolder holder;
        if(convertView == null){
            // A recycled cell keeps its holder in the tag, so the holder's id lookup runs once per
            // cell.
            convertView = LayoutInflater.from(activityRef.get()).inflate(AppInitializer.getResId(R.id.forget_account), null);
            holder = new WithdrawalGearViewHolder(this,convertView);
            convertView.setTag(holder);
        }else{
            holder = (WithdrawalGearViewHolder) convertView.getTag();
        }
        UserExtend2.WdGear gear = gears.get(position);
        // An amount of 50 shows as "50元".
        holder.amountView.setText(String.format("%d元",gear.getAmount()));
        // The grid's tag holds the selected position, 0 (selectedGear's default) until a tap; a
        // reused item view takes the state of the position it now shows.
        holder.amountView.setSelected(position == DataFormatUtils.obj2Basis(parent.getTag(),0));
        return convertView;
    }
}
