/*
 * Shows the same three-level category picker, with a synthetic "All Category" entry at the top of
 * the first list. Tapping a parent selects it and fills the next list from its children. Tapping a
 * leaf either hands the bean back through back() when C.IsFromRequest is set, or opens
 * SearchResultActivity with only a category_id. Selection is kept in each CategoryBean's isSelect
 * flag. The adapters turn it into a green icon background on the first level and a different row
 * colour on the second.
 */
package com.belbenix.modules.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.CategoryBean;
import com.belbenix.event.SearchEvent;
import com.belbenix.modules.search.SearchResultActivity;
import com.belbenix.util.LogUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryWithAllActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Package-private so the binding class in this package can fill it during ButterKnife.bind.
     */
    TitleBar titleBar;


    ListView lvFirst;
    ListView lvSecond;
    ListView lvThird;


    private QuickAdapter<CategoryBean> adapter;
    private QuickAdapter<CategoryBean> secondAdapter;
    private QuickAdapter<CategoryBean> thirdAdapter;
    private List<CategoryBean> data;
    private List<CategoryBean> secondData;
    private List<CategoryBean> thirdData;
    /**
     * Synthetic first entry built in initData; it is not taken from APP's category list.
     */
    private CategoryBean allCategoryBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Categories", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
    }

    private void initData() {
        data = new ArrayList<>();
        allCategoryBean = new CategoryBean();
        // If this entry is handled as a leaf, its cid of 0 becomes category_id "0" in the search
        // or in the SearchEvent.
        allCategoryBean.setCid(0);
        allCategoryBean.setTitle_en("All Category");
        allCategoryBean.setC_icon("file:///android_asset/all_icon_press.png");
        // Both icons load from the app's assets folder; the c_icon_r one is drawn while the entry
        // is selected.
        allCategoryBean.setC_icon_r("file:///android_asset/all_icon.png");
        allCategoryBean.setSelect(false);
        data.add(allCategoryBean);

        // Server categories are appended only when the list is non-null and non-empty, and always
        // after the synthetic entry, so that entry stays at index 0.
        if (APP.getBaseData().getCategory_list() != null && APP.getBaseData().getCategory_list().size() > 0) {
            data.addAll(APP.getBaseData().getCategory_list());
            LogUtil.e("TAG", "Category==" + APP.getBaseData().getCategory_list());

        }

        adapter = new QuickAdapter<CategoryBean>(UIUtils.getContext(), R.layout.item_category_first) {
            @Override
            protected void convert(final BaseAdapterHelper helper, CategoryBean item) {
                helper.setText(R.id.tv_name, item.getTitle_en());
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                ImageView ivRight = helper.getView(R.id.iv_right);
                if (item.isHasChild()) {
                    ivRight.setVisibility(View.VISIBLE);
                } else {
                    ivRight.setVisibility(View.GONE);
                }
                // Selected rows get a green background with the c_icon_r image, while the others
                // get white with c_icon. onItemClick marks only parents with children as selected.
                if (item.isSelect()) {
                    ivIcon.setBackgroundColor(UIUtils.getColor(R.color.green_btn_color));
                    Glide.with(context).load(item.getC_icon_r()).into(ivIcon);
                } else {
                    ivIcon.setBackgroundColor(UIUtils.getColor(R.color.white));
                    Glide.with(context).load(item.getC_icon()).into(ivIcon);
                }

            }
        };
        adapter.addAll(data);
        lvFirst.setAdapter(adapter);
        lvFirst.setOnItemClickListener(this);
        lvFirst.setOnItemLongClickListener(this);
    }

    private void initSecondList() {
        // Rebuilt on every parent tap; secondData must already hold the tapped parent's children.
        lvSecond.setVisibility(View.VISIBLE);
        secondAdapter = new QuickAdapter<CategoryBean>(UIUtils.getContext(), R.layout.item_category_second) {
            @Override
            protected void convert(final BaseAdapterHelper helper, CategoryBean item) {
                helper.setText(R.id.tv_name, item.getTitle_en());
                ImageView ivSecondRight = helper.getView(R.id.iv_second_right);
                RelativeLayout layoutSecond = helper.getView(R.id.layout_second);
                if (item.isHasChild()) {
                    ivSecondRight.setVisibility(View.VISIBLE);
                } else {
                    ivSecondRight.setVisibility(View.GONE);
                }
                // The highlighted row uses third_bg_color and the rest use second_bg_color.
                if (item.isSelect()) {
                    layoutSecond.setBackgroundColor(UIUtils.getColor(R.color.third_bg_color));
                } else {
                    layoutSecond.setBackgroundColor(UIUtils.getColor(R.color.second_bg_color));
                }

            }
        };
        secondAdapter.addAll(secondData);
        lvSecond.setAdapter(secondAdapter);
        lvSecond.setOnItemClickListener(this);
        lvSecond.setOnItemLongClickListener(this);

    }

    private void initThirdList() {
        lvThird.setVisibility(View.VISIBLE);
        // The third level reuses the second-level row layout with its arrow hidden, and it gets no
        // long-click listener.
        thirdAdapter = new QuickAdapter<CategoryBean>(UIUtils.getContext(), R.layout.item_category_second) {
            @Override
            protected void convert(final BaseAdapterHelper helper, CategoryBean item) {
                helper.setText(R.id.tv_name, item.getTitle_en());
                ImageView ivSecondRight = helper.getView(R.id.iv_second_right);
                ivSecondRight.setVisibility(View.GONE);

            }
        };
        thirdAdapter.addAll(thirdData);
        lvThird.setAdapter(thirdAdapter);
        lvThird.setOnItemClickListener(this);

    }

    /**
     * Routes a tap by list id. Leaves are returned in request mode, or otherwise searched by id
     * alone, with no keyStr.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.lv_first:
                // Clears all first-level flags so that only the tapped parent ends up highlighted,
                // and closes any open third level.
                resetFirstData();
                lvThird.setVisibility(View.GONE);
                if (data.get(i).isHasChild()) {
                    data.get(i).setSelect(true);//将箭头转向方向标志
                    adapter.notifyDataSetChanged();
                    secondData = data.get(i).getChilds();
                    initSecondList();
                } else {
                    adapter.notifyDataSetChanged();
                    lvSecond.setVisibility(View.GONE);
                    if (C.IsFromRequest) {
                        // The flag is not cleared here; back() resets it before finishing.
                        back(data.get(i));
                    } else {
                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        // cid becomes a string by concatenation, so 7 becomes "7".
                        hashMap.put("category_id", data.get(i).getCid() + "");
                        startActivityWithParam(this, SearchResultActivity.class, hashMap);
                    }
                }
                break;
            case R.id.lv_second:
                // Same single-highlight rule for the second level. lvSecond only receives rows in
                // initSecondList, which runs after secondData is assigned.
                resetSecondData();
                if (secondData.get(i).isHasChild()) {
                    secondData.get(i).setSelect(true);
                    secondAdapter.notifyDataSetChanged();
                    thirdData = secondData.get(i).getChilds();
                    initThirdList();
                } else {
                    secondAdapter.notifyDataSetChanged();
                    lvThird.setVisibility(View.GONE);
                    if (C.IsFromRequest) {
                        back(secondData.get(i));
                    } else {
                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        hashMap.put("category_id", secondData.get(i).getCid() + "");
                        startActivityWithParam(this, SearchResultActivity.class, hashMap);

                    }
                }
                break;
            case R.id.lv_third:
                if (C.IsFromRequest) {
                    back(thirdData.get(i));
                } else {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("category_id", thirdData.get(i).getCid() + "");
                    startActivityWithParam(this, SearchResultActivity.class, hashMap);
                }
                break;
        }

    }

    /**
     * Stores the choice in C.requestCategoryBean and posts a SearchEvent of type 4 with the id as
     * a string. It then finishes with result code 1002, carrying content.toString() under
     * "category".
     */
    private void back(CategoryBean content) {
        C.requestCategoryBean = content;//将选中的数据赋值给
        C.IsFromRequest = false;//重置判断标志位
        EventBus.getDefault().post(new SearchEvent(4, String.valueOf(content.getCid())));
        Intent intent = new Intent();
        intent.putExtra("category", content.toString());
        setResult(1002, intent);
        finish();
    }

    private void resetFirstData() {
        for (CategoryBean categoryBean : data) {//遍历并将所有数据设置为false,则全部收缩
            categoryBean.setSelect(false);
        }
    }

    private void resetSecondData() {
        for (CategoryBean categoryBean : secondData) {//遍历并将所有数据设置为false,则全部收缩
            categoryBean.setSelect(false);
        }

    }

    /**
     * A long press picks the item directly and skips the child check. Returning true consumes the
     * gesture, so no click follows.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.lv_first:
                if (C.IsFromRequest) {
                    C.IsFromRequest = false;
                    back(data.get(i));
                } else {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("category_id", data.get(i).getCid() + "");
                    startActivityWithParam(this, SearchResultActivity.class, hashMap);
                }
                break;
            case R.id.lv_second:
                // Refreshes the rows and hides the third level before leaving or searching.
                secondAdapter.notifyDataSetChanged();
                lvThird.setVisibility(View.GONE);
                if (C.IsFromRequest) {
                    C.IsFromRequest = false;
                    back(secondData.get(i));
                } else {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("category_id", secondData.get(i).getCid() + "");
                    startActivityWithParam(this, SearchResultActivity.class, hashMap);
                }
                break;
        }
        return true;
    }
}
