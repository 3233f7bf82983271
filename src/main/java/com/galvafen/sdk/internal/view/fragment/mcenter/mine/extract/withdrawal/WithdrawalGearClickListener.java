/*
 * Moves the grid's single selected cell on each tap. It clears the previously selected item if it
 * is on screen, selects the tapped item, stores the new position in the grid tag and updates the
 * fragment's selectedGear.
 */
package com.galvafen.sdk.internal.view.fragment.mcenter.mine.extract.withdrawal;

import android.view.View;
import android.widget.AdapterView;

import com.priravex.mnwzdtw.R;
import com.galvafen.sdk.common.utils.DataFormatUtils;
import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.entity.UserEntity.UserExtend2;

import java.util.ArrayList;

class WithdrawalGearClickListener implements AdapterView.OnItemClickListener{

    final WithdrawalFragment fragment;
    final ArrayList<UserExtend2.WdGear> gears;

    WithdrawalGearClickListener(WithdrawalFragment fragment, ArrayList<UserExtend2.WdGear> gears) {
        this.fragment = fragment;
        this.gears = gears;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The previous position is read from the tag with 0 as the default, matching the first
        // gear preselected in refreshView.
        int lastSelected = DataFormatUtils.obj2Basis(fragment.gearGrid.getTag(),0);
        // Children are the visible items only; a selected item scrolled out of view has none.
        View lastItem = fragment.gearGrid.getChildAt(lastSelected - fragment.gearGrid.getFirstVisiblePosition());
        // Example: selected 7 with first visible 4 gives child 3. With first visible 8 it gives
        // -1, and ViewGroup.getChildAt returns null for that.
        if (lastItem != null)
            lastItem.findViewById(AppInitializer.getResId(R.drawable.xy_account_center_close_icon)).setSelected(false);
        view.findViewById(AppInitializer.getResId(R.drawable.xy_account_center_close_icon)).setSelected(true);
        // Storing the position lets later getView calls redraw the right cell when views are
        // recycled.
        fragment.gearGrid.setTag(position);
        fragment.selectedGear = gears.get(position);

    }
}
