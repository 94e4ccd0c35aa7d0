/*
 * Shows the app's category tree from shared base data in an expandable list and opens a search for
 * the chosen category. Groups expand one at a time. A group or second-level item with no children
 * starts SearchResultActivity at once, while taps on deeper levels arrive through the adapter's
 * onclick and onSecondClick callbacks. Every search gets the same three parameters: the category
 * id as a string, type 1, and the English title as keyStr.
 */
package com.belbenix.modules.product;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.expand.MainSupAdapter;
import com.belbenix.app.APP;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.CategoryBean;
import com.belbenix.modules.search.SearchResultActivity;
import com.belbenix.util.LogUtil;
import com.belbenix.widget.TitleBar;

import java.util.HashMap;
import java.util.List;

public class SupplierDirectoryActivity extends BaseActivity implements ExpandableListView
        .OnGroupExpandListener, MainSupAdapter.OnExpandClickListener {
    TitleBar titleBar;

    ExpandableListView mList;

    /**
     * Top-level categories. The adapter and every click handler index into this same list, so
     * positions from the list view map directly to entries.
     */
    private List<CategoryBean> mDatas;
    private MainSupAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_directory);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mDatas = APP.getBaseData().getCategory_list();
        // mDatas.toString throws here if the base data holds no category list.
        LogUtil.e("TAG", "ProductDirectory Data == " + mDatas.toString());
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Global Suppliers", 0, "", new
                View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);
        titleBar.setTitleColor(R.color.black);
        mAdapter = new MainSupAdapter(SupplierDirectoryActivity.this, mDatas);
        mList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // The activity listens both for group expansion and for the adapter's second- and
        // third-level clicks.
        mList.setOnGroupExpandListener(this);
        mAdapter.setOnChildListener(this);
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        LogUtil.e("TAG", "onGroupExpand>>" + groupPosition);
        // Walks every group index, including groups that are already closed; for those,
        // collapseGroup has no effect.
        for (int i = 0; i < mDatas.size(); i++) {
            if (i != groupPosition) {
                // keep only the expanded group open
                mList.collapseGroup(i);
            }
        }
        // A group with children just stays expanded. One whose child list is null or empty acts as
        // a leaf and opens the search at once, even though it was also expanded.
        if (mDatas.get(groupPosition).getChilds() != null && mDatas.get(groupPosition).getChilds
                ().size() > 0) {
            LogUtil.e("TAG", "点了第一级==" + mDatas.get(groupPosition).getTitle_en());
        } else {
            HashMap<String, Object> paramMap = new HashMap<>();
            // Concatenating with "" turns the id into a string, so cid 12 becomes "12", while type
            // is stored as the Integer 1.
            paramMap.put("category_id", "" + mDatas.get(groupPosition).getCid());
            paramMap.put("type", 1);
            paramMap.put("keyStr", mDatas.get(groupPosition).getTitle_en());
            startActivityWithParam(this, SearchResultActivity.class, paramMap);
        }
    }

    /**
     * Third-level tap: walks from the group to its child and then to the grandchild, and always
     * searches that item, with no child check, since this is the deepest level handled.
     */
    @Override
    public void onclick(int groupPosition, int childPosition, int grandChildPosition) {
        CategoryBean bean = (CategoryBean) ((CategoryBean) mDatas.get(groupPosition).getChilds().get(childPosition))
                .getChilds().get(grandChildPosition);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("category_id", "" + bean.getCid());
        paramMap.put("type", 1);
        paramMap.put("keyStr", bean.getTitle_en());
        startActivityWithParam(this, SearchResultActivity.class, paramMap);
        LogUtil.e("TAG", "点了第三级==" + bean.getTitle_en());
    }

    /**
     * Second-level tap: like a group, an item with children only logs, and one without children
     * opens the search. The map holds the same keys as in the other handlers in a different order,
     * which a HashMap ignores.
     */
    @Override
    public void onSecondClick(int groupPosition, int childPosition) {
        CategoryBean bean = (CategoryBean) mDatas.get(groupPosition).getChilds().get(childPosition);
        if (bean.getChilds() != null && bean.getChilds().size() > 0) {
            LogUtil.e("TAG", "点了第二级==" + bean.getTitle_en());
        } else {
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("category_id", "" + bean.getCid());
            paramMap.put("keyStr", bean.getTitle_en());
            paramMap.put("type", 1);
            startActivityWithParam(this, SearchResultActivity.class, paramMap);
        }
    }
}
