/*
 * Shows the signed-in user's profile from APP.getUserProfille() and lets them replace their
 * avatar. A tap on either avatar view checks camera and storage permissions, then opens
 * PickPhotoView for one image. The chosen image goes to the system crop screen, which writes a
 * square JPEG to the shared imageUri. The crop result is copied to a timestamped file, which the
 * presenter uploads. On success the returned URL is shown and the returned file id is sent in a
 * second presenter call.
 */
package com.belbenix.modules.user;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.ProfileBean;
import com.belbenix.bean.UploadResult;
import com.belbenix.modules.user.presenter.UploadPresenterImpl;
import com.belbenix.modules.user.view.UploadView;
import com.belbenix.util.BitmapUtils;
import com.belbenix.util.ImageManager;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.CircleTextImageView;
import com.belbenix.widget.TitleBar;
import com.werb.permissionschecker.PermissionChecker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import pickphotoview.PickPhotoView;

public class MyProfileActivity extends BaseMvpActivity<UploadView, UploadPresenterImpl>implements UploadView{


    /**
     * Set once in initView to a fixed temp.jpg at the external storage root. cropPic passes it to
     * the crop screen as the output target, and the crop result is decoded from it, so both steps
     * must use this same value.
     */
    Uri imageUri;
    CircleTextImageView ivHead;
    CircleImageView ivUserHead;
    TitleBar titleBar;
    TextView tvUsername;
    TextView tvCompany;
    TextView tvCountry;
    TextView tvPhone;
    TextView tvEmail;
    private PermissionChecker permissionChecker;
    /**
     * Both permissions are checked together. If either is missing, the picker is not opened
     * directly; it opens only from onRequestPermissionsResult once every permission is granted.
     */
    private  String[] PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Tells the crop result apart from the picker's PickPhotoView.PICK_PHOTO_DATA result in
     * onActivityResult.
     */
    private static final int REQUEST_CROP_PIC= 1001;
    ProfileBean user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Binding assigns all the view fields, so it must run before initView, which uses them
        // straight away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public UploadPresenterImpl initPresenter() {
        return new UploadPresenterImpl(this);
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "My Profile", 0, "",  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null);
        permissionChecker = new PermissionChecker(this);
        titleBar.setTitleColor(R.color.black);
        // The text fields are filled once here, but upDateHead reads APP.getUserProfille() again
        // on every call.
        user=APP.getUserProfille();
        tvUsername.setText(user.getName());
        tvCompany.setText(user.getCompany_name());
        tvCountry.setText(user.getCountry_name());
        tvPhone.setText(user.getTelphone());
        tvEmail.setText(user.getEmail());
        upDateHead();
        File outputImagefile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"temp.jpg");
        imageUri = Uri.parse("file://"+outputImagefile.getAbsolutePath());
    }

    /**
     * With no head image URL (null or empty), the letter avatar is shown, using the name's first
     * character upper-cased ("alice" gives "A"), or "D" when the name is empty. Otherwise the
     * image view is shown and the URL is loaded into it. Exactly one of the two views is visible
     * afterwards.
     */
    private void upDateHead() {
        if(APP.getUserProfille().getHeadimg()==null||APP.getUserProfille().getHeadimg().equals("")){
            ivHead.setVisibility(View.VISIBLE);
            ivUserHead.setVisibility(View.GONE);
            if(APP.getUserProfille().getName()!=null&&!APP.getUserProfille().getName().equals("")){
                ivHead.setText(APP.getUserProfille().getName().substring(0, 1).toUpperCase());
            }else{
                ivHead.setText("D");
            }
        }else{
            ivUserHead.setVisibility(View.VISIBLE);
            ivHead.setVisibility(View.GONE);
            ImageManager.getInstance().displayImage(APP.getUserProfille().getHeadimg(),ivUserHead,ImageManager.getImageOptions());
        }
    }


    /**
     * Both avatar views route here through the binding class, so either tap starts the same pick
     * flow.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user:
            case R.id.iv_user_head:
                if (permissionChecker.isLackPermissions(PERMISSIONS)) {
                    permissionChecker.requestPermissions();
                }else{
                    new PickPhotoView.Builder(this)
                            .setPickPhotoSize(1)
                            .setShowCamera(true)
                            .setSpanCount(5)
                            .start();
                }
                break;
        }
    }

    /**
     * Only request code 0 with every permission granted reopens the picker. A denial leaves the
     * screen unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 仅仅是添加一个PermissionsChecker的回调即可
        if (requestCode == 0 && permissionChecker.hasAllPermissionsGranted(grantResults)) {
            new PickPhotoView.Builder(this)
                    .setPickPhotoSize(1)
                    .setShowCamera(true)
                    .setSpanCount(5)
                    .start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("TAG", "requestCode="+requestCode+"||resultCode=="+resultCode);
        // Cancelled or failed results are ignored for both the picker and the crop screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == PickPhotoView.PICK_PHOTO_DATA) {
                // 获取选择返回的图片数据集合
                List<String> list  = (List<String>) data.getSerializableExtra("intent_img_list_select");
                LogUtil.e("TAG", list.toString());
                cropPic(list.get(0));
            }else if(requestCode==REQUEST_CROP_PIC){
                // The crop screen was asked not to return data, so the bitmap is read back from
                // imageUri instead of from the result intent.
                Bitmap bm = null;
                bm=BitmapUtils.decodeUriAsBitmap(imageUri);
                LogUtil.e("TAG", "裁剪=="+imageUri.getPath());
                byte[] bt=BitmapUtils.Bitmap2Bytes(bm);
                // A millisecond timestamp gives each upload its own name, e.g. 1234567890123.jpg.
                String imageName =System.currentTimeMillis()+ ".jpg";
                BitmapUtils.createFileWithByte(bt,imageName);
                // The file is looked up at the external storage root by the same name. Upload
                // starts only if it exists; otherwise nothing further happens.
                File file = new File(Environment.getExternalStorageDirectory(), imageName);
                if(file.exists()){
                   presenter.doUploadImage(file);
                }
            }
        }
    }
    /**
     * Requests a 1:1 crop scaled to 256x256 JPEG. The result is written to imageUri rather than
     * returned in the intent, and it comes back under REQUEST_CROP_PIC.
     */
    private void cropPic(String filename){
        File f =new File(filename);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getImageContentUri(MyProfileActivity.this,f), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 256);
        intent.putExtra("outputY", 256);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CROP_PIC);
    }
    /**
     * 根据文件地址，返回content类型的Uri
     * @param context
     * @param imageFile，文件对象
     * @return
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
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
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * The avatar switches to the uploaded URL at once, then the returned fid is submitted as a
     * separate presenter call. onSubmitHeadSuccess only logs the outcome.
     */
    @Override
    public void onUploadImageSuccess(UploadResult result) {
        LogUtil.e("TAG", "上传成功的返回=="+result.toString());
        ivUserHead.setVisibility(View.VISIBLE);
        ivHead.setVisibility(View.GONE);
        Glide.with(this).load(result.getUrl()).into(ivUserHead);
        presenter.doSubmitImage(String.valueOf(result.getFid()));
    }

    @Override
    public void onSubmitHeadSuccess(Object result) {
        LogUtil.e("TAG", "提交头像成功=="+result.toString());
    }

    @Override
    public void showLoading() {
        // loadingDialog is inherited from BaseMvpActivity; the presenter calls showLoading and
        // hideLoading around its requests.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String message) {
        LogUtil.e("TAG", "上传失败的返回=="+message);
        ToastUtil.show(this,message);
        // The dialog is dismissed only when it is showing, so an error that arrives after
        // hideLoading does nothing more.
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
}
