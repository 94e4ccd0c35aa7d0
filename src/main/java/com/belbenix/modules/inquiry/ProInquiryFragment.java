/*
 * Shows the inquiry form for the products passed as a JSON string in the "product" argument, lets
 * the user attach up to two uploaded photos, and sends the inquiry. onCreate parses the argument
 * into data. onActivityCreated builds the product list and the photo grid. A photo picked from the
 * grid comes back through onActivityResult, is compressed and saved, then uploaded by the
 * presenter, and onUploadImageSuccess merges the result into images. On send, logged-in users post
 * through the presenter, while guests are forwarded with the form values to
 * InquiryContactActivity.
 */
package com.belbenix.modules.inquiry;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpFragment;
import com.belbenix.bean.ActBean;
import com.belbenix.bean.InquiryCartBean;
import com.belbenix.bean.ProfileBean;
import com.belbenix.bean.UploadResult;
import com.belbenix.modules.request.presenter.PostPresenterImpl;
import com.belbenix.modules.request.view.PostView;
import com.belbenix.util.BitmapUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.ScrollGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pickphotoview.PickPhotoView;

/**
 * Implements PostView so the presenter reports upload and send results here. Both lists register
 * it as item listener, but onItemClick only reacts to gv_image.
 */
public class ProInquiryFragment extends BaseMvpFragment<PostView,PostPresenterImpl> implements PostView,AdapterView.OnItemClickListener {


    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.lv_product)
    ListViewForScrollView lvProduct;
    @BindView(R.id.gv_image)
    ScrollGridView gvImage;
    @BindView(R.id.edt_email)
    EditText edtEmail;

    /**
     * Set in onCreateView; lazyLoad does nothing but log unless the view exists and the fragment
     * is visible.
     */
    private boolean isPrepared;
    private QuickAdapter<InquiryCartBean> adapter;
    private QuickAdapter<UploadResult> imageAdapter;
    /**
     * Parsed product list; stays null when the fragment has no arguments.
     */
    private ArrayList<InquiryCartBean> data;

    private String products;

    /**
     * Uploaded photos plus the addImage tile, which, when present, is always last because every
     * path appends it at the end. onItemClick relies on that by treating the last grid position as
     * the add tile.
     */
    private List<UploadResult> images = new ArrayList<>();
    /**
     * Placeholder "add" tile marked with isAdd; while imageAdapter contains it, another photo may
     * be picked.
     */
    private UploadResult addImage;
    /**
     * Comma-separated fids of the attached photos, rebuilt from images on each send.
     */
    private String image_ids = "";
    /**
     * Comma-separated target ids of the products, rebuilt by getItems before each send.
     */
    private String item_to = "";

    @Override
    protected void lazyLoad() {
        if(isPrepared && isVisible) {
            LogUtil.e("TAG","lazyLoad");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            products = getArguments().getString("product");
            Gson gson = new Gson();
            data = gson.fromJson(products, new TypeToken<List<InquiryCartBean>>() {}.getType());
            // Guests keep the parsed list in C.sendInquirys so SendSuccessActivity can delete
            // those cart rows after sending; logged-in users clear it so nothing is deleted.
            if (!APP.isLogin()){
                C.sendInquirys = data;
            }else {
                C.sendInquirys = null;
            }
            LogUtil.e("TAG","接收传递的产品=="+ data.toString());
        }
    }

    /**
     * Joins each product's target id with a trailing comma, then strips the last comma. Example:
     * ids 12 and 34 give "12,34," and then "12,34"; an empty list leaves "".
     */
    private void getItems() {
        item_to = "";
        if (data.size() > 0){
            for (int i = 0 ; i < data.size(); i++){
                item_to += (data.get(i).getTarget_id() + ",");
            }
        }
        if (!item_to.equals("")) {
            item_to = item_to.substring(0, item_to.length() - 1);
        }

    }

    @Override
    public PostPresenterImpl initPresenter() {
        return new PostPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isPrepared = true;
        View view = inflater.inflate(R.layout.fragment_send_inquiry, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListView();
        initImages();
    }

    @Override
    public void onResume() {
        super.onResume();
        image_ids = "";

    }

    private void initListView() {
        // A logged-in user's stored email is prefilled so only guests normally type it.
        if (APP.isLogin()){
            ProfileBean userProfille = APP.getUserProfille();
            LogUtil.e("TAG","存储的UserInfo=="+userProfille.toString());
            edtEmail.setText(userProfille.getEmail());
        }
        adapter = new QuickAdapter<InquiryCartBean>(UIUtils.getContext(),R.layout.item_list_send_inquiry) {
            @Override
            protected void convert(BaseAdapterHelper helper, final InquiryCartBean bean) {
                ImageView ivProduct = (ImageView) helper.getView(R.id.iv_product);
                Glide.with(UIUtils.getContext()).load(bean.getImg()).placeholder(R.drawable.placeholder_1_1).into(ivProduct);
                helper.setText(R.id.tv_title,bean.getTitle());
                helper.setText(R.id.tv_time,bean.getAddtime());
            }
        };
        adapter.addAll(data);
        lvProduct.setAdapter(adapter);
        lvProduct.setOnItemClickListener(this);
    }

    /**
     * Starts the grid with only the add tile, so a fresh form shows one tile and no photos.
     */
    private void initImages() {
        images.clear();
        LogUtil.e("TAG","init image select");
        addImage = new UploadResult();
        addImage.setUrl("file:///android_asset/icon_add.png");
        addImage.setAdd(true);
        images.add(addImage);
        imageAdapter = new QuickAdapter<UploadResult>(UIUtils.getContext(),R.layout.item_grid_image){
            @Override
            protected void convert(BaseAdapterHelper helper, final UploadResult bean) {
                ImageView image = (ImageView) helper.getView(R.id.iv_image);
                Glide.with(ProInquiryFragment.this).load(bean.getUrl()).into(image);
                final ImageView del = (ImageView) helper.getView(R.id.iv_del);
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The add tile is restored at the end before the photo is removed, so
                        // deleting one of two photos brings the tile back. images and imageAdapter
                        // are edited together to stay in step.
                        image_ids = "";
                        if (!imageAdapter.contains(addImage)){
                            images.add(addImage);
                            imageAdapter.add(addImage);
                        }
                        images.remove(bean);
                        imageAdapter.remove(bean);
                    }
                });
                // The add tile hides its delete icon so it cannot be removed.
                if (bean.isAdd()){
                    del.setVisibility(View.GONE);
                } else {
                    del.setVisibility(View.VISIBLE);
                }
            }
        };
        imageAdapter.addAll(images);
        gvImage.setAdapter(imageAdapter);
        gvImage.setOnItemClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.btn_send})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_send:
                // Checks run in order: products present, email valid, then description length.
                // Each failure shows a toast and stops the send.
                if (data == null || data.size() == 0){
                    ToastUtil.show(getContext(),"no inquiry product");
                    return;
                }
                StringBuilder s = new StringBuilder();
                if (images.size() > 0){
                    // Skips the add tile and joins the fids. Example: photos with fids 7 and 9
                    // give "7,9".
                    for (int j = 0 ; j <= images.size() - 1 ; j++){
                        if (!images.get(j).isAdd()){
                            s.append(images.get(j).getFid() + ",");
                        }
                    }
                }
                if (s.length() > 0){
                    s.deleteCharAt(s.length() - 1);
                }
                image_ids = s.toString();
                if (!StringUtils.isEmail(edtEmail.getText().toString().trim())){
                    ToastUtil.show(getContext(),"Email is invalid ...");
                    return;
                }
                // The trimmed description must be 20 to 4000 characters long. The untrimmed text
                // is what gets sent.
                if (edtContent.getText().toString().trim().equals("") ||
                        (edtContent.getText().toString().trim().length() < 20) ||
                        (edtContent.getText().toString().trim().length() > 4000)){
                    ToastUtil.show(getContext(),"Please enter the description at least 20 characters");
                    return;
                }

                //上传
                getItems();
                // Guests go to InquiryContactActivity with cart_type "1" and the form values.
                // Logged-in users post directly with their profile name and company, and
                // onPostInquiry then opens SendSuccessActivity.
                if (!APP.isLogin()){
                    LogUtil.e("TAG","item_to === "+ item_to);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("cart_type", "1");
                    map.put("content", edtContent.getText().toString());
                    map.put("item_to", item_to);
                    map.put("image_ids", image_ids);
                    map.put("email", edtEmail.getText().toString());
                    startActivityWithParam(getContext(), InquiryContactActivity.class, map);
                }else {
                    presenter.doPostInquirys("1",
                            edtEmail.getText().toString(),
                            item_to,
                            edtContent.getText().toString(),
                            "3",
                            APP.getUserProfille().getName(),
                            APP.getUserProfille().getCompany_name(),
                            "0","",
                            "", "",
                            image_ids);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.gv_image:
                // Only a tap on the last tile counts. If the add tile is gone, two photos are
                // already attached and a toast refuses; otherwise the picker opens for one photo
                // with camera allowed.
                if (position == imageAdapter.getCount() - 1){
                    if (!imageAdapter.contains(addImage)){
                        ToastUtil.show(getContext(),"you can only upload two images");
                    }else {
                        new PickPhotoView.Builder(getActivity())
                                .setPickPhotoSize(1)
                                .setShowCamera(true)
                                .setSpanCount(5)
                                .start();
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is a cancelled pick, and a missing intent carries no photo, so both return
        // early.
        if (resultCode == 0 ){       //0 取消
            return;
        }
        if (data == null){
            return;
        }
        switch (requestCode){
            case PickPhotoView.PICK_PHOTO_DATA:            //相册
                List<String> returnList = (List<String>) data.getSerializableExtra("intent_img_list_select");//返回图片的list
                LogUtil.e("TAG",returnList.toString());
                // Only the first picked path is used. It is compressed with the bounds 480 by 800,
                // written under a millisecond timestamp name, and uploaded only if that file is
                // then found in the external storage root.
                Bitmap bitmap = BitmapUtils.compressImageFromFile(returnList.get(0),480f, 800f);
                byte[] bytes = BitmapUtils.Bitmap2Bytes(bitmap);
                String time = System.currentTimeMillis()+ ".jpg";
                BitmapUtils.createFileWithByte(bytes,time);
                final File file = new File(Environment.getExternalStorageDirectory(), time);
                if (file.exists()){
                    presenter.doUploadImage(file);
                }

        }
    }

    @Override
    public void onUploadImageSuccess(UploadResult uploadResult) {
        LogUtil.e("TAG","上传成功的返回=="+uploadResult.toString());
        // Example: from [add], the first upload A gives [A], and since its size is below 2 the
        // tile is re-added, giving [A, add]. A second upload B gives [A, B], reversed to [B, A],
        // with no tile. The adapter is then refilled from images.
        image_ids = "";
        images.remove(addImage);
        images.add(uploadResult);
        Collections.reverse(images);
        if (images.size() < 2) {
            images.add(addImage);
        }
        imageAdapter.clear();
        imageAdapter.addAll(images);
    }

    @Override
    public void onPostSuccess(Object obj) {

    }

    @Override
    public void onGetActListSuccess(List<ActBean> data) {

    }

    @Override
    public void onPostInquiry(Object obj) {
        // Reached after a logged-in post succeeds.
        startActivity(getContext(), SendSuccessActivity.class);
    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG","上传失败的返回=="+ msg);
        ToastUtil.show(getContext(),msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("TAG","onDestroy==ProInquiryFragment");
    }
}
