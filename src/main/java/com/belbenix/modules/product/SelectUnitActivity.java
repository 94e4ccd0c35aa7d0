/*
 * Lists the units from the app's shared base data and returns the one tapped. onItemClick posts
 * that unit on the default EventBus as a ProductEvent tagged C.TYPE_PRO, then closes the screen.
 * The list shown and the list indexed on click are the same object, so a row position maps
 * straight to its unit.
 */
package com.belbenix.modules.product;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.Unit;
import com.belbenix.event.ProductEvent;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectUnitActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    TitleBar titleBar;

    ListView lvUnit;
    private List<Unit> vial_data = new ArrayList<>();
    private QuickAdapter<Unit> vial_adapter;
    private Unit mUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_unit);
        ButterKnife.bind(this);
        titleBar.setTitle("Select Unit");
        titleBar.setTitleColor(R.color.black);

        initVialAdapter();
    }

    private void initVialAdapter() {
        // Replaces the empty list from the field initializer, so vial_data becomes the base data's
        // own unit list.
        vial_data = APP.getBaseData().getUnits().getRfq_quotes_unit();

        vial_adapter = new QuickAdapter<Unit>(UIUtils.getContext(), R.layout.item_list_unit) {
            @Override
            protected void convert(BaseAdapterHelper helper, Unit item) {
                helper.setText(R.id.tv_unit, item.getVal());
            }

        };
        vial_adapter.addAll(vial_data);
        lvUnit.setAdapter(vial_adapter);
        lvUnit.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes vial_data directly. This matches the tapped row because the adapter was
        // filled from the same list in the same order; for example, row 2 posts vial_data.get(2).
        EventBus.getDefault().post(new ProductEvent(C.TYPE_PRO, vial_data.get(position)));
        finish();
    }
}
