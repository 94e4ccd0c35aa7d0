/*
 * Lets the user post a new request prefilled from an existing one: the "bean" extra is parsed into
 * a SourceDetailBean that fills the name, quantity, description, unit, category and up to two
 * images. The user can change the unit through a popup, the validity date through a date picker,
 * the images through a photo picker whose result is uploaded by the presenter, and the acts
 * through a bottom sheet. submit() checks the text fields, joins the uploaded image ids and hands
 * everything to presenter.doPost. The presenter reports back through the PostView callbacks, which
 * update the image list, the act list or open PostSuccessActivity. The static fields of C carry
 * the chosen category and the act state between this screen and others.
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
import com.belbenix.bean.SourceDetailBean;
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pickphotoview.PickPhotoView;

public class PostSimilarRequestActivity extends BaseMvpActivity<PostView, PostPresenterImpl> implements PostView, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.gv_image)
    ScrollGridView gvImage;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.edt_quantity)
    EditText edtQuantity;
    @BindView(R.id.tv_sync)
    TextView tvSync;
    @BindView(R.id.layout_act)
    LinearLayout layoutAct;
    @BindView(R.id.iv_logo1)
    ImageView ivLogo1;
    @BindView(R.id.iv_logo2)
    ImageView ivLogo2;
    private QuickAdapter<Unit> adapter;
    private MorePopWindow morePopWindow;
    /**
     * Comma-joined fids of the uploaded images; submit() rebuilds it from images before each post.
     */
    private String image_ids = "";
    private List<Unit> units;
    private String title;
    private int catagory_id;
    private String valid_time;
    /**
     * Id of the chosen quantity unit, sent to doPost in place of the text shown in tvUnit.
     */
    private int unit;
    private String quantity;
    private String desc;
    private QuickAdapter<UploadResult> imageAdapter;
    /**
     * Backing list for the image grid, kept in step with imageAdapter; holds at most two real
     * images plus, when there is room, the addImage tile at the end.
     */
    private List<UploadResult> images = new ArrayList<>();
    /**
     * Placeholder tile marked isAdd(); it opens the photo picker when tapped and is skipped when
     * ids are joined.
     */
    private UploadResult addImage;
    /**
     * Acts from the presenter; starts as an empty list, so an act sheet opened before
     * onGetActListSuccess shows no rows.
     */
    private List<ActBean> actBeanList;
    private ListView lvAct;
    private QuickAdapter<ActBean> actAdapter;
    /**
     * Acts the user has ticked, in the order they were ticked; the first one's tid is what
     * submit() sends.
     */
    private List<ActBean> newActBeanList;
    private String beanStr;
    private SourceDetailBean sourceDetailBean;

    private PermissionChecker permissionChecker;
    private String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_request);
        ButterKnife.bind(this);
        // The bean must be parsed before initView(), because initData() and initImages() read
        // sourceDetailBean without null checks.
        if (getIntent()!=null){
            beanStr = getIntentParams(getIntent().getExtras()).get("bean").toString();
            sourceDetailBean = (SourceDetailBean) StringUtils.jsonToObj(beanStr,SourceDetailBean.class);
        }
        initView();
        LogUtil.e("TAG", "onCreate");
        actBeanList = new ArrayList<>();
        newActBeanList = new ArrayList<>();
        // Loads the act list asynchronously; the result arrives in onGetActListSuccess.
        presenter.doGetActList();
    }



    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.e("TAG", "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("TAG", "onResume");
        // A category chosen in CategoryActivity overrides the one copied from the bean;
        // onPostSuccess clears C.requestCategoryBean so it does not carry over to the next post.
        if (C.requestCategoryBean != null) {
            catagory_id = C.requestCategoryBean.getCid();
            tvCategory.setText(C.requestCategoryBean.getTitle_en());
        }
    }

    /**
     * Last date chosen in the picker, stored even when rejected as past; it becomes the picker's
     * starting date on the next open.
     */
    private Date currentDate;
    private Date today;



    @Override
    public PostPresenterImpl initPresenter() {
        return new PostPresenterImpl(this);
    }

    private void initView() {
        permissionChecker = new PermissionChecker(this);
        initData();
        initImages();
    }

    private void initData() {
       // valid_time is what doPost sends, so the shown text and the posted value start out the
       // same.
       valid_time=StringUtils.getTime(90);
        tvTime.setText(valid_time);

        edtName.setText(sourceDetailBean.getTitle());
        edtQuantity.setText(sourceDetailBean.getQuantity());
        edtContent.setText(sourceDetailBean.getDesc());
        // The bean keeps the category id as a string, so it must hold a plain integer or parseInt
        // throws here.
        catagory_id=Integer.parseInt(sourceDetailBean.getCategory_id());
        units = APP.getBaseData().getUnits().getRfq_quanty_unit();
        tvUnit.setText(sourceDetailBean.getQuanty_unit());
        // The unit id starts as the id of the listed unit whose text tvUnit shows (the first one
        // when none matches). It changes only when a unit is chosen in the popup.
        unit=units.get(0).getId();
        for (Unit u : units) {
            if (u.getVal().equals(sourceDetailBean.getQuanty_unit())) {
                unit = u.getId();
                break;
            }
        }
    }

    private void initImages() {
        LogUtil.e("TAG", "init image select");
        if (sourceDetailBean.getImages_url()!=null&&sourceDetailBean.getImages_url().size()>0){
            // Ids and URLs are paired by index, so the comma list needs at least as many entries
            // as there are URLs; for example "12,34" with two URLs gives fids 12 and 34.
            String[] ids = sourceDetailBean.getImage_ids().split(",");
            for (int i = 0; i <sourceDetailBean.getImages_url().size() ; i++) {
                UploadResult result = new UploadResult();
                result.setAdd(false);
                result.setUrl((String) sourceDetailBean.getImages_url().get(i));
                result.setFid(Long.parseLong(ids[i]));
                images.add(result);
            }
        }
        addImage = new UploadResult();
        addImage.setUrl("file:///android_asset/icon_add.png");
        addImage.setAdd(true);
        // Two images fill the grid, so the add tile only appears while there is room for another.
        if (images.size()<2){
            images.add(addImage);
        }
        imageAdapter = new QuickAdapter<UploadResult>(UIUtils.getContext(), R.layout.item_grid_image) {
            @Override
            protected void convert(BaseAdapterHelper helper, final UploadResult bean) {
                ImageView imageView = (ImageView) helper.getView(R.id.iv_image);
                Glide.with(PostSimilarRequestActivity.this).load(bean.getUrl()).into(imageView);
                ImageView ivDel = (ImageView) helper.getView(R.id.iv_del);
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deleting first brings the add tile back if it was hidden, then removes
                        // the image from both lists. For example [R, A] with A deleted becomes [R,
                        // A, add] and then [R, add].
                        image_ids="";
                        if (!imageAdapter.contains(addImage)){
                            images.add(addImage);
                            imageAdapter.add(addImage);
                        }
                        images.remove(bean);
                        imageAdapter.remove(bean);
                    }
                });
                // The add tile has no delete button, so it can never be removed this way.
                if (bean.isAdd()){
                    ivDel.setVisibility(View.GONE);
                }else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        };
        imageAdapter.addAll(images);
        gvImage.setAdapter(imageAdapter);
        gvImage.setOnItemClickListener(this);
    }

    /**
     * Builds a fresh unit list and popup on every tap. Picking a row sets both the visible text
     * and the unit id, and the window is dimmed to 0.8 until the popup is dismissed.
     */
    public void initmPopupWindowView() {
        ListView listView = new ListView(this);
        adapter = new QuickAdapter<Unit>(UIUtils.getContext(), R.layout.item_list_unit) {
            @Override
            protected void convert(BaseAdapterHelper helper, Unit bean) {
                helper.setText(R.id.tv_unit, bean.getVal());
            }
        };
        adapter.addAll(units);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvUnit.setText(units.get(position).getVal());
                unit = units.get(position).getId();
                morePopWindow.dismiss();
            }
        });
        morePopWindow = new MorePopWindow(this, listView, 2);
        morePopWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.8f);
        //添加pop窗口关闭事件
        morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        morePopWindow.showPopupWindow(tvUnit);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha from 0 (invisible) to 1 (opaque) for the whole activity window; the popup's
        // dismiss listener sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void showActDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = UIUtils.inflate(R.layout.layout_actlist_dialog);
        dialog.setContentView(view);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // On close, the logo row reflects the first two ticked acts; with three or more only two
        // logos show, and with none the row is hidden.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (newActBeanList.size() == 1) {
                    layoutAct.setVisibility(View.VISIBLE);
                    ivLogo1.setVisibility(View.VISIBLE);
                    Glide.with(PostSimilarRequestActivity.this).load(newActBeanList.get(0).getImg_url()).into(ivLogo1);
                    ivLogo2.setVisibility(View.GONE);
                } else if (newActBeanList.size() == 2) {
                    layoutAct.setVisibility(View.VISIBLE);
                    ivLogo1.setVisibility(View.VISIBLE);
                    ivLogo2.setVisibility(View.VISIBLE);
                    Glide.with(PostSimilarRequestActivity.this).load(newActBeanList.get(0).getImg_url()).into(ivLogo1);
                    Glide.with(PostSimilarRequestActivity.this).load(newActBeanList.get(1).getImg_url()).into(ivLogo2);
                } else if (newActBeanList.size() > 2) {
                    layoutAct.setVisibility(View.VISIBLE);
                    ivLogo1.setVisibility(View.VISIBLE);
                    ivLogo2.setVisibility(View.VISIBLE);
                    Glide.with(PostSimilarRequestActivity.this).load(newActBeanList.get(0).getImg_url()).into(ivLogo1);
                    Glide.with(PostSimilarRequestActivity.this).load(newActBeanList.get(1).getImg_url()).into(ivLogo2);
                } else {
                    layoutAct.setVisibility(View.GONE);
                    ivLogo1.setVisibility(View.GONE);
                    ivLogo2.setVisibility(View.GONE);
                }
            }
        });
        // The sheet is forced open to full height so the whole act list is visible at once.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        lvAct = (ListView) view.findViewById(R.id.lv_act);
        initActListView();
        dialog.show();
    }

    /**
     * The adapter wraps the same ActBean objects each time, so isSelect() ticks survive closing
     * and reopening the sheet. Taps go to this activity's onItemClick.
     */
    private void initActListView() {
        actAdapter = new QuickAdapter<ActBean>(UIUtils.getContext(), R.layout.item_list_act) {
            @Override
            protected void convert(BaseAdapterHelper helper, ActBean item) {
                ImageView imageView = (ImageView) helper.getView(R.id.iv_act_logo);
                Glide.with(PostSimilarRequestActivity.this).load(item.getImg_url()).into(imageView);
                if (item.isSelect()) {
                    helper.setBackgroundRes(R.id.layout_content, R.drawable.bg_boder_orign);
                    helper.setImageResourceID(R.id.iv_select, R.drawable.selected);
                } else {
                    helper.setBackgroundRes(R.id.layout_content, R.drawable.bg_boder_green);
                    helper.setImageResourceID(R.id.iv_select, R.drawable.not_selected);
                }
            }
        };
        actAdapter.addAll(actBeanList);
        lvAct.setAdapter(actAdapter);
        lvAct.setOnItemClickListener(this);
    }

    @OnClick({R.id.tv_category, R.id.tv_cancel, R.id.tv_submit, R.id.tv_time,R.id.tv_sync ,R.id.tv_unit})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_category:
                // The flag is set before CategoryActivity starts; the chosen category comes back
                // through C.requestCategoryBean in onResume.
                C.IsFromRequest = true;
                startActivity(PostSimilarRequestActivity.this, CategoryActivity.class);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.tv_sync:
                showActDialog();
                break;
            case R.id.tv_time:

                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        currentDate=date;
                        today=new Date();
                        // Dates earlier than now give -1. A date on today's calendar day is forced
                        // to 0, so picking today at 09:00 when it is 15:00 is still accepted.
                        int res = currentDate.compareTo(today);
                        // the current day counts as a valid date
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                        if (dayFormat.format(currentDate).equals(dayFormat.format(today))){
                            res = 0;
                        }

                        if(res == -1){
                            ToastUtil.show(PostSimilarRequestActivity.this,"You need to schedule your RFQ for some time in the future");
                        }else {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            valid_time = sdf.format(date);
                            tvTime.setText(valid_time);
                        }

                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setCancelText("cancel")
                        .setSubmitText("sure")
                        .setSubmitColor(R.color.main_text_color)//确定按钮文字颜色
                        .setCancelColor(R.color.second_text_color)//取消按钮文字颜色
                        .setSubCalSize(14)//确定和取消文字大小
                        .setContentSize(16)//滚轮文字大小
                        .setLabel("Year","Month","Day","Hour","Minute","Second")
                        .build();

                // The picker opens on the last picked date, or 90 days ahead if none was picked
                // yet.
                Calendar calendar =Calendar.getInstance();
                if(currentDate!=null){
                    calendar.setTime(currentDate);
                }else {
                    calendar.add(Calendar.DAY_OF_MONTH,90);
                }

                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.tv_unit:
                initmPopupWindowView();
                // The keyboard is hidden so it does not cover the popup anchored to tvUnit.
                hideSoftKey(tvUnit);
                break;
        }
    }

    private void hideSoftKey(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the image list unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (data == null) {
            return;
        }
        if (requestCode == PickPhotoView.PICK_PHOTO_DATA) {
            List<String> pathList = (List<String>) data.getSerializableExtra("intent_img_list_select");
            LogUtil.e("TAG", pathList.toString());
            // The picker is limited to one photo, so only the first path is used.
            String path = pathList.get(0);
            // The photo is scaled down within 480 by 800 before upload. It is saved under a name
            // made from the current time in milliseconds, and the upload only starts if that file
            // is found at the external storage root.
            Bitmap bitmap = BitmapUtils.compressImageFromFile(path, 480, 800);//宽，高
            byte[] bytes = BitmapUtils.Bitmap2Bytes(bitmap);
            String name = System.currentTimeMillis() + ".jpg";
            BitmapUtils.createFileWithByte(bytes, name);
            File file = new File(Environment.getExternalStorageDirectory(), name);
            if (file.exists()) {
                presenter.doUploadImage(file);
            }
        }
    }

    private void submit() {
        title = edtName.getText().toString().trim();
        if (title.equals("")) {
            ToastUtil.show(this, "product name is empty");
            return;
        }
        desc = edtContent.getText().toString().trim();
        if (desc.equals("")) {
            ToastUtil.show(this, "product description is empty");
            return;
        }
        String quantityText = edtQuantity.getText().toString().trim();
        if (quantityText.equals("")) {
            ToastUtil.show(this, "product quantity is empty");
            return;
        }

        // Ids are joined in grid order with the add tile skipped; fids 12 and 34 give "12,34", and
        // no images gives an empty string.
        image_ids = "";
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).isAdd()) {
                continue;
            }
            if (image_ids.equals("")) {
                image_ids += images.get(i).getFid();
            } else {
                image_ids += ("," + images.get(i).getFid());
            }
        }
        LogUtil.e("TAG", "图片ID==" + image_ids + "||类别==" + catagory_id + "||valid_time==" + valid_time);
        quantity = quantityText;
        String hasSelectAct;
        // Only the first ticked act's tid is posted, and "0" stands for no act; C.hasAct records
        // which case was sent.
        if (newActBeanList.size() > 0) {
            hasSelectAct = newActBeanList.get(0).getTid();
            C.ActBeanList=null;
            C.hasAct=true;
        }else {
            C.hasAct=false;
            hasSelectAct = "0";
        }
        presenter.doPost(title, quantity, unit, valid_time, image_ids, desc, catagory_id,hasSelectAct);
    }


    @Override
    public void onPostSuccess(Object t) {
        try {
            // The response must be JSON with an "rfqid" field. If parsing fails the trace is
            // printed and the user stays on this screen.
            JSONObject jsonObject = new JSONObject(t.toString());
            LogUtil.e("TAG", "Post Source Success == "+jsonObject.getString("rfqid"));
            C.requestCategoryBean = null;
            //跳转,并将获取的rfqid传递过去
            HashMap<String,Object> map = new HashMap<>();
            map.put("rfqid",jsonObject.getString("rfqid"));
            startActivityWithParam(PostSimilarRequestActivity.this, PostSuccessActivity.class,map);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadImageSuccess(UploadResult result) {
        LogUtil.e("TAG", "上传成功的返回==" + result.toString());
        // The add tile is removed, the new image appended and the list reversed so the newest
        // comes first, then the tile returns if there is room. For example [add] becomes [R, add],
        // while [A, add] becomes [R, A] with no tile.
        image_ids = "";
        images.remove(addImage);
        images.add(result);
        Collections.reverse(images);
        if (images.size()<2){
            images.add(addImage);
        }
        imageAdapter.clear();
        imageAdapter.addAll(images);
    }

    @Override
    public void onPostInquiry(Object t) {

    }

    @Override
    public void onGetActListSuccess(List<ActBean> actBeanList) {
        LogUtil.e("TAG", "展会列表==" + actBeanList.toString());
        this.actBeanList = actBeanList;
        // Also kept in C.ActBeanList for other screens; submit() clears it once an act has been
        // picked.
        C.ActBeanList = actBeanList;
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
        LogUtil.e("TAG", "上传失败的返回==" + msg);
        ToastUtil.show(this,msg);
        // Any loading dialog still showing is closed so a failed request does not leave the screen
        // blocked.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * One listener serves both the image grid and the act list, told apart by the parent view's
     * id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gv_image:
                // Only the last cell reacts. If it is a real image the grid is full; if it is the
                // add tile, the camera and storage permissions are requested first, or the picker
                // opens at once when they are already granted.
                if (position == imageAdapter.getCount() - 1) {
                    if (!imageAdapter.getItem(position).isAdd()) {
                        ToastUtil.show(this, "you can only upload two images");
                        return;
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
                // The tick is flipped on the ActBean itself, and newActBeanList gains or loses
                // that same object so it matches the ticks.
                actAdapter.getItem(position).setSelect(!actAdapter.getItem(position).isSelect());
                actAdapter.notifyDataSetChanged();
                if (actAdapter.getItem(position).isSelect()) {
                    newActBeanList.add(actAdapter.getItem(position));
                } else {
                    if (newActBeanList.contains(actAdapter.getItem(position))) {
                        newActBeanList.remove(actAdapter.getItem(position));
                    }
                }
                break;
            default:
                break;
        }
    }

    private void startPickPhoto() {
        // One photo per pick, with a camera cell, in five columns; the choice comes back in
        // onActivityResult under PickPhotoView.PICK_PHOTO_DATA.
        new PickPhotoView.Builder(this)
                .setPickPhotoSize(1)
                .setShowCamera(true)
                .setSpanCount(5)
                .start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The picker only opens on request code 0 when every permission was granted; otherwise
        // nothing happens and the user must tap the add tile again.
        if (requestCode == 0 && permissionChecker.hasAllPermissionsGranted(grantResults)) {
            startPickPhoto();
        }
    }
}
