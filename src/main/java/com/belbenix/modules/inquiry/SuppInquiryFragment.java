/*
 * Collects an inquiry to a list of suppliers. The supplier list arrives as JSON in the fragment
 * arguments and is shown in lvProduct, and the user adds an email, a description and up to two
 * photos. Photos are picked through PickPhotoView, compressed into a file on external storage and
 * handed to the presenter for upload. Each UploadResult then replaces the add tile in the images
 * list, which is edited in step with the grid adapter. On send, the ids of uploaded images and the
 * suppliers' target ids are joined into comma-separated strings. Logged-out users go on to
 * InquiryContactActivity with these values, while logged-in users post through the presenter, and
 * onPostInquiry opens SendSuccessActivity.
 */
package com.belbenix.modules.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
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

public class SuppInquiryFragment extends BaseMvpFragment<PostView,PostPresenterImpl> implements PostView,AdapterView.OnItemClickListener {

    /**
     * Raw JSON of the supplier list, read from the "supplier" argument.
     */
    private String suppliers;
    /**
     * Suppliers to send the inquiry to; it stays null when no arguments were given, and the send
     * handler then refuses with a toast.
     */
    private ArrayList<InquiryCartBean> data;
    private QuickAdapter<InquiryCartBean> adapter;
    private QuickAdapter<UploadResult> imageAdapter;
    /**
     * Placeholder tile that opens the picker; it sits last in images and in the grid while fewer
     * than two photos are uploaded.
     */
    private UploadResult addImage;
    Button btnSend;
    EditText edtContent;
    ListViewForScrollView lvProduct;
    ScrollGridView gvImage;
    EditText edtEmail;

    /**
     * Uploaded photos plus, while there is room, addImage; every change is made here and in
     * imageAdapter together so both hold the same items.
     */
    private List<UploadResult> images = new ArrayList<>();
    /**
     * Comma-separated fids of the uploaded images; rebuilt on each send and reset whenever the
     * image set changes.
     */
    private String image_ids = "";
    private String products;
    /**
     * Comma-separated supplier target ids, filled by getItems just before sending.
     */
    private String item_to = "";
    /**
     * Set once the view is inflated, so lazyLoad can tell whether views exist.
     */
    private boolean isPrepared;

    @Override
    protected void lazyLoad() {
        // Does nothing until the view exists and the fragment is visible; after that it only logs.
        if (!isPrepared || !isVisible){
            return;
        } else{
            LogUtil.e("TAG","lazyLoad");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            suppliers = getArguments().getString("supplier");
            // Parses the argument as a JSON array of InquiryCartBean; the TypeToken keeps the
            // element type for Gson.
            data = new Gson().fromJson(suppliers, new TypeToken<List<InquiryCartBean>>() {
            }.getType());
            LogUtil.e("TAG","接收传递的商家=="+data.toString());
        }
    }

    @Override
    public PostPresenterImpl initPresenter() {
        return new PostPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marked here so lazyLoad sees a prepared fragment from now on.
        isPrepared = true;
        View rootView = inflater.inflate(R.layout.fragment_send_inquiry, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views are set before the lists are filled.
        initListView();
        initImages();
    }

    private void initListView() {
        // Prefills the email only for a logged-in user; otherwise the field is left for manual
        // entry.
        if (APP.isLogin()){
            ProfileBean bean = APP.getUserProfille();
            LogUtil.e("TAG","存储的UserInfo=="+bean.toString());
            edtEmail.setText(bean.getEmail());
        }
        adapter = new QuickAdapter<InquiryCartBean>(UIUtils.getContext(),R.layout.item_list_send_inquiry) {
            @Override
            protected void convert(BaseAdapterHelper helper, InquiryCartBean item) {
                ImageView view = helper.getView(R.id.iv_product);
                Glide.with(UIUtils.getContext())
                        .load(item.getImg())
                        .placeholder(R.drawable.placeholder_1_1)
                        .into(view);
                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_time,item.getAddtime());
            }
        };
        adapter.addAll(data);
        lvProduct.setAdapter(adapter);
    }

    private void initImages() {
        images.clear();
        LogUtil.e("TAG","init image select");
        // Asset-backed add tile, flagged with setAdd(true) so the grid hides its delete button and
        // the send loop skips it.
        addImage = new UploadResult();
        addImage.setUrl("file:///android_asset/"+"icon_add.png");
        addImage.setAdd(true);
        images.add(addImage);
        imageAdapter = new QuickAdapter<UploadResult>(UIUtils.getContext(),R.layout.item_grid_image) {
            @Override
            protected void convert(BaseAdapterHelper helper, UploadResult item) {
                ImageView imageView = helper.getView(R.id.iv_image);
                Glide.with(SuppInquiryFragment.this)
                        .load(item.getUrl())
                        .into(imageView);
                ImageView delView = helper.getView(R.id.iv_del);
                delView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                         // Deleting any photo makes the previously joined ids stale.
                         image_ids  = "";
                        // Restores the add tile before removing the item, so the grid keeps a
                        // picker slot: [r2, r1] becomes [r2, r1, add], then [r2, add] after
                        // deleting r1.
                        if(!imageAdapter.contains(addImage)){
                            images.add(addImage);
                            imageAdapter.add(addImage);
                        }
                        images.remove(item);
                        imageAdapter.remove(item);
                    }
                });
               if(item.isAdd()){
                   delView.setVisibility(View.GONE);
               }else{
                   delView.setVisibility(View.VISIBLE);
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


    @OnClick(R.id.btn_send)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Nothing can be sent without at least one supplier.
                if(data==null|| data.size()==0){
                    ToastUtil.show(getContext(),"no inquiry suppliers");
                    return;
                }
                StringBuilder builder = new StringBuilder();
                if(images.size()>0){
                    // Only uploaded images are collected; the add tile is skipped, and each id
                    // is followed by a comma.
                    for (int i=0;i<=images.size()-1;i++){
                        if(images.get(i).isAdd()){
                            continue;
                        }
                        builder.append(images.get(i).getFid()+",");
                    }
                }
                // Drops the trailing comma, so fids 11 and 12 give "11,12"; with no uploads the
                // string stays empty.
                if(builder.length()>0){
                    builder.deleteCharAt(builder.length()-1);
                }
                image_ids = builder.toString();
                // The trimmed email must pass StringUtils.isEmail; the empty branch simply goes
                // on.
                if(StringUtils.isEmail(edtEmail.getText().toString().trim())){
                }else{
                    ToastUtil.show(getContext(),"Email is invalid ...");
                    return;
                }
                // The trimmed description must be 20 to 4000 characters long; the toast mentions
                // only the lower bound.
                if(edtContent.getText().toString().trim().equals("")
                        ||edtContent.getText().toString().trim().length()<20
                        ||edtContent.getText().toString().trim().length()>4000){
                    ToastUtil.show(getContext(),"Please enter the description at least 20 characters");
                    return;
                }
                // Supplier ids are joined only after every check has passed.
                getItems();
                // Logged-out users are passed to InquiryContactActivity with the collected fields
                // in a map; the email and content go untrimmed.
                if(!APP.isLogin()){
                    LogUtil.e("TAG","item_to === "+item_to);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("cart_type","2");
                    map.put("content",edtContent.getText().toString());
                    map.put("item_to",item_to);
                    map.put("image_ids",image_ids);
                    map.put("email",edtEmail.getText().toString());
                    startActivityWithParam(getContext(),InquiryContactActivity.class,map);

                }else{
                    // Logged-in users post directly, with name and company taken from the stored
                    // profile; the first argument "2" matches cart_type in the logged-out map.
                    presenter.doPostInquirys("2",edtEmail.getText().toString(),
                            item_to,
                            edtContent.getText().toString(),
                            "3",
                            APP.getUserProfille().getName(),
                            APP.getUserProfille().getCompany_name(),
                            "0","","","",
                            image_ids);
                }
                break;
        }
    }

    private void getItems() {
        // Rebuilt from scratch so repeated sends don't append ids twice; target ids 5 and 7 give
        // "5,7," and then "5,7".
        item_to = "";
        if(data.size()>0){
            for (int i=0;i<data.size();i++){
                item_to = item_to+ data.get(i).getTarget_id()+",";
            }
        }
        if(!item_to.equals("")){
            item_to = item_to.substring(0,item_to.length()-1);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetActListSuccess(List<ActBean> results) {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a tap on the last grid cell matters, which is the add tile while it is present.
        if(position==imageAdapter.getCount()-1){
            // With two photos the add tile is gone and the last cell is a photo, so the tap only
            // warns about the limit.
            if(!imageAdapter.contains(addImage)){
                ToastUtil.show(getContext(),"you can only upload two images");
            }else{
                // Picks a single photo, which is why onActivityResult reads only the first path.
                new PickPhotoView.Builder(getActivity())
                        .setPickPhotoSize(1)
                        .setShowCamera(true)
                        .setSpanCount(5)
                        .start();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result Intent leaves the images unchanged.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (data == null) {
            return;
        }
        // result of the photo picker
        if (requestCode == PickPhotoView.PICK_PHOTO_DATA) {
            // Here data is the result Intent, which shadows the supplier list field.
            List<String> pathList = (List<String>) data.getSerializableExtra("intent_img_list_select");
            LogUtil.e("TAG",pathList.toString());
            // Compresses with 480 and 800 as the bounds passed to BitmapUtils before the bytes are
            // written to a .jpg file.
            Bitmap bitmap = BitmapUtils.compressImageFromFile(pathList.get(0), 480f, 800f);
            byte[] bytes = BitmapUtils.Bitmap2Bytes(bitmap);
            // Millisecond timestamps keep successive picks from reusing one file name.
            String fileName = System.currentTimeMillis()+".jpg";
            BitmapUtils.createFileWithByte(bytes,fileName);
            // Looks for the written file in the external storage root and uploads only if it is
            // found there.
            File result = new File(
                    Environment.getExternalStorageDirectory(),fileName);
            if(result.exists()){
                presenter.doUploadImage(result);
            }
        }
    }

    /**
     * 上传图片之后的返回
     * @param uploadResult
     */
    @Override
    public void onUploadImageSuccess(UploadResult uploadResult) {
        LogUtil.e("TAG","上传成功的返回=="+uploadResult.toString());
        // A new upload changes the image set, so stale joined ids are dropped.
        image_ids = "";
        // Worked example: [add] becomes [r1] after swapping the tile for the result, stays [r1]
        // when reversed and regains the tile as [r1, add]; a second upload gives [r1, r2],
        // reversed to [r2, r1], with no tile because two photos is the limit.
        images.remove(addImage);
        images.add(uploadResult);
        Collections.reverse(images);
        if(images.size()<2){
            images.add(addImage);
        }
        // Refills the adapter from images so the grid shows the new order.
        imageAdapter.clear();
        imageAdapter.addAll(images);
    }

    @Override
    public void onPostSuccess(Object result) {

    }

    @Override
    public void onPostInquiry(Object result) {
        // A successful inquiry post moves on to the success screen.
        startActivity(getContext(), SendSuccessActivity.class);

    }

    @Override
    public void showErrorMsg(String msg) {
        LogUtil.e("TAG","上传失败的返回=="+msg);
        ToastUtil.show(getContext(),msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("TAG","onDestroy==SupInquiryFragment");
    }
}
