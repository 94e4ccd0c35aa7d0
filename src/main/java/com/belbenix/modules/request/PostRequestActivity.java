/*
 * Collects a buying request (product name, quantity, unit, expiry date, description, up to two
 * uploaded images and optional selected acts) and sends it through presenter.doPost. Presenter
 * callbacks feed results back in: the act list fills actBeanList, each uploaded image goes into
 * the image grid, and a successful post opens PostSuccessActivity with the returned rfqid. The
 * chosen category comes back from CategoryActivity through the static C.requestCategoryBean, which
 * onResume reads and which cancel and success clear. The images list and imageAdapter are always
 * changed together, and a placeholder tile keeps the add button in the grid while fewer than two
 * images are uploaded.
 */
package com.belbenix.modules.request;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.ActBean;
import com.belbenix.bean.Unit;
import com.belbenix.bean.UploadResult;
import com.belbenix.modules.category.CategoryActivity;
import com.belbenix.modules.request.presenter.PostPresenterImpl;
import com.belbenix.modules.request.view.PostView;
import com.belbenix.util.BitmapUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.MorePopWindow;
import com.belbenix.widget.ScrollGridView;
import com.werb.permissionschecker.PermissionChecker;
import com.white.easysp.EasySP;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import pickphotoview.PickPhotoView;

public class PostRequestActivity extends BaseMvpActivity<PostView,PostPresenterImpl> implements PostView,AdapterView.OnItemClickListener {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.gv_image)
    ScrollGridView gvImage;
    @BindView(R.id.container_act_list)
    LinearLayout layoutAct;
    @BindView(R.id.iv_logo_1)
    ImageView ivLogo1;
    @BindView(R.id.iv_logo_2)
    ImageView ivLogo2;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_quantity)
    EditText edtQuantity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_sync)
    TextView tvSync;


    /**
     * valid_time starts 90 days ahead via StringUtils.getTime(90) and is replaced by each accepted
     * yyyy-MM-dd pick; image_ids is rebuilt from the image list on every submit.
     */
    private String valid_time,image_ids = "",desc,quantity,title;
    /**
     * Copied from C.requestCategoryBean in onResume; it stays 0 if no category was ever chosen.
     */
    private int catagory_id;
    /**
     * Mirrors imageAdapter's contents: uploaded results, newest first, plus addImage at the end
     * while fewer than two are uploaded.
     */
    private List<UploadResult> images = new ArrayList<>();
    private QuickAdapter<UploadResult> imageAdapter;
    /**
     * Placeholder tile with isAdd true; its delete icon is hidden and its fid is never sent.
     */
    private UploadResult addImage;
    private List<ActBean> actBeanList;
    /**
     * Selected acts in the order they were ticked; only the first one's tid is posted.
     */
    private List<ActBean> newActBeanList;
    private ListView lvAct;
    private QuickAdapter<ActBean> actAdapter;
    private boolean isConfirm,isFirst;
    private PermissionChecker permissionChecker;
    /**
     * Both are checked before the photo picker opens, since it can show a camera tile and files
     * are written to external storage.
     */
    private String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private MorePopWindow morePopWindow;
    private List<Unit> units;
    private QuickAdapter<Unit> adapter;
    /**
     * Id of the chosen unit, sent with the post; it defaults to the first unit from base data.
     */
    private int unit;
    /**
     * currentDate holds the last picked date and presets the picker when it is reopened.
     */
    private Date currentDate,today;
    private File imgFile;

    public PostRequestActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_request);
        ButterKnife.bind(this);
        initView();
        LogUtil.e("TAG","onCreate");
        actBeanList = new ArrayList<ActBean>();
        newActBeanList = new ArrayList<ActBean>();
        isConfirm = false;
        // The act list is requested once here; until onGetActListSuccess runs, the act dialog
        // shows an empty list.
        presenter.doGetActList();
        // The first-run flag defaults to true and is written false right after the tips branch, so
        // it runs at most once and only when the version code is 4.
        isFirst = EasySP.init(this).getBoolean(R.string.sp_first, true);
        if (isFirst && StringUtils.getVersionCode(this) == 4) {

            showTips();

            EasySP.init(this).putBoolean(R.string.sp_first, false);
        }

    }
    private void showTips() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.e("TAG","onRestart");

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("TAG","onResume");

        // A category picked in CategoryActivity arrives through this static field, so reading it
        // on every resume picks it up when the user returns; null keeps the previous id and text.
        if(C.requestCategoryBean != null){
            catagory_id = C.requestCategoryBean.getCid();
            tvCategory.setText(C.requestCategoryBean.getTitle_en());
        }


    }

    @Override
    public PostPresenterImpl initPresenter() {
        return new PostPresenterImpl(this);
    }

    private void initView() {
        permissionChecker = new PermissionChecker(PostRequestActivity.this);
        valid_time = StringUtils.getTime(90);
        tvTime.setText(valid_time);
        // Requires at least one unit: get(0) on an empty list throws IndexOutOfBoundsException.
        units = APP.getBaseData().getUnits().getRfq_quanty_unit();
        tvUnit.setText(units.get(0).getVal());
        unit = units.get(0).getId();
        initImages();

    }
    private void initImages(){

        LogUtil.e("TAG","init image select");
        addImage = new UploadResult();
        addImage.setUrl("file:///android_asset/icon_add.png");
        addImage.setAdd(true);
        images.add(addImage);
        // Each cell loads its url with Glide, so the placeholder's asset path and uploaded urls
        // render the same way.
        imageAdapter = new QuickAdapter<UploadResult>(UIUtils.getContext(), R.layout.item_grid_image) {
            @Override
            protected void convert(BaseAdapterHelper helper, final UploadResult bean) {

                ImageView ivProduct = helper.getView(R.id.iv_image);
                Glide.with(PostRequestActivity.this).load(bean.getUrl()).into(ivProduct);

                final ImageView ivDel = helper.getView(R.id.iv_del);
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing image_ids is harmless, since submit rebuilds it. The
                        // placeholder is appended before the removal, so deleting B from [B, A]
                        // gives [B, A, add] and then [A, add].
                        image_ids = "";
                        if (!imageAdapter.contains(addImage)) {
                            images.add(addImage);
                            imageAdapter.add(addImage);
                        }
                        images.remove(bean);
                        imageAdapter.remove(bean);
                    }
                });
                // The placeholder cannot be deleted; only real images show the delete icon.
                if (bean.isAdd()) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        };

        // The adapter is filled once here; later changes are applied to both images and the
        // adapter.
        imageAdapter.addAll(images);
        gvImage.setAdapter(imageAdapter);
        gvImage.setOnItemClickListener(this);
    }

    /**
     * Builds a fresh list and popup on every tap; picking a row updates the label and the unit id,
     * then dismisses, which restores full brightness.
     */
    public void initmPopupWindowView() {
        // # 单位选择列表
        ListView lv = new ListView(this);
        adapter = new QuickAdapter<Unit>(UIUtils.getContext(), R.layout.item_list_unit) {
            @Override
            protected void convert(BaseAdapterHelper helper, Unit item) {
                helper.setText(R.id.tv_unit, item.getVal());
            }
        };
        adapter.addAll(units);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvUnit.setText(units.get(position).getVal());
                unit = units.get(position).getId();
                // # 隐藏弹出窗口
                morePopWindow.dismiss();
            }
        });


        morePopWindow = new MorePopWindow(this, lv, 2);

        morePopWindow.setBackgroundDrawable(new BitmapDrawable());
        // # 设置背景半透明
        backgroundAlpha(0.8f);
        // # 关闭事件
        morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                // Undoes the 0.8 dimming applied when the popup opened.
                backgroundAlpha(1f);
            }
        });
        morePopWindow.showPopupWindow(tvUnit);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window (0.0 to 1.0); FLAG_DIM_BEHIND is added on
        // every call and never cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Three different views open the same act dialog.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_category,R.id.tv_submit,R.id.container_act_list,R.id.tv_sync,R.id.tv_time,R.id.tv_unit,R.id.layout_act})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.container_act_list:
                showActDialog();
                break;
            case R.id.tv_cancel:
                // Clearing the shared category means the next form starts without the old choice.
                C.requestCategoryBean = null;
                finish();
                break;
            case R.id.layout_act:
                showActDialog();
                break;
            case R.id.tv_category:
                // Sets the static flag before starting CategoryActivity, so that screen can tell
                // it was opened from here.
                C.IsFromRequest = true;
                startActivity(this, CategoryActivity.class);
                break;

            case R.id.tv_sync:
                showActDialog();
                break;

            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_time:
                //时间选择器
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        currentDate = date;
                        today = new Date();
                        // Date.compareTo gives -1 when the picked date is before now.
                        int res = currentDate.compareTo(today);
                        // 同一天视为有效
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // A same-day pick can carry a time earlier than now and compare as -1, so
                        // matching calendar days are forced to 0, which accepts today.
                        if(dayFormat.format(currentDate).equals(dayFormat.format(today))){
                            res = 0;
                        }

                        // Past days are refused with a toast, and valid_time and the label keep
                        // their old values.
                        if(res == -1 ){
                            ToastUtil.show(PostRequestActivity.this,"You need to schedule your RFQ for some time in the future");
                        }else{
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            valid_time = format.format(date);
                            tvTime.setText(valid_time);
                        }
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("cancel")
                        .setSubmitText("sure")
                        .setSubmitColor(R.color.main_text_color)//确定按钮文字颜色
                        .setCancelColor(R.color.second_text_color)
                        .setSubCalSize(14)
                        .setContentSize(16)
                        .setLabel("Year","Month","Day","Hour","Minute","Second")
                        .build();

                // The picker opens on the last picked date, otherwise 90 days from today.
                final Calendar instance = Calendar.getInstance();
                if(currentDate != null){
                    instance.setTime(currentDate);
                }else {
                    instance.add(Calendar.DATE,90);
                }

                pvTime.setDate(instance);

                pvTime.show();
                break;
            case R.id.tv_unit:
                initmPopupWindowView();
                // Hides the keyboard so it does not cover the unit popup.
                hideSoftKey(tvUnit);
                break;
        }
    }

    /**
     * A new sheet is built on each open, but selections persist because the select flag lives on
     * the shared ActBean objects.
     */
    private void showActDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = UIUtils.inflate(R.layout.layout_actlist_dialog);
        dialog.setContentView(view);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Shows at most two logos: one selection fills the first slot, two or more fill
                // both, and none hides the row.
                if(newActBeanList.size() == 1){
                    layoutAct.setVisibility(View.VISIBLE);
                    ivLogo1.setVisibility(View.VISIBLE);
                    Glide.with(PostRequestActivity.this).load(newActBeanList.get(0).getImg_url()).into(ivLogo1);

                    ivLogo2.setVisibility(View.GONE);

                }else if(newActBeanList.size() == 2){
                    layoutAct.setVisibility(View.VISIBLE);
                    ivLogo1.setVisibility(View.VISIBLE);
                    ivLogo2.setVisibility(View.VISIBLE);

                    Glide.with(PostRequestActivity.this).load(newActBeanList.get(0).getImg_url()).into(ivLogo1);
                    Glide.with(PostRequestActivity.this).load(newActBeanList.get(1).getImg_url()).into(ivLogo2);

                }else if(newActBeanList.size() > 2){
                    layoutAct.setVisibility(View.VISIBLE);
                    ivLogo1.setVisibility(View.VISIBLE);
                    ivLogo2.setVisibility(View.VISIBLE);
                    Glide.with(PostRequestActivity.this).load(newActBeanList.get(0).getImg_url()).into(ivLogo1);
                    Glide.with(PostRequestActivity.this).load(newActBeanList.get(1).getImg_url()).into(ivLogo2);
                }else{
                    layoutAct.setVisibility(View.GONE);
                    ivLogo1.setVisibility(View.GONE);
                    ivLogo2.setVisibility(View.GONE);
                }
            }
        });
        // view.getParent() is only set after setContentView; the sheet is forced open fully rather
        // than half-collapsed.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        lvAct = (ListView) view.findViewById(R.id.lv_act);
        initActListView();
        dialog.show();

    }

    private void initActListView() {

        // Selected rows get the orange border and checked icon; the rest get the green border and
        // empty icon.
        actAdapter = new QuickAdapter<ActBean>(UIUtils.getContext(),R.layout.item_list_act) {
            @Override
            protected void convert(BaseAdapterHelper helper, ActBean bean) {
                ImageView ivImg = helper.getView(R.id.iv_act_logo);
                Glide.with(PostRequestActivity.this).load(bean.getImg_url()).into(ivImg);

                if(bean.isSelect()){
                    helper.setBackgroundRes(R.id.layout_content,R.drawable.bg_boder_orign);
                    helper.setImageResourceID(R.id.iv_select,R.drawable.selected);

                }else {
                    helper.setBackgroundRes(R.id.layout_content,R.drawable.bg_boder_green);
                    helper.setImageResourceID(R.id.iv_select,R.drawable.not_selected);

                }



            }
        };

        actAdapter.addAll(actBeanList);
        lvAct.setAdapter(actAdapter);
        // Clicks go to this activity's onItemClick, which tells the act list from the image grid
        // by view id.
        lvAct.setOnItemClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相机，相册
        if (resultCode == 0) { // 取消标识
            return;
        }
        if(data == null){
            return;
        }
        // Only results from the photo picker are handled here.
        if (resultCode == RESULT_OK && requestCode == PickPhotoView.PICK_PHOTO_DATA) {
            // 解析返回图片
            List<String> photos = (List<String>) data.getSerializableExtra("intent_img_list_select");
            LogUtil.e("TAG",photos.toString());

            //压缩图片
            Bitmap bitmap1 = BitmapUtils.compressImageFromFile(photos.get(0), 720f, 1200f);

            byte[] image1 = BitmapUtils.Bitmap2Bytes(bitmap1);


            // Named by the current milliseconds, so each pick writes a new file.
            String nowTime2 = System.currentTimeMillis() + ".jpg";
            BitmapUtils.createFileWithByte(image1,nowTime2);

            File dir2 = Environment.getExternalStorageDirectory();
            File newFile2 = new File(dir2,nowTime2);
            // The upload starts only when a file with that name exists in the external storage
            // root; otherwise nothing is uploaded and no message is shown.
            if(newFile2.exists()){
                presenter.doUploadImage(newFile2);
            }
        }
    }

    /**
     * Checks fields in order and stops at the first failure with a toast; nothing is sent until
     * all pass.
     */
    private void submit() {

        title =  edtName.getText().toString().trim();
        if(title.equals("")){
            ToastUtil.show(this,"Please enter product name");
            return;
        }

       String qtt =  edtQuantity.getText().toString().trim();

        // After trimming, any inner space is rejected, so "10 00" fails.
        if(qtt.trim().contains(" ")){
            ToastUtil.show(this,"Please enter the quantity");
            return;
        }

        if(qtt.equals("")){
            ToastUtil.show(this,"Please enter the quantity");
            return;
        }

        desc = edtContent.getText().toString().trim();

        // The trimmed description must be 20 to 4000 characters; the toast mentions only the
        // minimum.
        if (desc.equals("") || desc.length() < 20 || desc.length() > 4000) {
            ToastUtil.show(this,"Please enter the description at least 20 characters");
            return;
        }

        if(isContainChinese(desc)){
            ToastUtil.show(this,"Sorry , you have to enter English or integer numbers");
            return;
        }

        // Joins fids of real images, skipping the placeholder: fids 12 and 34 give "12,34,", and
        // the trailing comma is cut below.
        StringBuilder sb = new StringBuilder();
        if (images.size() > 0) {
            for (int i = 0; i <= images.size() - 1; i++) {
                if (!images.get(i).isAdd()) {
                    sb.append(images.get(i).getFid() + ",");
                }
            }
        }
        if(sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        image_ids = sb.toString();
        LogUtil.e("TAG","图片ID=="+image_ids+"||类别=="+catagory_id+"||valid_time=="+valid_time);

        quantity = qtt;
        String act_id ;
        // Only the first selected act is sent; the shared act list is cleared and C.hasAct records
        // whether one was chosen, with "0" sent when none was.
        if(newActBeanList.size() >0){
            act_id = newActBeanList.get(0).getTid();
            C.ActBeanList = null;
            C.hasAct = true;
        }else{
            C.hasAct = false;
            act_id = "0";
        }

        presenter.doPost(title,quantity,unit,valid_time,image_ids,desc,catagory_id,act_id);

    }

    /**
     * Looks for any character in U+4E00 to U+9FA5, the CJK Unified Ideographs block; one match is
     * enough to return true.
     */
    private boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    @Override
    public void onPostSuccess(Object response) {

        // The response must be JSON holding rfqid; if it does not, JSONException is caught and
        // printed and the form stays open.
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            LogUtil.e("TAG","Post Source Success == "+jsonObject.getString("rfqid"));
            // The shared category is cleared before leaving so a new form starts fresh.
            C.requestCategoryBean = null;
            HashMap<String,Object> params = new HashMap<String, Object>();
            params.put("rfqid",jsonObject.getString("rfqid"));
            startActivityWithParam( PostRequestActivity.this, PostSuccessActivity.class,params);
            finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostInquiry(Object response) {

    }

    @Override
    public void onUploadImageSuccess(UploadResult bean) {
        LogUtil.e("TAG","上传成功的返回=="+bean.toString());

        // Removes the placeholder, appends the result, reverses, then re-adds the placeholder
        // below two images. First upload: [add] to [A] to [A, add]. Second: [A, B] reversed to [B,
        // A], with no placeholder.
        image_ids = "";
        images.remove(addImage);
        images.add(bean);

        Collections.reverse(images);
        if(images.size() <2) {
            images.add(addImage);
        }
        // The adapter is emptied and refilled so the grid shows the reordered list.
        imageAdapter.clear();
        imageAdapter.addAll(images);

    }

    @Override
    public void onGetActListSuccess(List<ActBean> response) {
        LogUtil.e("TAG","展会列表=="+response.toString());
        // Replaces the list the act dialog is built from and also shares it through C.ActBeanList.
        actBeanList = response;
        C.ActBeanList = response;
    }
    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG","上传失败的返回=="+msg);
        // Only logs and closes the loading dialog if it is showing; no message reaches the user.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.gv_image:
                // Only the last cell responds: a placeholder there opens the picker (after
                // permissions), while a real image there means two are uploaded, so a toast shows.
                if (position == imageAdapter.getCount() - 1) {
                    if (!imageAdapter.getItem(position).isAdd()) {
                        ToastUtil.show(this,"you can only upload two images");
                    } else {
                        if (permissionChecker.isLackPermissions(PERMISSIONS)) {
                            permissionChecker.requestPermissions();
                        } else {
                            startPickPhoto();
                        }

                    }
                }
                break;

            case R.id.lv_act:
                //展会选择
                actAdapter.getItem(position).setSelect(!actAdapter.getItem(position).isSelect());
                actAdapter.notifyDataSetChanged();

                // Keeps newActBeanList in step with the flags: ticking appends, unticking removes.
                if(actAdapter.getItem(position).isSelect()){
                    newActBeanList.add(actAdapter.getItem(position));
                }else {
                    if(newActBeanList.contains(actAdapter.getItem(position))){
                        newActBeanList.remove(actAdapter.getItem(position));
                    }
                }

                break;
        }
    }


    private void startPickPhoto() {
        // One photo per pick, with a camera tile and five columns; the result arrives in
        // onActivityResult.
        new PickPhotoView.Builder(PostRequestActivity.this)
                .setPickPhotoSize(1)
                .setShowCamera(true)
                .setSpanCount(5)
                .start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled; the picker opens only if every requested permission was
        // granted, and a denial does nothing.
        if (requestCode == 0) {
            if (permissionChecker.hasAllPermissionsGranted(grantResults)) {
                startPickPhoto();
            }
        }
    }


    private void hideSoftKey(View view) {
        // Uses the given view's window token to close the keyboard for the current window.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }
}
