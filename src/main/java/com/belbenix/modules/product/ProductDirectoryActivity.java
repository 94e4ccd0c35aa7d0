/*
 * Shows the category tree from APP.getBaseData() in an expandable list and opens
 * SearchResultActivity for a chosen leaf category. onCreate binds the views and loads mDatas
 * before initView builds the MainAdapter on it, so the data must be ready first. Expanding a group
 * collapses every other group. Groups and second-level entries with children only log, while those
 * without children launch a search. Third-level taps always launch a search, carrying category_id,
 * type 0 and keyStr set to the English title.
 */
package com.belbenix.modules.product;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.expand.MainAdapter;
import com.belbenix.app.APP;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.CategoryBean;
import com.belbenix.modules.search.SearchResultActivity;
import com.belbenix.util.LogUtil;
import com.belbenix.widget.TitleBar;

import java.util.HashMap;
import java.util.List;

public class ProductDirectoryActivity extends BaseActivity implements
		ExpandableListView.OnGroupExpandListener, MainAdapter.OnExpandClickListener {
	/**
	 * Not private, because ProductDirectoryActivity_ViewBinding assigns these two views directly.
	 */
	TitleBar titleBar;
	ExpandableListView mList;
	private List<CategoryBean> mDatas;
	private MainAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_directory);
		ButterKnife.bind(this);
		initData();
		initView();
	}

	private void initData() {
		// The category list must be non-null, because the next line calls toString on it.
		mDatas = APP.getBaseData().getCategory_list();
		LogUtil.e("TAG","ProductDirectory Data == "+mDatas.toString());
	}

	private void initView() {
		titleBar.setTitle(R.drawable.back_black, "", "Product Directory", 0, "", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, null);
		titleBar.setTitleColor(R.color.black);
		// The adapter shares mDatas, so the positions it reports back index the same list the
		// click handlers read.
		mAdapter = new MainAdapter(this,mDatas);
		mList.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		mList.setOnGroupExpandListener(this);
		mAdapter.setOnChildListener(this);
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		LogUtil.e("TAG","onGroupExpand>>"+groupPosition);
		//展开一组时，折叠其他所有组
		for (int i = 0; i < mDatas.size(); i++) {
			if (i != groupPosition) {
				mList.collapseGroup(i);
			}
		}
		// A null or empty child list marks the group as a leaf. A group with children stays
		// expanded to show them instead of starting a search.
		if(mDatas.get(groupPosition).getChilds()!=null&&mDatas.get(groupPosition).getChilds().size()>0){
			LogUtil.e("TAG","点了第一级=="+mDatas.get(groupPosition).getTitle_en());
		}else{
			HashMap<String, Object> hashMap = new HashMap<>();
			// The cid is turned into a String by concatenation, while type stays an Integer 0.
			hashMap.put("category_id",""+mDatas.get(groupPosition).getCid());
			hashMap.put("type",0);
			hashMap.put("keyStr", mDatas.get(groupPosition).getTitle_en());
			startActivityWithParam(this, SearchResultActivity.class,hashMap);
		}

	}

	@Override
	public void onclick(int parentPosition, int position, int childPostion) {
		CategoryBean firstLevel = mDatas.get(parentPosition);
		CategoryBean secondLevel = firstLevel.getChilds().get(position);
		CategoryBean thirdLevel = secondLevel.getChilds().get(childPostion);
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("category_id",""+thirdLevel.getCid());
		hashMap.put("type",0);
		hashMap.put("keyStr", thirdLevel.getTitle_en());
		startActivityWithParam(this, SearchResultActivity.class,hashMap);
		LogUtil.e("TAG","点了第三级=="+thirdLevel.getTitle_en());
	}

	@Override
	public void onSecondClick(int groupPosition, int childPosition){
		CategoryBean secondLevel = mDatas.get(groupPosition).getChilds().get(childPosition);
		// Same leaf rule as for groups: only a second-level entry without children launches the
		// search.
		if(secondLevel.getChilds()!=null&&secondLevel.getChilds().size()>0){
			LogUtil.e("TAG","点了第二级=="+secondLevel.getTitle_en());
		}else{
			HashMap<String, Object> hashMap = new HashMap<>();
			hashMap.put("category_id",""+secondLevel.getCid());
			hashMap.put("keyStr", secondLevel.getTitle_en());
			hashMap.put("type",0);
			startActivityWithParam(this, SearchResultActivity.class,hashMap);
		}
	}
}
