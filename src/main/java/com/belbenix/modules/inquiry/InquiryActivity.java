/*
 * Composes a product inquiry: the product from the launch extras is shown as a one-row list, and
 * the user can attach up to two photos, which the presenter uploads one at a time. The images list
 * and the grid adapter are kept in step, and a placeholder add tile sits last while fewer than two
 * uploads exist. On submit the email and description are checked. A logged-in user's inquiry is
 * posted directly; a guest's fields are forwarded to InquiryContactActivity and this screen
 * finishes.
 */
package com.belbenix.modules.inquiry;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.ActBean;
import com.belbenix.bean.InquiryCartBean;
import com.belbenix.bean.ProfileBean;
import com.belbenix.bean.UploadResult;
import com.belbenix.modules.request.presenter.PostPresenterImpl;
import com.belbenix.modules.request.view.PostView;
import com.belbenix.util.BitmapUtils;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.ScrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pickphotoview.PickPhotoView;

/**
 * Implements PostView so the presenter can report loading, upload and post results back here, and
 * it handles grid taps as the item click listener.
 */
public class InquiryActivity extends BaseMvpActivity<PostView, PostPresenterImpl> implements PostView, AdapterView.OnItemClickListener {
    /**
     * Set to the most recently created instance in onCreate and cleared in its onDestroy.
     */
    public static InquiryActivity instance;

    /**
     * Assigned by InquiryActivity_ViewBinding during ButterKnife.bind in onCreate, so they are
     * null before that call.
     */
    TextView tvCancel;
    TextView btnSend;
    EditText edtContent;
    ListViewForScrollView lvProduct;
    ScrollGridView gvImage;
    EditText edtEmail;

    /**
     * Uploaded images in display order, plus the addImage placeholder at the end while fewer than
     * two are uploaded; every change here is mirrored into imageAdapter.
     */
    private List<UploadResult> images = new ArrayList<>();
    private QuickAdapter<InquiryCartBean> adapter;
    private QuickAdapter<UploadResult> imageAdapter;
    /**
     * Holds the single product row built from the launch extras; it is copied into the list
     * adapter once in initListView.
     */
    private ArrayList<InquiryCartBean> data = new ArrayList<>();
    public Dialog loadingDialog;
    private String cart_type;
    private String item_to = "";
    private String imageUrl;
    private String product_name;
    /**
     * Placeholder flagged with setAdd(true) that shows the add icon; it is skipped when building
     * image_ids, and its delete icon is hidden.
     */
    private UploadResult addImage;
    /**
     * Comma-separated upload fids, rebuilt from images on each submit and reset to empty whenever
     * the image set changes.
     */
    private String image_ids = "";
    private String products;

    @Override
    public PostPresenterImpl initPresenter() {
        return new PostPresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_similar);
        ButterKnife.bind(this);
        instance = this;
        if(getIntent() != null){
            HashMap<String, Object> params = getIntentParams(getIntent().getExtras());
            // Each extra is copied only if present, so a missing key leaves the field default:
            // null, or empty for item_to.
            if (params.get("cart_type") != null) {
                cart_type = params.get("cart_type").toString();
            }
            if (params.get("id") != null) {
                item_to = params.get("id").toString();
            }
            if (params.get("imageUrl") != null) {
                imageUrl = params.get("imageUrl").toString();
            }
            if (params.get("product_name") != null) {
                product_name = params.get("product_name").toString();
            }

            // The product row is added whenever an intent exists, even if the title or image
            // extras were missing.
            InquiryCartBean bean = new InquiryCartBean();
            bean.setTitle(product_name);
            bean.setImg(imageUrl);
            bean.setAddtime(StringUtils.getCurrentTime());
            data.add(bean);
            LogUtil.e("TAG", "接收传递的产品==>item_to=" + item_to + "imageUrl=" + imageUrl + "product_name=" + product_name);
        }
        initView();
        initListView();
        initImages();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points at this instance, so destroying
        // an older screen does not wipe a newer one's.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    private void initView() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingDialog = DialogUtils.getLoadingDialog(this);
    }


    private void initListView() {
        // Prefills the email from the stored profile only for a logged-in user.
        if (APP.isLogin()) {
            ProfileBean profileBean = APP.getUserProfille();
            if (APP.getUserProfille() != null) {
                edtEmail.setText(profileBean.getEmail());
            }
        }
        adapter = new QuickAdapter<InquiryCartBean>(UIUtils.getContext(), R.layout.item_list_send_inquiry) {
            @Override
            protected void convert(BaseAdapterHelper helper, InquiryCartBean item) {
                ImageView imageView = helper.getView(R.id.iv_product);
                Glide.with(UIUtils.getContext()).load(item.getImg()).placeholder(R.drawable.placeholder_1_1).into(imageView);
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, item.getAddtime());
            }
        };
        adapter.addAll(data);
        lvProduct.setAdapter(adapter);
    }

    private void initImages() {
        // Starts from just the placeholder, so the grid first shows a single add tile.
        images.clear();
        LogUtil.e("TAG", "init image select");
        addImage = new UploadResult();
        addImage.setUrl("file:///android_asset/icon_add.png");
        addImage.setAdd(true);
        images.add(addImage);
        imageAdapter = new QuickAdapter<UploadResult>(UIUtils.getContext(), R.layout.item_grid_image) {
            @Override
            protected void convert(BaseAdapterHelper helper, UploadResult item) {
                ImageView imageView = helper.getView(R.id.iv_image);
                Glide.with(InquiryActivity.this).load(item.getUrl()).into(imageView);
                final ImageView delView = helper.getView(R.id.iv_del);
                delView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restores the placeholder before removing the item, in both the list and
                        // the adapter; with two uploads [B, A], deleting A gives [B, add].
                        image_ids = "";
                        if (!imageAdapter.contains(addImage)) {
                            images.add(addImage);
                            imageAdapter.add(addImage);
                        }
                        images.remove(item);
                        imageAdapter.remove(item);
                    }
                });
                // The placeholder cannot be deleted, so its delete icon is hidden.
                if (item.isAdd()) {
                    delView.setVisibility(View.GONE);
                } else {
                    delView.setVisibility(View.VISIBLE);
                }
            }
        };
        imageAdapter.addAll(images);
        gvImage.setAdapter(imageAdapter);
        gvImage.setOnItemClickListener(this);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Joins the fid of every real upload with commas and drops the trailing comma,
                // e.g. fids 12 and 7 give "12,7"; with no uploads image_ids becomes empty.
                StringBuilder imagesBuilder = new StringBuilder();
                if (images.size() > 0) {
                    for (int i = 0; i <= images.size() - 1; i++) {
                        if (!images.get(i).isAdd()) {
                            imagesBuilder.append(images.get(i).getFid() + ",");
                        }
                    }
                }
                if (imagesBuilder.length() > 0) {
                    imagesBuilder.deleteCharAt(imagesBuilder.length() - 1);
                }
                image_ids = imagesBuilder.toString();
                // Checks run in order and only the first failure is shown: email present, email
                // format, trimmed description of 20 to 4000 characters, then no Chinese
                // characters. The untrimmed text is what gets sent.
                if (edtEmail.getText().toString().trim().equals("")) {
                    ToastUtil.show(this, "please input your email");
                } else if (!StringUtils.isEmail(edtEmail.getText().toString().trim())) {
                    ToastUtil.show(this, "Email is invalid ...");
                } else if (edtContent.getText().toString().trim().equals("") || edtContent.getText().toString().trim().length() < 20 || edtContent.getText().toString().trim().length() > 4000) {
                    ToastUtil.show(this, "Please enter the description at least 20 characters");
                } else if (StringUtils.isContainChinese(edtContent.getText().toString().trim())) {
                    ToastUtil.show(this, "Sorry , you have to enter English or integer numbers");
                } else {
                    // A logged-in user posts straight away with fixed codes "3" and "0", the
                    // profile name if there is one, and empty company and telephone fields.
                    if (APP.isLogin()) {
                        C.IsFromPostSimilar = true;
                        presenter.doPostInquirys(cart_type, edtEmail.getText().toString(), item_to, edtContent.getText().toString(), "3",
                                APP.getUserProfille() != null ? APP.getUserProfille().getName() : "", "0", "", "", "", "", image_ids);
                    } else {
                        // A guest is sent to InquiryContactActivity with these six values to add
                        // contact details, and this screen is finished.
                        LogUtil.e("TAG", "item_to === " + item_to);
                        C.IsFromPostSimilar = true;
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("cart_type", cart_type);
                        params.put("content", edtContent.getText().toString());
                        params.put("product_name", product_name);
                        params.put("item_to", item_to);
                        params.put("image_ids", image_ids);
                        params.put("email", edtEmail.getText().toString());
                        startActivityWithParam(this, InquiryContactActivity.class, params);
                        finish();
                    }
                }
                break;
        }
    }


    @Override
    public void onUploadImageSuccess(UploadResult result) {
        // Example: from [add], uploading A removes the placeholder, adds A, reverses to [A] and
        // re-adds the placeholder as [A, add]. Uploading B then gives [A, B], reversed to [B, A];
        // with two images no placeholder is re-added, which caps uploads at two.
        LogUtil.e("TAG", "上传成功的返回==" + result.toString());
        image_ids = "";
        images.remove(addImage);
        images.add(result);
        Collections.reverse(images);
        if (images.size() < 2) {
            images.add(addImage);
        }
        // Cleared and refilled so the grid mirrors the reordered list.
        imageAdapter.clear();
        imageAdapter.addAll(images);
    }

    @Override
    public void onPostSuccess(Object data) {

    }

    @Override
    public void onPostInquiry(Object data) {
        startActivity(this, SendSuccessActivity.class);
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
        ToastUtil.show(this, msg);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the last tile reacts to taps. When the placeholder is present it is always last, so
        // a tap there opens a single-photo picker with a camera option. When it is absent, two
        // images are already uploaded.
        if (position == imageAdapter.getCount() - 1) {
            if (!imageAdapter.contains(addImage)) {
                ToastUtil.show(this, "you can only upload two images");
            } else {
                new PickPhotoView.Builder(this)
                        .setPickPhotoSize(1)
                        .setShowCamera(true)
                        .setSpanCount(5).start();
            }
        }
    }

    @Override
    public void onGetActListSuccess(List<ActBean> Actbeans) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (data == null)
            return;
        switch (requestCode) {
            case PickPhotoView.PICK_PHOTO_DATA:
                // Only the first selected path is used. It is compressed and written out under a
                // timestamp file name, and it is uploaded only if a file by that name is found
                // under the external storage directory.
                List<String> list_imgPath = (List<String>) data.getSerializableExtra("intent_img_list_select");
                LogUtil.e("TAG", list_imgPath.toString());
                Bitmap bm = BitmapUtils.compressImageFromFile(list_imgPath.get(0), 480f, 800f);
                byte[] btArray = BitmapUtils.Bitmap2Bytes(bm);//把bitmap转byte[]
                String filePath = System.currentTimeMillis() + ".jpg";
                BitmapUtils.createFileWithByte(btArray, filePath);
                File file = new File(Environment.getExternalStorageDirectory(), filePath);
                if (file.exists()) {
                    presenter.doUploadImage(file);
                }
                break;
        }
    }
}
