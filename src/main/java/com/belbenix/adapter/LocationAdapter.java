/*
 * Binds each LocationBean's name and address into the two text views of an item_list_location row;
 * the layout id and the item list are passed on to CommonAdapter.
 */
package com.belbenix.adapter;

import android.content.Context;

import com.belbenix.R;
import com.belbenix.adapter.recylerviewadapter.CommonAdapter;
import com.belbenix.adapter.recylerviewadapter.base.ViewHolder;
import com.belbenix.bean.LocationBean;

import java.util.List;

/**
 * 适配器
 */
public class LocationAdapter extends CommonAdapter<LocationBean> {

    public LocationAdapter(Context context, List<LocationBean> datas) {
        super(context, R.layout.item_list_location, datas);
    }

    @Override
    protected void convert(ViewHolder holder, LocationBean poi, int position) {
        holder.setText(R.id.name_tv, poi.getLocationName());
        holder.setText(R.id.address_tv, poi.getLocationAddr());
    }
}
