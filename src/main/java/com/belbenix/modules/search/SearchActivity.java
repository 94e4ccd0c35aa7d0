/*
 * Drives a search screen: it shows hot keywords from APP.getBaseData2() as tags, recent keywords
 * from APP.getSeatchKeys() as a list, and live suggestions fetched through the presenter as the
 * user types. Fields are filled by SearchActivity_ViewBinding when ButterKnife.bind runs in
 * onCreate, and onResume reloads the recent keys and picks the tab from C.CurrentTab. Every path
 * that starts a search sets C.IsFromSearch and opens SearchResultActivity with the keyword under
 * "key" and "keyStr" and the tab index under "type". The tag, keyboard and suggestion paths make
 * the keyword the newest saved entry by deleting any match before saving it again, while the
 * recent-list path reuses the stored word unchanged.
 */
package com.belbenix.modules.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.db.SearchKeyBean;
import com.belbenix.modules.search.presenter.SeggestPresenterImpl;
import com.belbenix.modules.search.view.SuggestView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.ListViewForScrollView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts both as the view the presenter reports to and as the item-click listener for the recent and
 * suggestion lists; onItemClick tells the two lists apart by the parent's id.
 */
public class SearchActivity extends BaseMvpActivity<SuggestView, SeggestPresenterImpl>
        implements SuggestView, AdapterView.OnItemClickListener {

    // Views are bound by SearchActivity_ViewBinding
    TextView tvCancel;
    /**
     * Holds the query; its text drives suggestions through textWatcher and is kept across visits,
     * where onResume queries it again.
     */
    EditText edtSearch;
    TagFlowLayout tagFlowlayout;
    TextView tvClear;
    ListViewForScrollView lvSearchKey;
    ScrollView scrollView;
    LinearLayout layoutRecentSearch;
    TextView tvProducts;
    TextView tvSuppliers;
    View lineProducts;
    View lineSuppliers;
    TextView tvRequests;
    View lineRequests;
    TextView tvAgency;
    View lineAgency;
    TextView tvChange;
    /**
     * Shown in place of scrollView while there are suggestions for non-blank input;
     * afterTextChanged swaps them back when the input turns blank.
     */
    ListView lvSuggest;
    ImageView ivDel;

    /**
     * Built anew by initListView on each onResume that finds saved keys; it stays null until then,
     * and onItemClick reads it for lv_search_key.
     */
    private QuickAdapter<SearchKeyBean> adapter;
    /**
     * Snapshot of the saved keys, cleared and refilled from APP.getSeatchKeys() on every onResume.
     */
    private List<SearchKeyBean> data = new ArrayList<>();
    private QuickAdapter<String> suggestAadapter;
    /**
     * Tab index passed as "type" to SearchResultActivity: 0 products, 1 suppliers, 2 RFQ, 3
     * agencies; it is always set together with suggestType.
     */
    private int type = 0;
    /**
     * Category string sent with each suggestion request; the default matches type 0.
     */
    private String suggestType = "Product";
    /**
     * Hot keywords copied from base data; stays null when base data or its hot keyword list is
     * absent or empty.
     */
    private String mVals[];
    /**
     * Seeds suggestAadapter in initSuggestList; later results go straight to the adapter in
     * onSuggestSuccess.
     */
    private List<String> suggestData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before initView, which sets adapters and listeners on the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the soft keyboard on the search field each time the screen comes back to the
        // front.
        UIUtils.showSoftInputFromWindow(this, edtSearch);
        // Clearing before addAll keeps keys from piling up across repeated resumes.
        data.clear();

        data.addAll(APP.getSeatchKeys());
        LogUtil.e("TAG", "keys==" + APP.getSeatchKeys());
        if (data.size() > 0) {
            layoutRecentSearch.setVisibility(View.VISIBLE);
            // Rebuilds the recent-search adapter from data each time, so keys saved during a
            // search show up after returning from results.
            initListView();
        } else {
            layoutRecentSearch.setVisibility(View.GONE);
        }
        // Moves the cursor to the end of text kept from an earlier visit; for "lamp" it lands at
        // index 4.
        if (!edtSearch.getText().toString().equals("")) {
            edtSearch.setSelection(edtSearch.getText().toString().length());
        }
        // Values of C.CurrentTab other than 0, 1 or 2 leave the tab highlight, type and
        // suggestType as they were.
        if (C.CurrentTab == 0) {//产品
            resetTab();
            tvProducts.setTextColor(UIUtils.getColor(R.color.green_btn_color));
            lineProducts.setVisibility(View.VISIBLE);
            type = 0;
            suggestType = "Product";
        } else if (C.CurrentTab == 1) {//供应商
            resetTab();
            tvSuppliers.setTextColor(UIUtils.getColor(R.color.green_btn_color));
            lineSuppliers.setVisibility(View.VISIBLE);
            type = 1;
            suggestType = "Suppliers";
        } else if (C.CurrentTab == 2) {//RFQ
            resetTab();
            tvRequests.setTextColor(UIUtils.getColor(R.color.green_btn_color));
            lineRequests.setVisibility(View.VISIBLE);
            type = 2;
            suggestType = "RFQ";
        }
        // Refreshes suggestions for the kept text, since the tab, and with it suggestType, may
        // have changed.
        if (!edtSearch.getText().toString().trim().equals("")) {
            presenter.doSeggest(edtSearch.getText().toString().trim(), suggestType, 10);
        }
    }

    @Override
    public SeggestPresenterImpl initPresenter() {
        // The presenter reports back through this activity's SuggestView methods.
        return new SeggestPresenterImpl(this);
    }


    /**
     * Sets up the hot-keyword tags, the keyboard search action, the text watcher and the
     * suggestion list once per creation; recent keys are handled in onResume instead.
     */
    private void initView() {
        if (APP.getBaseData2() != null) {
            if (APP.getBaseData2().getHot_keywords() != null && APP.getBaseData2().getHot_keywords().size() > 0) {
                // Sizing the array to the list lets toArray fill it in place, so tag positions
                // index mVals directly.
                mVals = new String[APP.getBaseData2().getHot_keywords().size()];
                APP.getBaseData2().getHot_keywords().toArray(mVals);
                LogUtil.e("TAG", "Hot Key == " + APP.getBaseData2().getHot_keywords().toArray());
            }
        }
        tagFlowlayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) UIUtils.inflate(R.layout.item_flow_search);
                textView.setText(s);
                return textView;
            }
        });
        tagFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                C.IsFromSearch = true;
                // Setting the text fires textWatcher, so a suggestion request for the tag also
                // goes out.
                edtSearch.setText(mVals[position]);
                HashMap<String, Object> map = new HashMap<>();
                map.put("key", mVals[position]);
                map.put("type", type);
                map.put("keyStr", mVals[position]);
                startActivityWithParam(SearchActivity.this, SearchResultActivity.class, map);

                // A key already saved is deleted and saved again, so a repeat search becomes a
                // fresh entry rather than a duplicate; with no saved keys the existence check is
                // skipped.
                if (APP.getSeatchKeys()!=null && APP.getSeatchKeys().size() > 0) {
                    if (!isExistKey(mVals[position])) {
                        APP.saveSearchKeys(mVals[position]);
                    } else {
                        delKey(mVals[position]);
                        APP.saveSearchKeys(mVals[position]);
                    }
                } else {
                    APP.saveSearchKeys(mVals[position]);
                }

                // Returning true marks the tag click as handled.
                return true;
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action falls through to
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtil.e("TAG", "Search...");
                    // Blank or whitespace-only input, such as "  ", shows a prompt and starts
                    // nothing.
                    if (edtSearch.getText().toString().trim().equals("")) {
                        ToastUtil.show(SearchActivity.this, "Please input key words");
                    } else {
                        if (!edtSearch.getText().toString().trim().equals("")) {
                            if (APP.getSeatchKeys()!=null && APP.getSeatchKeys().size() > 0) {
                                if (!isExistKey(edtSearch.getText().toString().trim())) {
                                    APP.saveSearchKeys(edtSearch.getText().toString().trim());
                                } else {
                                    delKey(edtSearch.getText().toString().trim());
                                    APP.saveSearchKeys(edtSearch.getText().toString().trim());
                                }
                            } else {
                                APP.saveSearchKeys(edtSearch.getText().toString().trim());
                            }
                        }
                        C.IsFromSearch = true;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("key", edtSearch.getText().toString().trim());
                        map.put("type", type);
                        map.put("keyStr", edtSearch.getText().toString().trim());
                        startActivityWithParam(SearchActivity.this, SearchResultActivity.class, map);
                    }
                }
                // Returning false, even after a search, reports the action as not consumed.
                return false;
            }
        });
        // From here on every text change, including setText from tag and list clicks, runs
        // afterTextChanged.
        edtSearch.addTextChangedListener(textWatcher);
        initSuggestList();
    }

    /**
     * Exact, case-sensitive match on getKeyword; callers first check that the saved list is
     * non-null and non-empty.
     */
    private boolean isExistKey(String key) {
        List<SearchKeyBean> beans = APP.getSeatchKeys();
        for (SearchKeyBean bean : beans) {
            if (bean.getKeyword().equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls delete on every saved entry whose keyword equals key, so duplicates go too; the
     * in-memory data list is left as it was.
     */
    private void delKey(String key) {
        List<SearchKeyBean> beans = APP.getSeatchKeys();
        for (SearchKeyBean bean : beans) {
            if (bean.getKeyword().equals(key)) {
                bean.delete();
            }
        }
    }

    //智能提示搜索
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtil.e("TAG", "beforeTextChanged==" + edtSearch.getText().toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtil.e("TAG", "onTextChanged==" + edtSearch.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit requests up to 10 suggestions in the current suggestType; clearing the
            // field hides the suggestions and shows the hot and recent section again.
            LogUtil.e("TAG", "afterTextChanged==" + edtSearch.getText().toString());

            if (!edtSearch.getText().toString().trim().equals("")) {
                presenter.doSeggest(edtSearch.getText().toString().trim(), suggestType, 10);
            } else {
                lvSuggest.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        }
    };

    private void initSuggestList() {
        // Rows show each suggestion string in tv_suggest; clicks go to the same onItemClick as the
        // recent list.
        suggestAadapter = new QuickAdapter<String>(UIUtils.getContext(), R.layout.item_list_suggest) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_suggest, item);
            }
        };
        suggestAadapter.addAll(suggestData);
        lvSuggest.setAdapter(suggestAadapter);
        lvSuggest.setOnItemClickListener(this);
    }

    private void initListView() {
        // Rows show each saved keyword in tv_keyword.
        adapter = new QuickAdapter<SearchKeyBean>(UIUtils.getContext(), R.layout.item_list_recent_search) {
            @Override
            protected void convert(BaseAdapterHelper helper, SearchKeyBean item) {
                helper.setText(R.id.tv_keyword, item.getKeyword());
            }
        };
        adapter.addAll(data);
        lvSearchKey.setAdapter(adapter);
        lvSearchKey.setOnItemClickListener(this);
    }

    /**
     * Handles clicks routed by SearchActivity_ViewBinding; tab clicks change only the highlight,
     * type and suggestType, and send no new suggestion request for the current text.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                edtSearch.setText("");
                break;
            case R.id.tv_cancel:
                // Resets the shared tab so the next visit opens on products.
                C.CurrentTab = 0;
                finish();
                break;
            case R.id.tv_clear:
                // Only the section is hidden here; data and adapter keep their rows until the next
                // onResume reloads them.
                APP.clearRecentSearch();
                layoutRecentSearch.setVisibility(View.GONE);
                break;
            case R.id.tv_products:
                resetTab();
                tvProducts.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                lineProducts.setVisibility(View.VISIBLE);
                type = 0;
                suggestType = "Product";
                break;
            case R.id.tv_suppliers:
                resetTab();
                tvSuppliers.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                lineSuppliers.setVisibility(View.VISIBLE);
                type = 1;
                suggestType = "Suppliers";
                break;
            case R.id.tv_requests:
                resetTab();
                tvRequests.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                lineRequests.setVisibility(View.VISIBLE);
                type = 2;
                suggestType = "RFQ";
                break;
            case R.id.tv_agency:
                resetTab();
                tvAgency.setTextColor(UIUtils.getColor(R.color.green_btn_color));
                lineAgency.setVisibility(View.VISIBLE);
                type = 3;
                suggestType = "Agencies";
                break;
        }
    }

    /**
     * Grays all four tab labels and hides their underlines; each caller then highlights one, so
     * exactly one tab looks selected.
     */
    private void resetTab() {
        tvProducts.setTextColor(UIUtils.getColor(R.color.main_text_color));
        tvSuppliers.setTextColor(UIUtils.getColor(R.color.main_text_color));
        tvRequests.setTextColor(UIUtils.getColor(R.color.main_text_color));
        tvAgency.setTextColor(UIUtils.getColor(R.color.main_text_color));
        lineProducts.setVisibility(View.GONE);
        lineSuppliers.setVisibility(View.GONE);
        lineRequests.setVisibility(View.GONE);
        lineAgency.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String message) {
        // Errors from the presenter are both logged and shown as a toast.
        LogUtil.e(this, message);
        ToastUtil.show(this, message);
    }

    @Override
    public void onSuggestSuccess(List<String> list) {
        // The adapter is cleared first so old suggestions never mix with new ones; if the field
        // went blank before the reply arrived, the list is left empty.
        suggestAadapter.clear();
        LogUtil.e("TAG", "Suggest 结果 ==" + list);
        if (!edtSearch.getText().toString().trim().equals("")) {
            lvSuggest.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            suggestAadapter.addAll(list);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this handler, and the parent's id picks the branch.
        switch (parent.getId()) {
            case R.id.lv_search_key:
                C.IsFromSearch = true;
                // Unlike the other search paths, a recent keyword is not saved again, so its place
                // in the history stays the same.
                edtSearch.setText(adapter.getItem(position).getKeyword());
                HashMap<String, Object> map = new HashMap<>();
                map.put("key", adapter.getItem(position).getKeyword());
                map.put("type", type);
                map.put("keyStr", adapter.getItem(position).getKeyword());
                startActivityWithParam(this, SearchResultActivity.class, map);

                break;
            case R.id.lv_suggest:
                C.IsFromSearch = true;
                // Same delete-then-save step as the tag and keyboard paths, so the chosen
                // suggestion becomes the newest entry.
                if (APP.getSeatchKeys()!=null && APP.getSeatchKeys().size() > 0) {
                    if (!isExistKey(suggestAadapter.getItem(position))) {
                        APP.saveSearchKeys(suggestAadapter.getItem(position));
                    } else {
                        delKey(suggestAadapter.getItem(position));
                        APP.saveSearchKeys(suggestAadapter.getItem(position));
                    }
                } else {
                    APP.saveSearchKeys(suggestAadapter.getItem(position));
                }
                // Setting the text triggers textWatcher and a new suggestion request before the
                // results screen opens.
                edtSearch.setText(suggestAadapter.getItem(position));
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("key", suggestAadapter.getItem(position));
                map1.put("type", type);
                map1.put("keyStr", suggestAadapter.getItem(position));
                startActivityWithParam(this, SearchResultActivity.class, map1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets the shared tab after leaving, just as tv_cancel does.
        C.CurrentTab = 0;
    }
}
