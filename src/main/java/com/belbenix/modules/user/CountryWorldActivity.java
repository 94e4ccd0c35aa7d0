/*
 * Lets the user pick target countries for a promotion, with a "WorldWide" pseudo-entry (aid "0")
 * that excludes specific countries. The starting selection is parsed from the "countries" extra
 * into selectCountry, and isCheckMap mirrors it by aid so list rows can redraw their checkboxes.
 * The world checkbox and each row checkbox edit selectCountry and isCheckMap, while the search box
 * only changes which rows the adapter shows. Save either returns the selection directly or, in
 * edit mode, first sends the comma-joined aids through AdPromotionBiz.updatePromotion.
 */
package com.belbenix.modules.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.CountryBean;
import com.belbenix.biz.AdPromotionBiz;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountryWorldActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final java.lang.String TAG = "CountryWorldActivity";
    ListView lvCountry;
    TitleBar titleBar;
    EditText edtSearch;
    /**
     * Bound to R.id.checkbox in the activity layout; it toggles the WorldWide choice.
     */
    CheckBox worldCheckbox;
    private QuickAdapter<CountryBean> adapter;
    private List<CountryBean> countrys;
    /**
     * The current selection, which may hold worldWide; its toString is what Save sends back in the
     * "countries" extra.
     */
    private List<CountryBean> selectCountry;
    private String promotionId;
    /**
     * Read from the "isEdit" extra; when true, Save updates the promotion on the server before
     * returning.
     */
    private boolean isEdit;

    /**
     * Starts the screen with no extras, so isEdit is false and promotionId and the countries text
     * are null.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, CountryWorldActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra keys used here must match the ones onCreate reads; countries is the JSON text that
     * StringUtils.jsonToCountryList parses.
     */
    public static void newInstanceForRequst(Activity activity, String promotionId, boolean isEdit, String countries, int requestCode) {
        Intent intent = new Intent(activity, CountryWorldActivity.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("promotion_id", promotionId);
        intent.putExtra("countries", countries);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_country);
        ButterKnife.bind(this);

        countrys = new ArrayList<>();
        selectCountry = new ArrayList<>();
        if (APP.getBaseData().getCountry_list() != null && APP.getBaseData().getCountry_list().size() > 0) {
            countrys.addAll(APP.getBaseData().getCountry_list());
        }
        searchCountry = new ArrayList<>();

        String countries = getIntent().getStringExtra("countries");

        promotionId = getIntent().getStringExtra("promotion_id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        // Parsing replaces the empty list created above, so the starting selection comes entirely
        // from the extra.
        selectCountry = StringUtils.jsonToCountryList(countries);


        worldWide = new CountryBean();
        worldWide.setAid("0");
        worldWide.setName("WorldWide");

        // Outside edit mode an empty starting selection means WorldWide; in edit mode an empty
        // selection is kept as it is.
        if (!isEdit) {
            if (selectCountry.size() == 0) {
                selectCountry.add(worldWide);
            }
        }

        // hasCountry also marks the matching bean as checked. The box is set before its listener
        // is attached, so this does not touch selectCountry. For example, [France] leaves the box
        // unchecked, while [WorldWide] or an empty edit-mode selection leaves it checked.
        if (selectCountry.size() > 0 && !hasCountry(worldWide)) {
            worldCheckbox.setChecked(false);
        } else {
            worldCheckbox.setChecked(true);
        }

        worldCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking WorldWide drops the specific countries: the selection becomes just
                // worldWide, all row marks are cleared, and the adapter is refilled with the full
                // list so the rows redraw unchecked, even if search text is still present.
                if (isChecked) {
                    selectCountry.clear();
                    selectCountry.add(worldWide);
                    adapter.clear();
                    isCheckMap.clear();
                    adapter.addAll(countrys);
                } else {
                    // Unchecking only removes worldWide, which can leave the selection empty.
                    removeCountry(worldWide.getAid());
                }
            }
        });


        initView();
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Target Country", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        titleBar.setRightText("Save", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the result is set only on success or on error code "208", which
                // also adds "show"=true. Other errors keep the screen open and show the message.
                if (isEdit) {
                    // The "" + makes the joined aids the string value sent for the "tar_countrys"
                    // field.
                    AdPromotionBiz.getInstance().updatePromotion(promotionId, "tar_countrys", "" + getTargetCountrys(), new NetworkListener<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            Intent intent = new Intent();
                            intent.putExtra("countries", selectCountry.toString());
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(String code, String msg, Object data) {
                            if (code.equals("208")) {
                                Intent intent = new Intent();
                                intent.putExtra("show", true);
                                intent.putExtra("countries", selectCountry.toString());
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtil.show(CountryWorldActivity.this, msg);
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("countries", selectCountry.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }, UIUtils.getColor(R.color.green_btn_color));
        initListView();
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        edtSearch.addTextChangedListener(textWatcher);
    }

    /**
     * Joins the aids in selectCountry with commas, in list order. For example, aids "12" and "34"
     * give "12,34", WorldWide alone gives "0", and an empty selection gives "".
     */
    private String getTargetCountrys() {
        StringBuilder sb = new StringBuilder();
        if (selectCountry.size() > 0) {
            for (int i = 0; i <= selectCountry.size() - 1; i++) {
                sb.append(selectCountry.get(i).getAid());
                if (i != selectCountry.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
        return "";
    }

    private List<CountryBean> searchCountry;

    /**
     * Keeps rows whose name starts with key, ignoring case, so "ge" keeps "Germany" and "Georgia".
     * worldWide is not in countrys, so it never appears as a row.
     */
    private void searchBykey(String key) {
        searchCountry.clear();

        for (CountryBean countryBean : countrys) {
            if (countryBean.getName().length() >= key.length()) {
                if (countryBean.getName().substring(0, key.length()).equalsIgnoreCase(key)) {
                    searchCountry.add(countryBean);
                }
            }
        }

        adapter.clear();
        adapter.addAll(searchCountry);
    }

    /**
     * Maps an aid to its checked state for list rows; only true is stored, and a missing key reads
     * as unchecked in convert.
     */
    public HashMap<String, Boolean> isCheckMap;

    private void initListView() {
        isCheckMap = new HashMap<>();
        initCountryCheck();
        adapter = new QuickAdapter<CountryBean>(UIUtils.getContext(), R.layout.item_list_world_country) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final CountryBean item) {
                // Rows are reused, so the checkbox state is set from isCheckMap on every bind
                // instead of being kept on the view.
                final CheckBox checkbox = (CheckBox) helper.getView(R.id.checkbox);

                checkbox.setText(item.getName());
                if (isCheckMap.get(item.getAid()) != null && isCheckMap.get(item.getAid())) {

                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);

                }
                // This is a click listener rather than a checked-change listener, so the
                // setChecked calls above during binding do not alter the selection. Checking a row
                // first unticks the world box, whose listener then removes worldWide, and only
                // then adds the row's country.
                checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkbox.isChecked()) {
                            isCheckMap.put(item.getAid(), true);
                            worldCheckbox.setChecked(false);
                            selectCountry.add(item);
                        } else {
                            isCheckMap.remove(item.getAid());
                            removeCountry(item.getAid());
                        }
                    }
                });
            }
        };
        adapter.addAll(countrys);
        lvCountry.setAdapter(adapter);
        lvCountry.setOnItemClickListener(this);
    }

    /**
     * Looks for an entry with the same aid in selectCountry; when one is found, it marks that
     * entry checked and returns true.
     */
    private boolean hasCountry(CountryBean target) {
        if (selectCountry.size() > 0) {
            for (CountryBean country : selectCountry) {
                if (country.getAid().equals(target.getAid())) {
                    country.setChecked(true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Seeds isCheckMap from the starting selection so matching rows open already ticked.
     */
    private void initCountryCheck() {
        if (selectCountry.size() > 0) {
            for (CountryBean item : selectCountry) {
                isCheckMap.put(item.getAid(), true);
            }
        }
    }


    private CountryBean worldWide;

    /**
     * Row taps do nothing; selection changes come only from each row's checkbox.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Removes selection entries whose aid matches by index; isCheckMap is left for the caller to
     * update.
     */
    private void removeCountry(String aid) {
        if (selectCountry.size() > 0) {
            for (int i = 0; i < selectCountry.size(); i++) {
                if (selectCountry.get(i).getAid().equals(aid)) {
                    selectCountry.remove(i);
                    Log.e(TAG, "removeCountry: Success");
                }
            }
        }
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

            // Whitespace-only input counts as empty and restores the full country list.
            if (!edtSearch.getText().toString().trim().equals("")) {
                searchBykey(edtSearch.getText().toString().trim());
            } else {
                adapter.clear();
                adapter.addAll(countrys);
            }
        }
    };
}
