/*
 * Screen for sending feedback. The user ticks one or more of four topic boxes, types text and
 * attaches up to five pictures. On submit each picture is compressed, uploaded and its returned id
 * collected, and the ids are posted with the topics and text. pathList is the shared model for the
 * picture grid: while it holds fewer than five pictures it ends with a fixed asset path that the
 * adapter draws as an add tile, and isHasFooter records whether that tile is present. Submission
 * runs onViewClicked, then uploadPicText, then one writeUrl per successful upload, and only the
 * writeUrl call that completes the batch calls uploadFeedback.
 */
package com.belbenix.modules.user;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.adapter.PicAdapter;
import com.belbenix.adapter.recylerviewadapter.MultiItemTypeAdapter;
import com.belbenix.app.APP;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.UploadImageInfo;
import com.belbenix.bean.UploadResult;
import com.belbenix.biz.FeedbackBiz;
import com.belbenix.biz.UploadBiz;
import com.belbenix.callbackresult.NetworkResult;
import com.belbenix.http.download.ProgressUIListener;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.listener.OnPartListener;
import com.belbenix.modules.feeds.CameraVideoActivity;
import com.belbenix.modules.feeds.ImagePagerActivity;
import com.belbenix.util.BitmapUtils;
import com.belbenix.util.ClickUtil;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.DialogView;
import com.werb.permissionschecker.PermissionChecker;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends NewBaseActivity implements MultiItemTypeAdapter.OnItemClickListener {

    TextView rightTitleTv;
    CheckBox check1Cb;
    CheckBox check2Cb;
    CheckBox check3Cb;
    CheckBox check4Cb;
    EditText contentEt;
    TextView countTv;
    RecyclerView picRcv;
    /**
     * Cap on real pictures in the grid. The album and returned-list branches of onActivityResult
     * compare against a literal 5, so a change here must be mirrored there.
     */
    private static final int MAX_PIC_NUM = 5;

    private List<String> pathList;
    private PicAdapter picAdapter;

    /**
     * True exactly when the last pathList entry is the add tile. onItemClick and every result
     * branch rely on this to tell the tile apart from a picture.
     */
    private boolean isHasFooter;
    private PopupWindow photoPopWindow;
    private PermissionChecker permissionChecker;
    private static final int REQUEST_ALBUM = 9997;
    /**
     * Both permissions are checked before the album opens.
     */
    private String[] PIC_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String KEY_PATH = "key_path";
    /**
     * Optional picture path passed in through newIntance; it becomes the first grid entry when
     * non-empty.
     */
    private String snapShotPath;


    /**
     * Opens the screen with an optional pre-attached picture; a null or empty path starts the grid
     * with only the add tile.
     */
    public static void newIntance(Context context, String path) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra(KEY_PATH, path);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        pathList = new ArrayList<>();
        loadPic();
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the untrimmed length against 500; for example "hi " displays 3/500.
                // Nothing here caps the input.
                countTv.setText(s.toString().length()+"/500");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * 加载图片
     */
    private void loadPic() {

        // Read once at setup, so the grid holds at most this single picture before the user adds
        // more.
        snapShotPath = getIntent().getStringExtra(KEY_PATH);
        if (!TextUtils.isEmpty(snapShotPath)) {

            pathList.add(snapShotPath);
        }
        // At this point pathList has zero or one entries, so the add tile is appended every time;
        // for example a snapshot gives [snapshot, tile] with isHasFooter true.
        if (pathList.size() < MAX_PIC_NUM) {
            isHasFooter = true;
            //添加加号图标
            pathList.add("file:///android_asset/ic_add.png");
        } else {
            isHasFooter = false;
        }
        picAdapter = new PicAdapter(this, pathList);
        picAdapter.setHasFooter(isHasFooter);
        picRcv.setAdapter(picAdapter);
        // Four columns, so a full grid of five pictures wraps to a second row.
        picRcv.setLayoutManager(new GridLayoutManager(this,4));
        picAdapter.setOnItemClickListener(this);
        picAdapter.setOnDeleteListener(new PicAdapter.OnDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                // Only a full grid (five pictures, no tile) needs a tile restored after a delete;
                // for example deleting one of five leaves four plus the tile. When a tile is
                // already present, removing a picture keeps it last.
                boolean isNeedAdd = false;
                if (!isHasFooter && pathList.size() == MAX_PIC_NUM) {
                    isNeedAdd = true;
                }
                pathList.remove(i);
                // Notified once after the removal and again after the tile is added, so the
                // adapter never renders an index past the list end.
                picAdapter.notifyDataSetChanged();
                if (isNeedAdd) {
                    //添加加号图标
                    pathList.add("file:///android_asset/ic_add.png");
                    //让Rcv最后的位置显示Footer
                    isHasFooter = true;
                    picAdapter.setHasFooter(isHasFooter);
                    picAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 底部弹窗
     */
    private void showPhotoPopWindow() {
        // Built lazily on first use and reused afterwards; its views and listeners are wired only
        // once.
        if (photoPopWindow == null) {
            photoPopWindow = new PopupWindow(mContext);
            photoPopWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            photoPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_photo, null);
            LinearLayout rootLly = contentView.findViewById(R.id.root_lly);
            LinearLayout cameraLly = contentView.findViewById(R.id.camera_lly);
            TextView albumTv = contentView.findViewById(R.id.album_tv);
            TextView cancelTv = contentView.findViewById(R.id.cancel_tv);

            rootLly.setOnClickListener(photoOnClickListener);
            cameraLly.setOnClickListener(photoOnClickListener);
            albumTv.setOnClickListener(photoOnClickListener);
            cancelTv.setOnClickListener(photoOnClickListener);
            photoPopWindow.setContentView(contentView);
            photoPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            photoPopWindow.setAnimationStyle(R.style.PopWindowAnimation);
            photoPopWindow.setOutsideTouchable(true);
            photoPopWindow.setFocusable(true);
            // Undoes the 0.4 dimming applied when the popup is shown, however the popup is closed.
            photoPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        // Guarding on isShowing keeps a second tap from dimming again or showing the popup twice.
        if (!photoPopWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.4f;
            getWindow().setAttributes(lp);
            photoPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * One listener serves the popup's root, camera, album and cancel views and dispatches on the
     * view id.
     */
    private View.OnClickListener photoOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The root spans the area around the option panel, so tapping it closes the popup.
                case R.id.root_lly:
                    photoPopWindow.dismiss();
                    break;
                case R.id.camera_lly://拍摄
                    CameraVideoActivity.newInstance(mContext, 1);
                    photoPopWindow.dismiss();
                    break;
                case R.id.album_tv://相册
                    //权限检测
                    permissionChecker = new PermissionChecker(FeedBackActivity.this);
                    if (permissionChecker.isLackPermissions(PIC_PERMISSIONS)) { //查看是否做到权限
                        permissionChecker.requestPermissions();
                    } else { //做到权限
                        loadAlbum();
                        photoPopWindow.dismiss();
                    }

                    break;
                case R.id.cancel_tv:
                    photoPopWindow.dismiss();
                    break;
            }
        }
    };

    /**
     * 进入相册
     */
    private void loadAlbum() {
        // The +1 offsets the add tile counted in pathList. For example two pictures plus the tile
        // give size 3 and 5 - 3 + 1 = 3, for five pictures in total. This is reached only from the
        // tile, so the tile is always present here.
        int maxSelectable = MAX_PIC_NUM - pathList.size() + 1;
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .captureStrategy(
                        new CaptureStrategy(true, "com.belbenix.fileprovider"))
                .theme(R.style.Matisse_Zhihu)
                .countable(true)
                .maxSelectable(maxSelectable)
                .spanCount(4)
                .capture(false)
                .showSingleMediaType(true)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_ALBUM);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is acted on. When all permissions are granted it follows the same
        // path as the direct album branch; otherwise it only sets the checker's title.
        if (requestCode == 0) {
            if (permissionChecker.hasAllPermissionsGranted(grantResults)) {
                loadAlbum();
                photoPopWindow.dismiss();
            } else {
                permissionChecker.setTitle("Permission Checker");
            }
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

        // With a tile the last position is the tile, so it opens the picker popup and hides the
        // keyboard first so the popup is not covered.
        if (isHasFooter) {
            if (position == pathList.size() - 1) {//点击加号

                hideKeyboard();
                showPhotoPopWindow();
            } else {
                // The viewer gets the pictures without the tile. Because the tile is last, the
                // clicked position indexes the same picture in this list.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < pathList.size() - 1; i++) {
                    list.add(pathList.get(i));
                }
                ImagePagerActivity.newInstance(this, list, position);
            }
        } else {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < pathList.size(); i++) {
                list.add(pathList.get(i));
            }
            ImagePagerActivity.newInstance(this, list, position);
        }

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch acts only on request 8888 with result 101. The "path" extra is added as a
        // picture only when the "url" extra is absent.
        if (requestCode == 8888 && resultCode == 101 && data != null) {
            String path = data.getStringExtra("path");
            String time = data.getStringExtra("url");
            if (time == null) {
                List<String> list = new ArrayList<>();
                list.add(path);
                List<String> originList = new ArrayList<>();
                // Copy the real pictures, leaving out the trailing tile if present, so the new
                // path is appended after them.
                if (isHasFooter) {
                    for (int i = 0; i < pathList.size() - 1; i++) {
                        originList.add(pathList.get(i));
                    }
                } else {
                    for (int i = 0; i < pathList.size(); i++) {
                        originList.add(pathList.get(i));
                    }
                }

                for (int i = 0; i < list.size(); i++) {
                    originList.add(list.get(i));
                }
                // For example three pictures plus the new one gives 4, so a tile is appended; four
                // plus one gives 5 and the grid is left without a tile.
                if (originList.size() < MAX_PIC_NUM) {
                    //添加加号图标
                    originList.add("file:///android_asset/ic_add.png");
                    //让Rcv最后的位置显示Footer
                    isHasFooter = true;
                } else {
                    isHasFooter = false;
                }
                // Footer state, list contents and the notify are updated together so the adapter
                // sees a consistent list.
                picAdapter.setHasFooter(isHasFooter);
                pathList.clear();
                pathList.addAll(originList);
                picAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_ALBUM) {
            // Matisse returns the selected files as paths, appended after the existing pictures in
            // selection order.
            List<String> selectPathList = Matisse.obtainPathResult(data);
            List<String> originList = new ArrayList<>();
            if (isHasFooter) {
                for (int i = 0; i < pathList.size() - 1; i++) {
                    originList.add(pathList.get(i));
                }
            } else {
                for (int i = 0; i < pathList.size(); i++) {
                    originList.add(pathList.get(i));
                }
            }
            for (int i = 0; i < selectPathList.size(); i++) {
                originList.add(selectPathList.get(i));
            }
            // maxSelectable in loadAlbum keeps this sum at five or fewer; for example two existing
            // plus three picked gives 5 and no tile.
            if (originList.size() < 5) {
                //添加加号图标
                originList.add("file:///android_asset/ic_add.png");
                //让Rcv最后的位置显示Footer
                isHasFooter = true;
            } else {
                isHasFooter = false;
            }
            picAdapter.setHasFooter(isHasFooter);
            pathList.clear();
            pathList.addAll(originList);
            picAdapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == 3333 && data != null) {
            // Replaces the whole grid with the list returned under "key_result", then re-adds the
            // tile by the same rule as the other branches.
            ArrayList<String> selectPathList = data.getStringArrayListExtra("key_result");
            pathList.clear();
            pathList.addAll(selectPathList);
            if (pathList.size() < 5) {
                //添加加号图标
                pathList.add("file:///android_asset/ic_add.png");
                //让Rcv最后的位置显示Footer
                isHasFooter = true;
            } else {
                isHasFooter = false;
            }
            picAdapter.setHasFooter(isHasFooter);
            picAdapter.notifyDataSetChanged();
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_title_tv:

                // 防以双击
                if (ClickUtil.isFastDoubelClick()) {

                    return;
                }
                // A logged-out user is sent to login and nothing is submitted.
                if (!APP.isLogin()) {
                    startActivity(this, LoginActivity.class);
                    return;
                }


                // Topics are sent as ids 1 to 4 in checkbox order; at least one must be ticked.
                List<Integer> mChooseList = new ArrayList<>();
                if (check1Cb.isChecked()) {
                    mChooseList.add(1);
                }
                if (check2Cb.isChecked()) {
                    mChooseList.add(2);
                }
                if (check3Cb.isChecked()) {
                    mChooseList.add(3);
                }
                if (check4Cb.isChecked()) {
                    mChooseList.add(4);
                }
                if (mChooseList.size() == 0) {
                    ToastUtil.show(this, "Please select a topic");
                    return;
                }

                String contentStr = contentEt.getText().toString().trim();
                if (TextUtils.isEmpty(contentStr)) {
                    ToastUtil.show(this, "Please enter your suggestions");
                    return;
                }
                // Feedback text containing Chinese characters is rejected.
                if (StringUtils.isContainChinese(contentStr)) {
                    ToastUtil.show(this, "Sorry , you have to enter English characters or integer numbers");
                    return;
                }

                List<String> list = new ArrayList<>();
                for (int i = 0; i < pathList.size(); i++) {
                    if (!pathList.get(i).startsWith("file://")) {
                        list.add(pathList.get(i));
                    }
                }
                if (list.size() > 0) {

                    // The loading dialog stays up until uploadFeedback finishes or an upload or
                    // the post reports an error.
                    showLoadingDialog();
                    uploadPicText();
                } else {
                    ToastUtil.show(this, "Please upload the pictures");
                    return;
                }

                break;
        }
    }


    /**
     * Shared between uploadPicText and writeUrl: the number of successful uploads so far and the
     * per-picture records that receive their returned ids.
     */
    private int mUploadImageCount = 0;
    private List<UploadImageInfo> mUploadImageInfos = new ArrayList<>();

    private void uploadPicText() {

        List<UploadImageInfo> uploadImageList = new ArrayList<>();

        for (int i = 0; i < pathList.size(); i++) {
            String filePath = pathList.get(i);

            if (filePath.startsWith("file://")) {
                continue;
            }

            // Each picture gets a temp name made of a random number, an underscore and the current
            // millisecond time, ending in .jpg. The name is used both for the local temp file and
            // as the upload key that writeUrl matches on.
            String randomStr = Long.toString((long) (Math.random() * 1000000000));
            String fileName = randomStr + "_" + System.currentTimeMillis() + ".jpg";
            UploadImageInfo uploadImageInfo = new UploadImageInfo();
            uploadImageInfo.setFileName(fileName);
            uploadImageInfo.setLocalPath(filePath);
            uploadImageList.add(uploadImageInfo);
        }


        // Reset before any upload starts so counts from an earlier submit attempt are not mixed
        // in.
        mUploadImageCount = 0;
        mUploadImageInfos.clear();

        // writeUrl fills in these clones, so mUploadImageInfos holds one entry per picture in grid
        // order, separate from the loop's own objects.
        for (int i = 0; i < uploadImageList.size(); i++) {
            UploadImageInfo uploadImageInfo = null;
            try {
                uploadImageInfo = (UploadImageInfo) uploadImageList.get(i).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            mUploadImageInfos.add(uploadImageInfo);
        }

        for (int i = 0; i < uploadImageList.size(); i++) {
            final UploadImageInfo uploadImageInfo = uploadImageList.get(i);


            LogUtil.e("Upload", "localPath=" + uploadImageInfo.getLocalPath());
            // Scaled with bounds 480 by 800, then written as bytes to a file under the temp name.
            Bitmap bitmap = BitmapUtils.compressImageFromFile(uploadImageInfo.getLocalPath(), 480f, 800f);
            byte[] bytes = BitmapUtils.Bitmap2Bytes(bitmap);
            BitmapUtils.createFileWithByte(bytes, uploadImageInfo.getFileName());


            // The upload reads the temp file at the external storage root under that name, which
            // is where this method expects createFileWithByte to have written it.
            final File file = new File(Environment.getExternalStorageDirectory(), uploadImageInfo.getFileName());
            UploadBiz.getInstance().uploadImage(uploadImageInfo.getFileName(), file,
                    new NetworkListener<UploadResult>() {
                        @Override
                        public void onSuccess(UploadResult uploadResult) {
                            // Success hands the file name and server-assigned url and id to
                            // writeUrl, which matches them to the right record.
                            writeUrl(uploadImageInfo.getFileName(), uploadResult.getUrl(), uploadResult.getFid());
                        }

                        @Override
                        public void onError(String code, String msg, UploadResult uploadResult) {
                            // A failed upload removes its temp file, closes the loading dialog and
                            // shows a toast. The counter is not advanced, so
                            // uploadFeedback is not called for this batch.
                            if (file.exists()) {
                                file.delete();
                            }
                            dismissLoadingDialog();
                            ToastUtil.show(FeedBackActivity.this, msg);
                        }
                    }
                    , new ProgressUIListener() {

                        @Override
                        public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {

                        }
                    });
        }
    }


    /**
     * Synchronized because upload callbacks may arrive on other threads. The count is raised once
     * per call, and the batch is complete when it equals the number of records.
     */
    private synchronized void writeUrl(String fileName, String url, long id) {
        mUploadImageCount++;
        for (int i = 0; i < mUploadImageInfos.size(); i++) {
            UploadImageInfo uploadImageInfo = mUploadImageInfos.get(i);
            // The temp file name is the key that links a callback to its record. The local temp
            // file is deleted once its upload has succeeded.
            if (fileName.equals(uploadImageInfo.getFileName())) {
                uploadImageInfo.setNetPath(url);
                uploadImageInfo.setNetId(id);
                File tempFile = new File(Environment.getExternalStorageDirectory(),
                        uploadImageInfo.getFileName());
                if (tempFile != null && tempFile.exists()) {
                    tempFile.delete();
                }
                // For example with three pictures, the third success in any order triggers the
                // post. The ids are gathered in grid order, not in completion order.
                if (mUploadImageCount == mUploadImageInfos.size()) {
                    List<Long> urlList = new ArrayList<>();
                    for (int j = 0; j < mUploadImageInfos.size(); j++) {
                        long urlPath = mUploadImageInfos.get(j).getNetId();
                        urlList.add(urlPath);
                    }

                    uploadFeedback(urlList);
                }
            }
        }
    }

    private void uploadFeedback(List<Long> imageList) {
            // Topics and text are read again at completion time, so a change made while uploads
            // were running is what gets posted.
            List<Integer> mChooseList = new ArrayList<>();
            if (check1Cb.isChecked()) {
                mChooseList.add(1);
            }
            if (check2Cb.isChecked()) {
                mChooseList.add(2);
            }
            if (check3Cb.isChecked()) {
                mChooseList.add(3);
            }
            if (check4Cb.isChecked()) {
                mChooseList.add(4);
            }

            String contentStr = contentEt.getText().toString().trim();

            // Submit stays disabled while the post is in flight and is re-enabled on either
            // outcome.
            rightTitleTv.setEnabled(false);
            FeedbackBiz.getInstance().postFeedback(mChooseList, contentStr, imageList, new NetworkListener<NetworkResult>() {
                @Override
                public void onSuccess(NetworkResult netWorkResult) {
                    System.out.println("11111111111111success");
                    rightTitleTv.setEnabled(true);
                    dismissLoadingDialog();
                    // The success dialog is built on the UI thread; both its OK button and its
                    // dismissal close the screen.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final DialogView success = new DialogView(mContext);
                            success.setTitle("Submit Successfully");
                            success.setContent("Thanks for your feedback");
                            success.setLeftText("OK");
                            success.showRightBtn(false);
                            success.setOnPartListenr(new OnPartListener() {
                                @Override
                                public void onLeftClick(View view) {
                                    success.dismiss();
                                    finish();
                                }

                                @Override
                                public void onRightClick(View view) {

                                }
                            });
                            success.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                            success.show();
                        }
                    });
                }

                @Override
                public void onError(String code, String msg, NetworkResult netWorkResult) {
                    // On failure the loading dialog closes and submit is re-enabled so the user
                    // can retry; a toast appears only for a non-empty message.
                    dismissLoadingDialog();
                    rightTitleTv.setEnabled(true);
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(FeedBackActivity.this, msg);
                    }
                }
            });

    }
}
