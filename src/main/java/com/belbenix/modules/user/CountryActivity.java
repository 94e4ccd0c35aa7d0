/*
 * Loads the country list from the app's base data into a list view and narrows the shown items as
 * the search text changes. A tap stores the chosen country in a static field and closes the
 * screen. The full list in countrys stays unchanged; only the adapter's contents are filtered.
 */
package com.belbenix.modules.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.CountryBean;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Country picker for registration. The choice is handed back through C.registerCountry, which
 * RegisterActivity reads in onResume.
 */
public class CountryActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    ListView lvCountry;
    TitleBar titleBar;
    EditText edtSearch;
    private QuickAdapter<CountryBean> adapter;
    /**
     * Full, unfiltered copy; it stays empty when the base data or its country list is null.
     */
    private List<CountryBean> countrys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        ButterKnife.bind(this);
        titleBar.setTitle(R.drawable.back_black, "", "Select Country", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        if (APP.getBaseData() != null && APP.getBaseData().getCountry_list() != null) {
            countrys.addAll(APP.getBaseData().getCountry_list());
        }
        adapter = new QuickAdapter<CountryBean>(UIUtils.getContext(), R.layout.item_list_country) {
            @Override
            protected void convert(BaseAdapterHelper helper, CountryBean item) {
                helper.setText(R.id.tv_city, item.getName());
            }
        };
        adapter.addAll(countrys);
        lvCountry.setAdapter(adapter);
        lvCountry.setOnItemClickListener(this);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Case-insensitive prefix match, as in CountryWithAllActivity.
                String key = s.toString().trim();
                // Rebuilt from countrys on every edit, so deleting characters widens the list
                // again.
                adapter.clear();
                for (CountryBean countryBean : countrys) {
                    // regionMatches compares key.length() characters from the start of each name,
                    // ignoring case. The key "ge" matches "Germany" but not "Niger". An empty key
                    // matches every name and so restores the full list, and a key longer than the
                    // name never matches.
                    if (countryBean.getName().regionMatches(true, 0, key, 0, key.length())) {
                        adapter.add(countryBean);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the adapter, not countrys, because positions refer to the filtered list.
        C.registerCountry = adapter.getItem(position);
        finish();
    }
}
