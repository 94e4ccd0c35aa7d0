/*
 * Shows a searchable list of countries, led by an "All Countries" entry with aid "0", and returns
 * the tapped one to the caller. onCreate builds countrys from the shared base data. initView wires
 * the title bar, the list and the search box, and the TextWatcher switches the adapter's contents
 * between countrys and the filtered searchCountry. On a tap the choice is stored in
 * C.registerCountry, posted on EventBus as a SearchEvent tagged with type, and handed back as the
 * activity result before the screen closes.
 */
package com.belbenix.modules.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.CountryBean;
import com.belbenix.event.SearchEvent;
import com.belbenix.util.LogUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CountryWithAllActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * These three view fields are package-visible and are filled by ButterKnife.bind in onCreate,
     * so they are null before that call.
     */
    ListView lvCountry;
    TitleBar titleBar;
    EditText edtSearch;
    private QuickAdapter<CountryBean> adapter;
    private List<CountryBean> countrys;
    /**
     * Caller-supplied tag copied into each SearchEvent; it stays 0 when the intent carries no
     * extras.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            // The cast unboxes the map value, so when extras are present the "type" entry must be
            // an Integer.
            type = (int) getIntentParams(getIntent().getExtras()).get("type");
        }
        countrys = new ArrayList<>();
        // The pseudo-entry is added first so it sits at position 0 of the unfiltered list; it is
        // also part of countrys, so a search for "al" matches it too.
        allCountry = new CountryBean();
        allCountry.setAid("0");
        allCountry.setName("All Countries");
        countrys.add(allCountry);
        // Base data may be absent or empty, and then the list holds only the "All Countries" row.
        if (APP.getBaseData().getCountry_list() != null && APP.getBaseData().getCountry_list().size() > 0) {
            countrys.addAll(APP.getBaseData().getCountry_list());
        }
        // This list must exist before any text change reaches searchBykey.
        searchCountry = new ArrayList<>();
        initView();
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Select Country", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        initListView();
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the IME action to its default handling; filtering happens
                // only in the TextWatcher.
                return false;
            }
        });
        edtSearch.addTextChangedListener(textWatcher);
    }

    private List<CountryBean> searchCountry;

    /**
     * Case-insensitive prefix match on the country name. For key "ch", "China" (length 5 is at
     * least 2, prefix "Ch") is kept and "Czech Republic" is not. Names shorter than the key are
     * skipped, so substring never runs past the end.
     */
    private void searchBykey(String key) {
        searchCountry.clear();

        for (CountryBean countryBean : countrys) {
            if(countryBean.getName().length() >= key.length()){
                if (countryBean.getName().substring(0,key.length()).equalsIgnoreCase(key)) {
                    searchCountry.add(countryBean);
                }
            }
        }

        // Replacing the adapter contents makes list positions index into the filtered rows, which
        // onItemClick relies on.
        adapter.clear();
        adapter.addAll(searchCountry);
    }

    private void initListView() {
        adapter = new QuickAdapter<CountryBean>(UIUtils.getContext(), R.layout.item_list_country) {
            @Override
            protected void convert(BaseAdapterHelper helper, CountryBean item) {
                helper.setText(R.id.tv_city, item.getName());
            }
        };
        adapter.addAll(countrys);
        lvCountry.setAdapter(adapter);
        lvCountry.setOnItemClickListener(this);
    }

    private CountryBean allCountry;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items are read from the adapter, not from countrys, so a tap on a filtered list still
        // picks the row that is shown.
        C.registerCountry = adapter.getItem(position);

        EventBus.getDefault().post(new SearchEvent(type, adapter.getItem(position).getAid()));
        Intent intent = new Intent();
        intent.putExtra("country", adapter.getItem(position).toString());
        // Result code 1001 and the "country" extra, which holds the bean's toString, are what the
        // launching screen receives.
        setResult(1001, intent);
        finish();
    }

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

            LogUtil.e("TAG", "afterTextChanged==" + edtSearch.getText().toString());

            // Whitespace-only input counts as empty and restores the full list, including the "All
            // Countries" row.
            if (!edtSearch.getText().toString().trim().equals("")) {
                searchBykey(edtSearch.getText().toString().trim());
            } else {
                adapter.clear();
                adapter.addAll(countrys);
            }
        }
    };
}
