/*
 * Runs the screen for creating a new ad promotion or editing an existing one, keeping the form
 * state in one AdInfoModel whose fields mirror the TextViews. An id extra selects edit mode: the
 * promotion is loaded from the server, a delete button replaces submit, and the on-going toggle
 * and new images are sent as single-field updates. Without the id, base data supplies the default
 * ad type, defaults fill the model, and submit validates every required field before pushing the
 * whole model. Each field is edited on a child screen started for a result, and onActivityResult
 * copies the returned extras into model and the views. Images go from the picker through the crop
 * screen into a temp file, then are recompressed and uploaded. One shared pay dialog, with needPay
 * and its text, serves toggle, submit and child-screen failures.
 */
package com.belbenix.modules.user.promotion;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.AdInfoModel;
import com.belbenix.bean.CountryBean;
import com.belbenix.bean.UploadResult;
import com.belbenix.bean.UserAgeBean;
import com.belbenix.biz.AdPromotionBiz;
import com.belbenix.biz.UploadBiz;
import com.belbenix.callbackresult.BaseDataResult;
import com.belbenix.callbackresult.PromotionInfoResult;
import com.belbenix.http.download.ProgressUIListener;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.modules.user.CountryWorldActivity;
import com.belbenix.util.BitmapUtils;
import com.belbenix.util.ClickUtil;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.lvcalendar.SimpleMonthAdapter.CalendarDay;
import com.werb.permissionschecker.PermissionChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import pickphotoview.PickPhotoView;

/**
 * Fields of model are plain strings; multi-value fields such as ages and countries hold ids joined
 * by commas.
 */
public class AdPromotionActivity extends NewBaseActivity {

    private static final String TAG = "AdPromotionActivity";
    /**
     * Each request code routes one child screen's result to its branch in onActivityResult, so
     * values must stay distinct from each other and from PickPhotoView.PICK_PHOTO_DATA.
     */
    private static final int REQUEST_CROP_PIC = 1001;
    private static final int REQUEST_AGE_CODE = 10001;
    private static final int REQUEST_NAME_CODE = 10002;
    private static final int REQUEST_COUNTRY_CODE = 10003;
    private static final int REQUEST_CALENDAR_CODE = 10004;
    private static final int REQUEST_PLAT_CODE = 10005;
    private static final int REQUEST_TYPE_CODE = 10006;
    /**
     * Fixed file URI of temp.jpg in the external storage root, set in initView; the crop screen
     * writes its output here and the REQUEST_CROP_PIC branch decodes it back.
     */
    Uri imageUri;
    @BindView(R.id.tv_image_info)
    TextView tvImageInfo;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_add)
    ImageView ivAddImage;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.tv_headline)
    TextView tvHeadLine;
    @BindView(R.id.checkbox)
    CheckBox goCheckbox;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.tv_plat_title)
    TextView tvPlat;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_chart)
    ImageView tvChart;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_type_price)
    TextView tvTypePrice;
    /**
     * When true, the pay dialog's button opens RechargeActivity; only the toggle success path
     * clears it, and every button press sets it back to true.
     */
    private boolean needPay;
    /**
     * tvContent belongs to dialogView, and its text is swapped per case before the dialog is
     * shown.
     */
    private TextView tvContent;
    private View dialogView;
    private Button btnPaySubmit;
    private Dialog dialog;

    /**
     * Checked before opening the photo picker; the picker is only started once both permissions
     * are held.
     */
    private PermissionChecker permissionChecker;
    private String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Form state sent whole by pushPromotion in create mode; in edit mode its id is passed to
     * every child screen.
     */
    private AdInfoModel model;
    /**
     * Selected age entries; rebuilt from the age screen's JSON result, and its toString is handed
     * back to that screen as the current selection.
     */
    private List<UserAgeBean> _tar_ages;
    private String platTitle;
    /**
     * Selected countries, filled by parseCountry when editing or replaced from the country
     * screen's JSON result.
     */
    private List<CountryBean> selectCountry;
    /**
     * Initial range for the calendar screen; stays null until a loaded promotion has non-empty
     * dates or a range is picked.
     */
    CalendarDay startTime;
    CalendarDay endTime;
    /**
     * Set once in initView from the id extra, and then decides which buttons, dialogs and back
     * behaviour apply.
     */
    private boolean isEditType;
    /**
     * Created only in edit mode; every place that shows it is reached only when isEditType is
     * true.
     */
    private Dialog delDialog;
    private View delView;
    /**
     * Created only in create mode, and shown only when isEditType is false.
     */
    private Dialog cancelDialog;
    private View cancelView;
    /**
     * Status string of the loaded promotion; it stays null in create mode, and "2".equals keeps
     * the comparisons null-tolerant.
     */
    private String status_str;

    /**
     * No id extra is added, so the screen opens in create mode and no result is returned.
     */
    public static void newInstance(Context mContext) {
        Intent intent = new Intent(mContext, AdPromotionActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Create mode as well, but the caller receives RESULT_OK after a successful submit or delete.
     */
    public static void newInstanceForResult(Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, AdPromotionActivity.class);
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * Extra key for the promotion id, read back in initView.
     */
    private static final String KEY_ID = "kry_id";

    /**
     * A non-empty id makes initView switch to edit mode and load that promotion.
     */
    public static void newInstanceForResult(Activity mContext, int requestCode, String id) {
        Intent intent = new Intent(mContext, AdPromotionActivity.class);
        intent.putExtra(KEY_ID, id);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ad_promotion;
    }

    @Override
    public void initView() {
        // Baseline before any toggle handling changes it.
        needPay = true;
        dialogView = UIUtils.inflate(R.layout.dialog_ad_pay);
        btnPaySubmit = (Button) dialogView.findViewById(R.id.btn_sure);
        tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        // Captured before any setText so the layout's original pay text can be restored after each
        // use.
        final CharSequence payText = tvContent.getText();
        btnPaySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first; recharge opens only when needPay is set, and in create
                // mode this screen also finishes, while in edit mode it stays open.
                dialog.dismiss();
                if (needPay) {
                    startActivity(new Intent(AdPromotionActivity.this, RechargeActivity.class));
                    if (!isEditType) {
                        finish();
                    }
                }
                // Reset on every press, whatever text was shown, so the next show defaults to the
                // recharge form.
                needPay = true;
                tvContent.setText(payText);
            }
        });
        dialog = DialogUtils.getCommWarnDialog(this, dialogView);
        // Not cancelable, so only the button can close it, and the needPay and text reset above
        // always run.
        dialog.setCancelable(false);
        model = new AdInfoModel();
        _tar_ages = new ArrayList<>();

        // A null or empty id means create mode.
        model.id = getIntent().getStringExtra(KEY_ID);
        if (model.id != null && !model.id.equals("")) {
            isEditType = true;
            //Delete Dialog
            delView = UIUtils.inflate(R.layout.dialog_delete_ad);
            delDialog = DialogUtils.getCommWarnDialog(this, delView);

            delView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delDialog.dismiss();
                }
            });
            delView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delPromotion(model.id);
                    delDialog.dismiss();
                }
            });
            // Edit mode has no whole-form submit; chart and delete are offered instead.
            tvChart.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
            // updateAdinfo fills model and views from the response, and only afterwards is
            // status_str stored.
            AdPromotionBiz.getInstance().getPromotionInfo(model.id, new NetworkListener<PromotionInfoResult>() {
                @Override
                public void onSuccess(PromotionInfoResult promotionInfoResult) {
                    Log.e(TAG, "onSuccess: " + promotionInfoResult.toString());
                    updateAdinfo(promotionInfoResult);
                    status_str = promotionInfoResult.getRt().getStatus_str();

                }

                @Override
                public void onError(String code, String error_desc, PromotionInfoResult t) {
                    ToastUtil.show(AdPromotionActivity.this, error_desc);
                }
            });
        } else {
            // Create mode shows submit and hides the id-dependent chart and delete controls.
            isEditType = false;
            tvChart.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
            //Cancel Dialog
            cancelView = UIUtils.inflate(R.layout.dialog_cancel_ad);
            cancelDialog = DialogUtils.getCommWarnDialog(this, cancelView);

            cancelView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelDialog.dismiss();
                }
            });
            cancelView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelDialog.dismiss();
                    finish();
                }
            });
            // Only the first ad type is used as the default; a null or empty list leaves
            // model.type unset.
            AdPromotionBiz.getInstance().getBaseData(new NetworkListener<BaseDataResult>() {
                @Override
                public void onSuccess(BaseDataResult promotionInfoResult) {
                    Log.e(TAG, "onSuccess: " + promotionInfoResult.toString());
                    if (promotionInfoResult.getRt().getAd_type() != null && promotionInfoResult.getRt().getAd_type().size() > 0) {
                        BaseDataResult.AdTypeBean bean = promotionInfoResult.getRt().getAd_type().get(0);
                        updateTypeInfo(bean);
                    }
                }

                @Override
                public void onError(String code, String error_desc, BaseDataResult t) {
                    ToastUtil.show(AdPromotionActivity.this, error_desc);
                }
            });

            // Defaults: an empty id, on-going on, platform "1" (shown as "App" by getPlatTitles)
            // and countries "0" (the WorldWide value in parseCountry), so the country check in
            // submit passes without a choice.
            model.id = "";
            model.on_going = "1";
            model.tar_platforms = "1";
            model.tar_counttrys = "0";
        }
        // Must exist before parseCountry or a country result adds to it.
        selectCountry = new ArrayList<>();

        // Crop output path; the same file is reused for every crop.
        String temp = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "temp.jpg";
        imageUri = Uri.parse("file://" + temp);

        permissionChecker = new PermissionChecker(this);

        // Width is screen width minus 20dp and height two fifths of it, matching the 5:2 crop; for
        // 1080px at 3x density, 1080 - 60 = 1020 wide and 1020 * 2 / 5 = 408 high.
        ivImage.setLayoutParams(new FrameLayout.LayoutParams(UIUtils.getWindowWidth() - UIUtils.dip2px(20), (UIUtils.getWindowWidth() - UIUtils.dip2px(20)) * 2 / 5));

        // model.on_going always tracks the box, but a server update is sent only in edit mode and
        // only when isPressed reports a user tap.
        goCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean b) {
                // Checked maps to "1", unchecked to "0"; b is final so the callbacks below can
                // read it.
                if (b) {
                    model.on_going = "1";
                } else {
                    model.on_going = "0";
                }
                if (isEditType) {
                    if (compoundButton.isPressed()) {
                        AdPromotionBiz.getInstance().updatePromotion(model.id, "on_going", model.on_going, new NetworkListener<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                                // A successful toggle that shows the dialog clears needPay, so the
                                // shared dialog's button only dismisses it and does not open
                                // recharge. Any error, or closing the dialog, sets it back to true.
                                if ("2".equals(status_str) && !b) {
                                    needPay = false;
                                    tvContent.setText("Stop the display of the advertisement and the deduction will stop at next day");
                                    dialog.show();
                                }
                            }

                            @Override
                            public void onError(String code, String error_desc, Object o) {
                                // Set back to true so this dialog's button leads to recharge, even
                                // if an earlier success cleared it.
                                needPay = true;
                                // Only error code 208 shows the dialog. Other failures restore the
                                // checkbox and show the error message.
                                if (code.equals("208")) {
                                    if ("2".equals(status_str) && !b) {
                                        tvContent.setText("Stop the display of the advertisement and the deduction will stop at next day");
                                    } else {
                                        tvContent.setText("Sorry , your available balance is insufficient , Please recharge");
                                    }
                                    dialog.show();
                                } else {
                                    ToastUtil.show(AdPromotionActivity.this, error_desc);
                                    // Restores the previous state; this programmatic change is not
                                    // a press, so no second update is sent, though model.on_going
                                    // flips back with it.
                                    goCheckbox.setChecked(!b);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Turns a comma-joined id string into display names and CountryBean entries; "0" becomes a
     * single WorldWide entry with aid "0". Otherwise ids are matched against the country list in
     * APP's base data and unmatched ids are dropped; "3,7" with both known shows their names
     * joined by a comma in id order. Entries are appended without clearing selectCountry.
     */
    private void parseCountry(String countrys) {
        StringBuilder nameBuilder = new StringBuilder();
        if (countrys.equals("0")) {
            tvCountry.setText("WorldWide");
            //选择世界
            CountryBean tempBean = new CountryBean();
            tempBean.setAid("0");
            tempBean.setName("WorldWide");
            selectCountry.add(tempBean);
        } else {
            // Names are taken from this list, so an id missing from it adds no name and no entry.
            List<CountryBean> countryBeanList = APP.getBaseData().getCountry_list();
            if (countrys.contains(",")) {
                String[] countryStrings = countrys.split(",");
                for (int i = 0; i <= countryStrings.length - 1; i++) {
                    for (CountryBean bean : countryBeanList) {
                        if (bean.getAid().equals(countryStrings[i])) {
                            //赋值Name
                            nameBuilder.append(bean.getName());
                            nameBuilder.append(",");
                            //加入选择国家
                            selectCountry.add(bean);
                        }
                    }
                }
                // Each match appended a trailing comma, so the last one is removed; with no
                // matches there is nothing to remove.
                if (nameBuilder.length() > 0) {
                    nameBuilder.deleteCharAt(nameBuilder.length() - 1);
                }
            } else {
                // A single id needs no separator handling.
                for (CountryBean bean : countryBeanList) {
                    if (bean.getAid().equals(countrys)) {
                        //赋值Name
                        nameBuilder.append(bean.getName());
                        //加入选择列表
                        selectCountry.add(bean);
                    }
                }
            }
            tvCountry.setText(nameBuilder.toString());
        }
    }

    /**
     * Copies a loaded promotion into model and the views; only the first entry of the type list is
     * used.
     */
    private void updateAdinfo(PromotionInfoResult promotionInfoResult) {
        updateTypeInfo(promotionInfoResult.getRt().get_type().get(0));

        model.image_url = promotionInfoResult.getRt().getImg_url();
        model.image_ids = promotionInfoResult.getRt().getImg_ids();
        Glide.with(AdPromotionActivity.this).load(model.image_url).into(ivImage);

        // An image already exists, so the add placeholder and its hint are hidden.
        ivAddImage.setVisibility(View.GONE);
        tvImageInfo.setVisibility(View.GONE);

        // setChecked fires the checkbox listener, but it is not a press, so no update goes to the
        // server.
        model.on_going = promotionInfoResult.getRt().getOn_going();
        if (model.on_going.equals("1")) {
            goCheckbox.setChecked(true);
        } else {
            goCheckbox.setChecked(false);
        }

        model.tar_counttrys = promotionInfoResult.getRt().getTar_countrys();
        parseCountry(model.tar_counttrys);

        // Appended without clearing, so this expects an empty list from initView.
        _tar_ages.addAll(promotionInfoResult.getRt().get_tar_ages());
        updateUserAge(_tar_ages);

        tvHeadLine.setText(promotionInfoResult.getRt().getTitle());

        // Dates are converted to CalendarDay only when non-empty, leaving the calendar's initial
        // range null otherwise.
        model.start_time = promotionInfoResult.getRt().getStart_time();
        model.end_time = promotionInfoResult.getRt().getEnd_time();
        if (model.start_time != null && !model.start_time.equals("")) {
            startTime = StringUtils.toCalendar(model.start_time);
        }
        if (model.end_time != null && !model.end_time.equals("")) {
            endTime = StringUtils.toCalendar(model.end_time);
        }

        // Shows the raw server strings joined by "-", not the parsed CalendarDay values.
        tvCalendar.setText(promotionInfoResult.getRt().getStart_time() + "-" + promotionInfoResult.getRt().getEnd_time());

        model.tar_platforms = promotionInfoResult.getRt().getTar_platfoms();
        updatePlatform(promotionInfoResult.getRt().getTar_platfoms());

    }

    private void updatePlatform(String tar_platfoms) {
        tvPlat.setText(getPlatTitles(tar_platfoms));
    }

    /**
     * Only the exact strings "1", "2" and "1,2" are recognised; any other value, including "2,1",
     * gives an empty title.
     */
    private String getPlatTitles(String tar_platfoms) {
        if (tar_platfoms.equals("1")) {
            return "App";
        } else if (tar_platfoms.equals("2")) {
            return "Exhibition";
        } else if (tar_platfoms.equals("1,2")) {
            return "App,Exhibition";
        } else {
            return "";
        }
    }

    private void updateUserAge(List<UserAgeBean> tar_ages) {

        model.tar_ages = getAgeIds(tar_ages);
        tvUserAge.setText(getAgeTitles(tar_ages));
    }

    /**
     * Joins ids with commas and no trailing comma; ids 2 and 5 give "2,5", and an empty list gives
     * "".
     */
    private String getAgeIds(List<UserAgeBean> tar_ages) {
        StringBuilder stringBuilder = new StringBuilder();
        if (tar_ages.size() > 0) {
            for (int i = 0; i <= tar_ages.size() - 1; i++) {
                stringBuilder.append(tar_ages.get(i).getId());
                if (i != tar_ages.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * Same joining as getAgeIds, but over the age labels shown to the user.
     */
    private String getAgeTitles(List<UserAgeBean> tar_ages) {
        StringBuilder stringBuilder = new StringBuilder();
        if (tar_ages.size() > 0) {
            for (int i = 0; i <= tar_ages.size() - 1; i++) {
                stringBuilder.append(tar_ages.get(i).getAge());
                if (i != tar_ages.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * The numeric id is turned into a string by concatenation; the price is shown as "$ " followed
     * by the value.
     */
    private void updateTypeInfo(BaseDataResult.AdTypeBean bean) {
        model.type = bean.getId() + "";
        tvTypeTitle.setText(bean.getTitle());
        tvTypePrice.setText("$" + " " + bean.getPrice());
    }

    /**
     * Single handler for every bound click; several branches return early after a toast.
     */
    @OnClick({R.id.iv_back, R.id.btn_submit, R.id.iv_image, R.id.iv_add, R.id.layout_country, R.id.layout_age, R.id.layout_name, R.id.layout_time, R.id.layout_plat, R.id.tv_chart, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Create mode asks for confirmation through cancelDialog, while edit mode closes at
            // once.
            case R.id.iv_back:
                if (!isEditType) {
                    cancelDialog.show();
                } else {
                    finish();
                }
                break;
            // Checks run in this order and stop at the first missing field with its own toast;
            // platforms and type are not checked here.
            case R.id.btn_submit:
                if (model.image_ids == null || model.image_ids.equals("")) {
                    ToastUtil.show(this, "Please upload the image");
                    return;
                }
                if (model.tar_ages == null || model.tar_ages.equals("")) {
                    ToastUtil.show(this, "Please select the user age");
                    return;
                }
                if (model.title == null || model.title.equals("")) {
                    ToastUtil.show(this, "Please enter the headline");
                    return;
                }
                if (model.tar_counttrys == null || model.tar_counttrys.equals("")) {
                    ToastUtil.show(this, "please select target country");
                    return;
                }

                if (model.start_time == null || model.start_time.equals("")) {
                    ToastUtil.show(this, "Please select the delivery time");
                    return;
                }
                if (model.end_time == null || model.end_time.equals("")) {
                    ToastUtil.show(this, "Please select the delivery time");
                    return;
                }

                // Taps that ClickUtil reports as a fast double click are ignored, so one tap sends
                // one push.
                if (!ClickUtil.isFastDoubelClick()) {
                    AdPromotionBiz.getInstance().pushPromotion(model, new NetworkListener<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            //跳转列表
                            ToastUtil.show(AdPromotionActivity.this, "Create Successfully");
                            // The intent is only result data; setResult does not start
                            // PromotionListActivity.
                            Intent intent = new Intent(AdPromotionActivity.this, PromotionListActivity.class);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(String code, String error_desc, Object o) {
                            //余额不足跳转充值页面
                            if (code.equals("208")) {
                                dialog.show();
                            } else {
                                ToastUtil.show(AdPromotionActivity.this, error_desc);
                            }
                        }
                    });
                }
                break;
            // The image and add buttons behave the same: missing permissions are requested,
            // otherwise a one-photo picker with a camera entry and five columns opens.
            case R.id.iv_image:
                if (permissionChecker.isLackPermissions(PERMISSIONS)) {
                    permissionChecker.requestPermissions();
                } else {
                    new PickPhotoView.Builder(this)
                            .setPickPhotoSize(1)
                            .setShowCamera(true)
                            .setSpanCount(5)
                            .start();
                }
                break;
            case R.id.iv_add:
                // Same as the image case; after a grant, onRequestPermissionsResult opens the
                // picker.
                if (permissionChecker.isLackPermissions(PERMISSIONS)) {
                    permissionChecker.requestPermissions();
                } else {
                    new PickPhotoView.Builder(this)
                            .setPickPhotoSize(1)
                            .setShowCamera(true)
                            .setSpanCount(5)
                            .start();
                }
                break;
            case R.id.layout_age:
                // The age screen receives the current selection as the list's toString.
                UpdateUserAgeActivity.newInstanceForResult(this, model.id, isEditType, REQUEST_AGE_CODE, _tar_ages.toString());
                break;
            case R.id.layout_country:
                CountryWorldActivity.newInstanceForRequst(this, model.id, isEditType, selectCountry.toString(), REQUEST_COUNTRY_CODE);
                break;
            case R.id.layout_name:
                // The placeholder text is compared literally, so while it is still showing an
                // empty headline is passed; the literal must match the text shown.
                if (tvHeadLine.getText().toString().equals("please input headline")) {
                    UpdateAdInfoActivity.newInstanceForResult(this, model.id, "", isEditType, REQUEST_NAME_CODE);
                } else {
                    UpdateAdInfoActivity.newInstanceForResult(this, model.id, tvHeadLine.getText().toString(), isEditType, REQUEST_NAME_CODE);
                }
                break;
            case R.id.layout_time:
                LvCalendarActivity.newInstanceForResult(this, model.id, isEditType, REQUEST_CALENDAR_CODE, startTime, endTime);
                break;
            // The platform screen needs the image URL, so an image must be uploaded first.
            case R.id.layout_plat:
                if (model.image_ids == null || model.image_ids.equals("")) {
                    ToastUtil.show(this, "please select promotion image");
                    return;
                }
                UpdateAdPlatActivity.newInstanceForResult(this, model.id, isEditType, model.image_url, REQUEST_PLAT_CODE, model.tar_platforms);
                break;
            case R.id.btn_delete:
                delDialog.show();
                break;
            case R.id.tv_chart:
                // Only reached in edit mode in practice, since the chart button is hidden in
                // create mode.
                if (model.id != null && !model.id.equals("")) {
                    MyAccountActivity.newInstance(this, model.id);
                }
                break;
        }

    }

    /**
     * Same rule as the back icon: confirmation in create mode, direct finish in edit mode.
     */
    @Override
    public void onBackPressed() {
        if (!isEditType) {
            cancelDialog.show();
        } else {
            finish();
        }
    }

    /**
     * On success the screen finishes with RESULT_OK; on failure it stays open with the error
     * shown.
     */
    private void delPromotion(String id) {
        AdPromotionBiz.getInstance().deletePromotion(id, new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = new Intent(AdPromotionActivity.this, PromotionListActivity.class);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String code, String error_desc, Object o) {
                ToastUtil.show(AdPromotionActivity.this, error_desc);

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled, and a denial does nothing, so the user must tap the
        // image again.
        if (requestCode == 0) {
            if (permissionChecker.hasAllPermissionsGranted(grantResults)) {
                new PickPhotoView.Builder(this)
                        .setPickPhotoSize(1)
                        .setShowCamera(true)
                        .setSpanCount(5)
                        .start();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("TAG", "requestCode=" + requestCode + "||resultCode==" + resultCode);
        // Cancelled child screens are ignored, so model keeps its previous values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PickPhotoView.PICK_PHOTO_DATA) {
                // Only the first path is used; the picker was limited to one photo.
                List<String> selectPaths = (List<String>) data.getSerializableExtra("intent_img_list_select");
                LogUtil.e("TAG", selectPaths.toString());
                //裁剪后上传

                cropPic(selectPaths.get(0));
            } else if (requestCode == REQUEST_CROP_PIC) {
                // The crop screen wrote to imageUri, so the result is read from there, re-encoded
                // and written under a new timestamped name; the upload starts only if that file is
                // found in the external storage root.
                Bitmap bt = BitmapUtils.decodeUriAsBitmap(imageUri);
                LogUtil.e("TAG", "裁剪==" + imageUri.getPath());

                byte[] imageBytes = BitmapUtils.Bitmap2Bytes(bt);
                String fileName = System.currentTimeMillis() + ".jpg";
                BitmapUtils.createFileWithByte(imageBytes, fileName);
                File file = new File(Environment.getExternalStorageDirectory(), fileName);
                if (file.exists()) {
                    uploadImage(file);
                }

            } else if (requestCode == REQUEST_AGE_CODE) {
                // The age screen returns display text, the comma-joined ids and a JSON list; the
                // list is rebuilt so the next launch gets the current selection.
                String age = data.getStringExtra("userAge");
                String tar_ages = data.getStringExtra("tar_ages");
                String tar_ages_list = data.getStringExtra("tar_ages_list");
                _tar_ages.clear();
                _tar_ages.addAll(StringUtils.jsonToAgeList(tar_ages_list));
                tvUserAge.setText(age);
                model.tar_ages = tar_ages;

                // A true "show" extra opens the pay dialog in its default recharge form.
                boolean isFail = data.getBooleanExtra("show", false);
                if (isFail) {
                    dialog.show();
                }

            } else if (requestCode == REQUEST_NAME_CODE) {
                String name = data.getStringExtra("headLine");
                tvHeadLine.setText(name);
                model.title = name;

                boolean isFail = data.getBooleanExtra("show", false);
                if (isFail) {
                    dialog.show();
                }
            } else if (requestCode == REQUEST_COUNTRY_CODE) {
                // getTargetCountrys also rewrites model.tar_counttrys; an empty list shows "" and
                // leaves the previous ids in the model.
                selectCountry.clear();
                String countriesStr = data.getStringExtra("countries");
                selectCountry.addAll(StringUtils.jsonToCountryList(countriesStr));
                tvCountry.setText(getTargetCountrys());

                boolean isFail = data.getBooleanExtra("show", false);
                if (isFail) {
                    dialog.show();
                }

            } else if (requestCode == REQUEST_CALENDAR_CODE) {
                // CalendarDay.toString supplies both the model strings and the displayed range.
                startTime = (CalendarDay) data.getSerializableExtra("start");
                endTime = (CalendarDay) data.getSerializableExtra("end");
                model.start_time = startTime.toString();
                model.end_time = endTime.toString();
                tvCalendar.setText(startTime.toString() + "-" + endTime.toString());

                boolean isFail = data.getBooleanExtra("show", false);
                if (isFail) {
                    dialog.show();
                }

            } else if (requestCode == REQUEST_PLAT_CODE) {
                // The platform screen returns both its display title and the id string stored in
                // the model.
                platTitle = data.getStringExtra("title");
                model.tar_platforms = data.getStringExtra("id");
                tvPlat.setText(platTitle);

                boolean isFail = data.getBooleanExtra("show", false);
                if (isFail) {
                    dialog.show();
                }
            } else if (requestCode == REQUEST_TYPE_CODE) {
                // The type comes back as JSON and is parsed into an AdTypeBean before updating the
                // model and views.
                String typeStr = data.getStringExtra("type");
                BaseDataResult.AdTypeBean bean = StringUtils.jsonToObj(typeStr, BaseDataResult.AdTypeBean.class);
                updateTypeInfo(bean);
            }
        }
    }

    /**
     * The loading dialog is dismissed in both upload callbacks.
     */
    private void uploadImage(File file) {
        showLoadingDialog();
        // Downscales with the 480 and 800 bounds before upload. The scaled copy gets its own
        // timestamped name, and only that copy is deleted, once the upload finishes.
        Bitmap bt = BitmapUtils.compressImageFromFile(file.getPath(), 480, 800);
        byte[] imageBytes = BitmapUtils.Bitmap2Bytes(bt);
        String fileName = System.currentTimeMillis() + ".jpg";
        BitmapUtils.createFileWithByte(imageBytes, fileName);
        File sFile = new File(Environment.getExternalStorageDirectory(), fileName);

        // The upload is named with the same timestamped fileName as the compressed copy.
        UploadBiz.getInstance().uploadImage(fileName, sFile, new NetworkListener<UploadResult>() {
            @Override
            public void onSuccess(UploadResult uploadResult) {
                dismissLoadingDialog();
                Log.e(TAG, "onSuccess: " + uploadResult.getUrl());
                // The file id becomes the model's image id by string concatenation; a non-empty
                // image id is what submit and the platform screen require.
                model.image_url = uploadResult.getUrl();
                model.image_ids = uploadResult.getFid() + "";
                Glide.with(AdPromotionActivity.this).load(model.image_url).into(ivImage);
                ivAddImage.setVisibility(View.GONE);
                tvImageInfo.setVisibility(View.GONE);

                File file = new File(Environment.getExternalStorageDirectory(), fileName);
                if (file.exists()) {
                    file.delete();
                }
                //编辑时同步更新推广图片
                if (isEditType) {
                    updateImage(model.image_ids);
                }
            }

            @Override
            public void onError(String code, String error_desc, UploadResult uploadResult) {
                dismissLoadingDialog();
                ToastUtil.show(AdPromotionActivity.this, error_desc);
                File file = new File(Environment.getExternalStorageDirectory(), fileName);
                if (file.exists()) {
                    file.delete();
                }
            }
        }, new ProgressUIListener() {
            // Progress is not shown; the loading dialog covers the whole upload.
            @Override
            public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {

            }
        });
    }

    /**
     * Sends the single img_ids field of the current promotion; code 208 shows the pay dialog,
     * other errors show a toast.
     */
    private void updateImage(String image_ids) {
        AdPromotionBiz.getInstance().updatePromotion(model.id, "img_ids", image_ids + "", new NetworkListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.show(AdPromotionActivity.this, "Update Image Success");
            }

            @Override
            public void onError(String s, String s1, Object o) {
                if (s.equals("208")) {
                    dialog.show();
                } else {
                    ToastUtil.show(AdPromotionActivity.this, s1);
                }
            }
        });

    }

    /**
     * Builds the display names and, as a side effect, writes the matching comma-joined ids into
     * model.tar_counttrys; two countries with aids 3 and 7 store "3,7". An empty selection returns
     * "" and leaves the model unchanged.
     */
    private String getTargetCountrys() {
        StringBuilder countrys = new StringBuilder();
        StringBuilder countryIds = new StringBuilder();
        if (selectCountry.size() > 0) {
            for (int i = 0; i <= selectCountry.size() - 1; i++) {
                countrys.append(selectCountry.get(i).getName());
                countryIds.append(selectCountry.get(i).getAid());
                if (i != selectCountry.size() - 1) {
                    countrys.append(",");
                    countryIds.append(",");
                }
            }
            model.tar_counttrys = countryIds.toString();
            return countrys.toString();

        } else {
            return "";
        }
    }

    /**
     * Starts the system crop action on the picked file through its MediaStore content URI; the
     * picked file itself is not changed.
     */
    private void cropPic(String imgPath) {
        File srcFile = new File(imgPath);
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri uri = getImageContentUri(this, srcFile);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // The 5:2 aspect matches the output size, since 690 / 276 = 2.5 = 5 / 2, and the image
        // view's proportions.
        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 2);
        intent.putExtra("outputX", 690);
        intent.putExtra("outputY", 276);
        // The crop is written to imageUri instead of being returned in the intent, so the result
        // branch decodes that file.
        intent.putExtra("return-data", false);
        //裁剪后输出到文件中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CROP_PIC);
    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

}
