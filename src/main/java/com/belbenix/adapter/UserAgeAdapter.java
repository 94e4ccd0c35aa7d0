/*
 * Shows age options as checkboxes whose checked state is read from and written back to each
 * UserAgeBean, so the bean list holds the user's choices as rows are recycled.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.bean.UserAgeBean;

import java.util.List;

public class UserAgeAdapter extends CommonAdapter<UserAgeBean> {

    public UserAgeAdapter(Context context, List<UserAgeBean> datas) {
        super(context, R.layout.item_list_user_age, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final UserAgeBean userAgeBean, int position) {

        final CheckBox view = (CheckBox) holder.getView(R.id.checkbox);

        view.setText(userAgeBean.getAge());

        // The listener is removed before setChecked, so restoring this bean's state on a recycled
        // checkbox does not fire the previous row's listener and overwrite that bean.
        view.setOnCheckedChangeListener(null);
        view.setChecked(userAgeBean.getIsCheck());
        // The new listener captures this row's bean, so later taps update only it.
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                userAgeBean.setIsCheck(isChecked);
            }
        });

    }

}
