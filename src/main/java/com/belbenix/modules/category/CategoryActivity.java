/*
 * Shows the category tree as up to three side-by-side lists and turns a tap into either a returned
 * result or a search. Categories from APP.getBaseData() fill the first list. Tapping a parent
 * marks it selected and hands its children to the second list, and the same step from the second
 * list fills the third. Tapping a leaf checks the shared flags C.IsFromRequest and
 * C.IsFromPublish: the first one set wins and is cleared, then back() or backToPublish() ends the
 * activity with a result. If neither flag is set, SearchResultActivity opens instead. Highlight
 * state lives in each CategoryBean's isSelect flag, which every adapter's convert reads when it
 * draws a row.
 */
package com.belbenix.modules.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Package-private rather than private so the binding class in this package can assign it
     * during ButterKnife.bind in onCreate.
     */
    TitleBar titleBar;

    /**
     * One list per tree level; the second and third become visible only through initSecondList and
     * initThirdList, and onItemClick hides them again with GONE.
     */
    ListView lvFirst;
    ListView lvSecond;
    ListView lvThird;


    /**
     * One adapter per level; the second and third adapters are built anew on each parent tap
     * instead of being refilled.
     */
    private QuickAdapter<CategoryBean> adapter;
    private QuickAdapter<CategoryBean> secondAdapter;
    private QuickAdapter<CategoryBean> thirdAdapter;
    private List<CategoryBean> data;
    /**
     * Hold whatever getChilds() returned for the last tapped parent and stay null until a parent
     * with children is tapped.
     */
    private List<CategoryBean> secondData;
    private List<CategoryBean> thirdData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Binding has to happen before initView and initData, because both use titleBar and
        // lvFirst straight away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The click listener passed here only finishes the activity, so leaving this way sets no
        // result.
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
        // If APP.getBaseData() is null, data stays empty and the first list shows no rows.
        if (APP.getBaseData() != null) {
            data.addAll(APP.getBaseData().getCategory_list());
            LogUtil.e("TAG", "Category==" + APP.getBaseData().getCategory_list());
        }
        adapter = new QuickAdapter<CategoryBean>(UIUtils.getContext(), R.layout.item_category_first) {
            @Override
            protected void convert(final BaseAdapterHelper helper, CategoryBean item) {
                helper.setText(R.id.tv_name, item.getTitle_en());
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                ImageView ivRight = helper.getView(R.id.iv_right);
                ImageView triangleIv = helper.getView(R.id.triangle_iv);
                if (item.isHasChild()) {
                    ivRight.setVisibility(View.VISIBLE);
                } else {
                    ivRight.setVisibility(View.GONE);
                }
                if (item.isSelect()) {
                    // The icon comes from getC_icon in both branches; selection only toggles the
                    // triangle marker.
                    Glide.with(context).load(item.getC_icon()).into(ivIcon);
                    triangleIv.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(context).load(item.getC_icon()).into(ivIcon);
                    triangleIv.setVisibility(View.GONE);
                }

            }
        };
        adapter.addAll(data);
        lvFirst.setAdapter(adapter);
        // Click and long-click both come back to this activity, which tells the three lists apart
        // by view id.
        lvFirst.setOnItemClickListener(this);
        lvFirst.setOnItemLongClickListener(this);
    }

    private void initSecondList() {
        // Called only after onItemClick has set secondData to the tapped parent's children, which
        // this new adapter then shows.
        lvSecond.setVisibility(View.VISIBLE);
        secondAdapter = new QuickAdapter<CategoryBean>(UIUtils.getContext(), R.layout.item_category_second) {
            @Override
            protected void convert(final BaseAdapterHelper helper, CategoryBean item) {
                helper.setText(R.id.tv_name, item.getTitle_en());
                ImageView ivSecondRight = helper.getView(R.id.iv_second_right);
                RelativeLayout layoutSecond = helper.getView(R.id.layout_second);
                LinearLayout triangleLly = helper.getView(R.id.triangle_lly);
                if (item.isHasChild()) {
                    ivSecondRight.setVisibility(View.VISIBLE);
                } else {
                    ivSecondRight.setVisibility(View.GONE);
                }
                if (item.isSelect()) {
                    triangleLly.setVisibility(View.VISIBLE);
                } else {
                    triangleLly.setVisibility(View.GONE);
                }

            }
        };
        secondAdapter.addAll(secondData);
        lvSecond.setAdapter(secondAdapter);
        lvSecond.setOnItemClickListener(this);
        lvSecond.setOnItemLongClickListener(this);
    }

    private void initThirdList() {
        // Third-level rows always hide the arrow, and this list gets no long-click listener, so
        // only a plain tap is handled here.
        lvThird.setVisibility(View.VISIBLE);
        thirdAdapter = new QuickAdapter<CategoryBean>(UIUtils.getContext(), R.layout.item_category_third) {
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
     * Dispatches on which list was tapped. A parent opens the next level, while a leaf is either
     * returned to the caller or searched.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.lv_first:
                // Clearing every top-level flag first leaves the tapped parent as the only
                // highlighted one.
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
                    // Request mode is checked before publish mode. Each flag is cleared before
                    // leaving, so a later opening of this screen falls back to search unless the
                    // flag is set again.
                    if (C.IsFromRequest) {
                        C.IsFromRequest = false;
                        back(data.get(i));
                    }else if (C.IsFromPublish){
                        C.IsFromPublish = false;
                        backToPublish(data.get(i));
                    } else {
                        // For search, the id becomes a string by concatenation (cid 12 gives
                        // "12"), and the English title goes in as keyStr.
                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        hashMap.put("category_id", data.get(i).getCid() + "");
                        hashMap.put("keyStr", data.get(i).getTitle_en());
                        startActivityWithParam(this, SearchResultActivity.class, hashMap);
                    }
                }
                // Runs after secondData may have been replaced, so it clears the flags of the
                // children now listed and none of them starts highlighted.
                resetSecondData();
                break;
            case R.id.lv_second:
                // Same single-highlight rule for the second level; here only the third list is
                // replaced or hidden, and the first level keeps its selection.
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
                        C.IsFromRequest = false;
                        back(secondData.get(i));
                    }else if (C.IsFromPublish){
                        C.IsFromPublish = false;
                        backToPublish(secondData.get(i));
                    } else {
                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        hashMap.put("category_id", secondData.get(i).getCid() + "");
                        hashMap.put("keyStr", secondData.get(i).getTitle_en());
                        startActivityWithParam(this, SearchResultActivity.class, hashMap);

                    }
                }
                break;
            case R.id.lv_third:
                // Entries here are treated as leaves, so no child check is made.
                if (C.IsFromRequest) {
                    C.IsFromRequest = false;
                    back(thirdData.get(i));
                } else if (C.IsFromPublish){
                    C.IsFromPublish = false;
                    backToPublish(thirdData.get(i));
                }else {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("category_id", thirdData.get(i).getCid() + "");
                    hashMap.put("keyStr", thirdData.get(i).getTitle_en());
                    startActivityWithParam(this, SearchResultActivity.class, hashMap);
                }
                break;
        }
    }

    /**
     * Result for request mode. The bean is also left in C.requestCategoryBean and announced
     * through a SearchEvent of type 4 carrying the id as a string; result code 1002 then carries
     * content.toString() under "category".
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
    private void backToPublish(CategoryBean content) {
        // Publish mode returns code 1003 with the same extra, but it sets no shared field and
        // posts no event.
        Intent intent = new Intent();
        intent.putExtra("category", content.toString());
        setResult(1003, intent);
        finish();
    }

    private void resetFirstData() {
        for (CategoryBean categoryBean : data) {//遍历并将所有数据设置为false,则全部收缩
            categoryBean.setSelect(false);
        }
    }

    private void resetSecondData() {
        // the second list does not exist until a parent with children was chosen
        if (secondData == null) {
            return;
        }
        for (CategoryBean categoryBean : secondData) {//遍历并将所有数据设置为false,则全部收缩
            categoryBean.setSelect(false);
        }

    }

    /**
     * A long press picks the item outright, even a parent with children, and returning true
     * consumes the press so onItemClick does not fire as well. Publish mode is not checked here,
     * so when only C.IsFromPublish is set a long press opens a search.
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
                    hashMap.put("keyStr", data.get(i).getTitle_en());
                    startActivityWithParam(this, SearchResultActivity.class, hashMap);
                }
                break;
            case R.id.lv_second:
                // Refreshes the rows and closes the third level before leaving or searching.
                secondAdapter.notifyDataSetChanged();
                lvThird.setVisibility(View.GONE);
                if (C.IsFromRequest) {
                    C.IsFromRequest = false;
                    back(secondData.get(i));
                } else {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("category_id", secondData.get(i).getCid() + "");
                    hashMap.put("keyStr", secondData.get(i).getTitle_en());
                    startActivityWithParam(this, SearchResultActivity.class, hashMap);
                }
                break;
        }
        return true;
    }
}
