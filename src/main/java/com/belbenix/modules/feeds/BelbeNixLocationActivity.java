/*
 * Lets the user pick a location using the app's shared LocationService. initView seeds the list
 * with a hide-location entry, registers the listener and starts the service. Each location result
 * stops the service. A GPS, network or offline fix appends an entry with city, address and
 * coordinates and hides the tip; any other result sets the tip to a no-location message. A tap
 * returns the tapped LocationBean as the "value" extra with RESULT_OK, and onDestroy unregisters
 * the listener and stops the service.
 */
package com.belbenix.modules.feeds;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.belbenix.R;
import com.belbenix.adapter.LocationAdapter;
import com.belbenix.adapter.recylerviewadapter.MultiItemTypeAdapter;
import com.belbenix.app.APP;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.LocationBean;
import com.belbenix.service.LocationService;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度定位选点: 列出当前定位附近的地点，选中的 LocationBean 以 "value" 返回；第一项为不显示位置
 */
public class BelbeNixLocationActivity extends NewBaseActivity implements MultiItemTypeAdapter.OnItemClickListener {

    private TitleBar titleBar;
    private TextView tipTv;
    /**
     * Backs the adapter directly. Row 0 is the hide entry added in initView, so a tapped position
     * indexes this list as is.
     */
    private List<LocationBean> mDatas = new ArrayList<>();
    private LocationAdapter mAdapter;
    private LocationService locationService;

    private BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on the first result gives one lookup per screen; the listener stays
            // registered until onDestroy.
            locationService.stop();
            int type = location.getLocType();
            if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                    || type == BDLocation.TypeOffLineLocation) {
                LocationBean bean = new LocationBean();
                bean.setHasLocation(true);
                bean.setLocationName(location.getCity());
                bean.setLocationAddr(location.getAddrStr());
                bean.setLat(location.getLatitude());
                bean.setLon(location.getLongitude());
                mDatas.add(bean);
                // The list is the same object given to the adapter, so a notify is enough to show
                // the appended row.
                mAdapter.notifyDataSetChanged();
                tipTv.setVisibility(View.GONE);
            } else {
                tipTv.setText(R.string.feeds_location_none);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        tipTv = (TextView) findViewById(R.id.tip_tv);
        RecyclerView contentRcv = (RecyclerView) findViewById(R.id.content_rcv);
        titleBar.setTitleWithBack("Location", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LocationBean none = new LocationBean();
        none.setHasLocation(false);
        none.setLocationName(getString(R.string.feeds_location_hide));
        mDatas.add(none);
        mAdapter = new LocationAdapter(this, mDatas);
        mAdapter.setOnItemClickListener(this);
        contentRcv.setLayoutManager(new LinearLayoutManager(this));
        contentRcv.setAdapter(mAdapter);
        // The service lives on the application object, so it outlives this screen and must lose
        // this listener in onDestroy.
        locationService = ((APP) getApplication()).locationService;
        locationService.registerListener(listener);
        locationService.start();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent();
        // putExtra with a LocationBean only compiles if it is Serializable or Parcelable; the
        // receiving screen must read it under the key "value".
        intent.putExtra("value", mDatas.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    protected void onDestroy() {
        locationService.unregisterListener(listener);
        locationService.stop();
        super.onDestroy();
    }
}
