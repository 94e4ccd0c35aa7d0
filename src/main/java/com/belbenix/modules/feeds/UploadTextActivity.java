/*
 * Lets the user compose a post of text with up to nine photos or with one video, plus an optional
 * place, and publishes it. The launch intent sets the mode. In photo mode pathList feeds a
 * four-column grid through PicAdapter, and while it holds fewer than nine images it ends with a
 * plus placeholder that isHasFooter tracks; every add, delete and returned list must keep the two
 * in step. refreshStatus enables Send whenever there is something to post. Sending photos
 * compresses and uploads each image, and writeUrl counts the completions before uploadFeed posts
 * the feed; sending video chains the video upload, then the thumbnail upload, then uploadFeed.
 */
package com.belbenix.modules.feeds;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.PicAdapter;
import com.belbenix.adapter.recylerviewadapter.MultiItemTypeAdapter;
import com.belbenix.appsp.AppShareSp;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.LocationBean;
import com.belbenix.bean.UploadImageInfo;
import com.belbenix.bean.UploadResult;
import com.belbenix.biz.FeedsBiz;
import com.belbenix.biz.UploadBiz;
import com.belbenix.callbackresult.NetworkResult;
import com.belbenix.event.RefreshFeedListEvent;
import com.belbenix.http.download.ProgressUIListener;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.util.BitmapUtils;
import com.belbenix.util.ClickUtil;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.werb.permissionschecker.PermissionChecker;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles clicks on grid items through MultiItemTypeAdapter.OnItemClickListener, so onItemClick
 * receives adapter positions that include the plus placeholder when one is shown.
 */
public class UploadTextActivity extends NewBaseActivity implements MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.pic_rcv)
    RecyclerView picRcv;
    @BindView(R.id.thumnail_iv)
    ImageView thumnailIv;
    @BindView(R.id.del_video_iv)
    ImageView delVideoIv;
    @BindView(R.id.video_fly)
    FrameLayout videoFly;
    @BindView(R.id.add_video_iv)
    ImageView addVideoIv;
    @BindView(R.id.video_root_lly)
    LinearLayout videoRootLly;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.location_tv)
    TextView locationTv;


    private static final int REQUEST_GOOGLE_LOCATION = 9998;//google定位点选择
    private static final int REQUEST_BAIDU_LOCATION = 9999;//百度地图定位点选择
    private static final int REQUEST_ALBUM = 9997;

    private List<String> pathList;//加号占位用
    private PermissionChecker permissionChecker;

    private PicAdapter picAdapter; //九宫格图片适配器
    private PopupWindow photoPopWindow;

    private int mType = 1; //1正文图片，2视频

    private static String KEY_TYPE = "key_type";
    private static String KEY_IMAGES = "key_images";
    private static String KEY_VIDEO_THUMNAIL_PATH = "key_video_thumnail_path";
    private static String KEY_VIDEO_PATH = "key_video_path";

    /**
     * True exactly when the last entry of pathList is the plus placeholder asset. Every index
     * calculation that subtracts one from pathList.size() depends on this staying accurate.
     */
    private boolean isHasFooter;
    private String mVideoThumnailPath;
    private String mVideoPath;

    private LocationBean locationBean;//当前定位点


    /**
     * Copies of the images being uploaded, in grid order. writeUrl fills in their server ids, and
     * the feed is posted with the ids in this order.
     */
    private List<UploadImageInfo> mUploadImageInfos = new ArrayList<>();
    /**
     * Number of image uploads that have reported success in the current send. It is reset to zero
     * in uploadPicText before any upload starts.
     */
    private int mUploadImageCount = 0;


    /**
     * Entry point for video mode. The thumbnail path must be non-null, because initView builds a
     * File from it straight away.
     */
    public static void newInstance(Context context, int type, String videoThumnailPath, String videoPath) {
        Intent intent = new Intent(context, UploadTextActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_VIDEO_THUMNAIL_PATH, videoThumnailPath);
        intent.putExtra(KEY_VIDEO_PATH, videoPath);
        context.startActivity(intent);
    }

    /**
     * Entry point for photo mode. The images list must be present, since initView passes it to
     * addAll, and ArrayList.addAll throws on a null collection.
     */
    public static void newInstance(Context context, int type, ArrayList<String> images) {
        Intent intent = new Intent(context, UploadTextActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_IMAGES, images);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        // A missing extra falls back to 1, so any launch without a type opens in photo mode.
        mType = intent.getIntExtra(KEY_TYPE, 1);
        if (mType == 2) {
            titleTv.setText("Video");
            mVideoThumnailPath = intent.getStringExtra(KEY_VIDEO_THUMNAIL_PATH);
            mVideoPath = intent.getStringExtra(KEY_VIDEO_PATH);
            videoRootLly.setVisibility(View.VISIBLE);
            addVideoIv.setVisibility(View.GONE);
            picRcv.setVisibility(View.GONE);
            File file = new File(mVideoThumnailPath);
            Glide.with(this).load(file).into(thumnailIv);
        } else {
            titleTv.setText("Text/Photos");
            videoRootLly.setVisibility(View.GONE);
            picRcv.setVisibility(View.VISIBLE);
            pathList = new ArrayList<>();
            // The intent list is copied into a new list so that adding the placeholder and later
            // edits never touch the caller's list.
            pathList.addAll(intent.getStringArrayListExtra(KEY_IMAGES));
            if (pathList.size() == 0) {
                sendTv.setEnabled(false);
            } else {
                sendTv.setEnabled(true);
            }
            //当传递过来的param小于9的时候，需要自己去放9图布局的最后一个位置放一个加号,大于9则不需要
            if (pathList.size() < 9) {
                isHasFooter = true;
                pathList.add("file:///android_asset/ic_add.png");
            } else {
                isHasFooter = false;
            }
            picAdapter = new PicAdapter(UploadTextActivity.this, pathList);
            picAdapter.setHasFooter(isHasFooter);//当有加号的时候，需要自动设置true，不然不会最后一个item会加载成正常的图片而不是加号
            picRcv.setAdapter(picAdapter);
            picRcv.setLayoutManager(new GridLayoutManager(this, 4));
            picAdapter.setOnItemClickListener(this);
            //item的删除图标点击
            picAdapter.setOnDeleteListener(new PicAdapter.OnDeleteListener() {
                @Override
                public void onDeleteClick(int position) {
                    boolean containFooter = false;
                    // Only a grid that is full with no plus needs one added back. Example: nine
                    // images, delete index 4, then eight remain and the plus is appended as the
                    // ninth cell. When a plus already exists, removing a real image leaves it
                    // last, so nothing else changes.
                    if (!isHasFooter && pathList.size() == 9) {
                        containFooter = true;
                    }

                    pathList.remove(position);
                    picAdapter.notifyDataSetChanged();
                    if (containFooter) {
                        pathList.add("file:///android_asset/ic_add.png");
                        isHasFooter = true;
                        picAdapter.setHasFooter(isHasFooter);
                        picAdapter.notifyDataSetChanged();
                    }
                    refreshStatus();
                }
            });
        }
        // Runs after either branch so Send starts out matching the initial images, video and empty
        // text.
        refreshStatus();
        countTv.setText(String.format(getString(R.string.str_add_text_count), 0));
        // Each edit updates the character counter and re-evaluates Send, so clearing the text can
        // disable posting again.
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                countTv.setText(String.format(getString(R.string.str_add_text_count), editable.length()));

                refreshStatus();

            }
        });

    }

    /**
     * Enables Send when there is at least one real image, a video path, or non-blank text. In
     * photo mode the placeholder is not counted: [plus] alone with blank text gives size minus one
     * equal to zero, so Send is disabled, while [a, plus] enables it.
     */
    private void refreshStatus() {
        //正在描述
        String content = contentEt.getText().toString().trim();
        if (mType == 1) {
            if (isHasFooter) {
                if (pathList.size() - 1 == 0 && TextUtils.isEmpty(content)) {
                    sendTv.setEnabled(false);
                } else {
                    sendTv.setEnabled(true);
                }
            } else {
                if (pathList.size() == 0 && TextUtils.isEmpty(content)) {
                    sendTv.setEnabled(false);
                } else {
                    sendTv.setEnabled(true);
                }
            }

        } else {
            // Video mode looks only at the path string. After del_video_iv clears it to an empty
            // string, only text can keep Send enabled.
            if (TextUtils.isEmpty(mVideoPath) && TextUtils.isEmpty(content)) {
                sendTv.setEnabled(false);
            } else {
                sendTv.setEnabled(true);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_text;
    }


    /**
     * Hides the soft keyboard only when a focused view with a window token exists, so calling it
     * with nothing focused does nothing.
     */
    @Override
    protected void hideKeyboard() {
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (isHasFooter) {
            //点击的是加号图片，开启选择图片
            if (position == pathList.size() - 1) {
                hideKeyboard();
                showPhotoPopWindow();
            } else {
                ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < pathList.size() - 1; i++) {
                    urls.add(pathList.get(i));
                }
                ImagePagerActivity.newInstance(UploadTextActivity.this, urls, position);

            }
        } else {
            // Without a footer all nine entries are real images, so the whole list goes to the
            // pager.
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < pathList.size(); i++) {
                urls.add(pathList.get(i));
            }
            ImagePagerActivity.newInstance(UploadTextActivity.this, urls, position);
        }
    }


    /**
     * The popup is built once and reused. Showing it dims the activity window to 0.4 alpha, and
     * the dismiss listener restores 1.0, so every way of closing it, including a tap outside,
     * undims the screen.
     */
    private void showPhotoPopWindow() {
        if (photoPopWindow == null) {
            photoPopWindow = new PopupWindow(mContext);
            photoPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            photoPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_photo, null);
            LinearLayout root_lly = (LinearLayout) view.findViewById(R.id.root_lly);
            LinearLayout camera_lly = (LinearLayout) view.findViewById(R.id.camera_lly);
            TextView album_tv = (TextView) view.findViewById(R.id.album_tv);
            TextView cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);

            root_lly.setOnClickListener(photoOnClickListener);
            camera_lly.setOnClickListener(photoOnClickListener);
            album_tv.setOnClickListener(photoOnClickListener);
            cancel_tv.setOnClickListener(photoOnClickListener);
            photoPopWindow.setContentView(view);
            // The transparent background drawable together with setOutsideTouchable lets a touch
            // outside the popup dismiss it.
            photoPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000)); // 设置背景透明
            photoPopWindow.setAnimationStyle(R.style.PopWindowAnimation);// 设置动画
            photoPopWindow.setOutsideTouchable(true);
            photoPopWindow.setFocusable(true);
            photoPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                }
            });
        }

        // The isShowing guard stops a second tap on the plus from lowering the alpha again or
        // stacking another popup.
        if (!photoPopWindow.isShowing()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.4f;
            getWindow().setAttributes(lp);
            photoPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM  , 0, 0);
        }

    }

    /**
     * Handles the popup rows. The album row first checks camera and storage permissions; when they
     * are missing, the popup stays open until onRequestPermissionsResult opens the album and
     * dismisses it.
     */
    private View.OnClickListener photoOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.album_tv: // 相册
                    permissionChecker = new PermissionChecker(UploadTextActivity.this);
                    if (permissionChecker.isLackPermissions(PIC_PERMISSIONS)) {
                        permissionChecker.requestPermissions();
                    } else {
                        loadAlbum();
                        photoPopWindow.dismiss();
                    }
                    break;
                case R.id.camera_lly: // 摄像头拍照
                    CameraVideoActivity.newInstance(mContext, 1);
                    photoPopWindow.dismiss();
                    break;
                case R.id.cancel_tv: // 用户取消
                    photoPopWindow.dismiss();
                    break;
                // root_lly is the popup's whole content view, so a tap on its empty area closes
                // the popup as cancel does.
                case R.id.root_lly:
                    photoPopWindow.dismiss();
                    break;
            }
        }
    };

    /**
     * Location permissions, requested before picking a place from location_tv.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Camera and storage permissions for the album row. onRequestPermissionsResult tells this
     * request apart from the location one by the presence of WRITE_EXTERNAL_STORAGE.
     */
    private String[] PIC_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回录像或某一张拍照图
        if (requestCode == 8888 && resultCode == 101) {
            if (data != null) {
                String path = data.getStringExtra("path");
                String url = data.getStringExtra("url");
                // No url means a single photo path. It is appended after the real images, without
                // the old placeholder, and the plus is re-added only if the total stays under
                // nine. Example: [a, b, plus] plus a new photo c gives [a, b, c, plus].
                if (url == null) {
                    List<String> paths = new ArrayList<>();
                    paths.add(path);
                    List<String> lastpaths = new ArrayList<>();
                    if (isHasFooter) {
                        for (int i = 0; i < pathList.size() - 1; i++) {
                            lastpaths.add(pathList.get(i));
                        }
                    } else {
                        for (int i = 0; i < pathList.size(); i++) {
                            lastpaths.add(pathList.get(i));
                        }
                    }
                    for (int i = 0; i < paths.size(); i++) {
                        lastpaths.add(paths.get(i));
                    }
                    //当传递过来的param小于9的时候，需要自己去放9图布局的最后一个位置放一个加号,大于9则不需要
                    if (lastpaths.size() < 9) {
                        lastpaths.add("file:///android_asset/ic_add.png");
                        isHasFooter = true;
                    } else {
                        isHasFooter = false;
                    }
                    // The adapter's footer flag is set before the list is swapped and notified, so
                    // the rebuilt grid draws its last cell correctly.
                    picAdapter.setHasFooter(isHasFooter);//当有加号的时候，需要自动设置true，不然不会最后一个item会加载成正常的图片而不是加号
                    pathList.clear();
                    pathList.addAll(lastpaths);
                    picAdapter.notifyDataSetChanged();
                } else {
                    // A url marks a video. path becomes the thumbnail and url the video file, and
                    // the add-video button is hidden while the preview frame is shown.
                    videoFly.setVisibility(View.VISIBLE);
                    addVideoIv.setVisibility(View.GONE);
                    mVideoThumnailPath = path;
                    mVideoPath = url;
                    File file = new File(mVideoThumnailPath);
                    Glide.with(this).load(file).into(thumnailIv);
                }
                refreshStatus();
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_BAIDU_LOCATION) {//百度定位
            if (data != null) {
                // A missing bean leaves the label untouched. A bean without a location resets the
                // label to the hint text, hint colour and plain icon.
                locationBean = (LocationBean) data.getSerializableExtra("value");
                if (locationBean != null) {
                    if (locationBean.isHasLocation()) {
                        locationTv.setText(locationBean.getLocationName());
                        locationTv.setTextColor(getResources().getColor(R.color.colorEditText));
                        locationTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_upload_text_location_c), null, null, null);
                    } else {
                        locationTv.setText("Location");
                        locationTv.setTextColor(getResources().getColor(R.color.colorHintText));
                        locationTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_upload_text_location), null, null, null);
                    }
                    refreshStatus();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_GOOGLE_LOCATION) {//google定位
            if (data != null) {
                // The Places result is turned into a LocationBean. Appending an empty string
                // converts each CharSequence field to a String for the bean.
                Place place = PlacePicker.getPlace(data, this);
                locationBean = new LocationBean();
                locationBean.setHasLocation(true);
                locationBean.setLocationName(place.getName() + "");
                locationBean.setLocationAddr(place.getAddress() + "");
                locationBean.setLat(place.getLatLng().latitude);
                locationBean.setLon(place.getLatLng().longitude);
                locationBean.setLocationName(place.getName() + "");
                locationTv.setText(locationBean.getLocationName());
                locationTv.setTextColor(getResources().getColor(R.color.colorEditText));
                locationTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_upload_text_location_c), null, null, null);
                refreshStatus();
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_ALBUM) {
            // Merges album picks the same way as a camera photo. loadAlbum caps the selection so
            // the merged list reaches at most nine images. Example: [a, b, plus] plus three picks
            // gives five images and a plus.
            List<String> paths = Matisse.obtainPathResult(data);

            List<String> lastpaths = new ArrayList<>();
            if (isHasFooter) {
                for (int i = 0; i < pathList.size() - 1; i++) {
                    lastpaths.add(pathList.get(i));
                }
            } else {
                for (int i = 0; i < pathList.size(); i++) {
                    lastpaths.add(pathList.get(i));
                }
            }
            for (int i = 0; i < paths.size(); i++) {
                lastpaths.add(paths.get(i));
            }
            //当传递过来的param小于9的时候，需要自己去放9图布局的最后一个位置放一个加号,大于9则不需要
            if (lastpaths.size() < 9) {
                lastpaths.add("file:///android_asset/ic_add.png");
                isHasFooter = true;
            } else {
                isHasFooter = false;
            }
            picAdapter.setHasFooter(isHasFooter);//当有加号的时候，需要自动设置true，不然不会最后一个item会加载成正常的图片而不是加号
            pathList.clear();
            pathList.addAll(lastpaths);
            picAdapter.notifyDataSetChanged();
            refreshStatus();
        } else if (resultCode == RESULT_OK && requestCode == 3333) {
            if (data != null) {
                // The returned list replaces the grid entirely and must not contain the
                // placeholder, because one is appended here when fewer than nine paths come back.
                ArrayList<String> paths = data.getStringArrayListExtra("key_result");
                pathList.clear();
                pathList.addAll(paths);
                if (pathList.size() < 9) {
                    pathList.add("file:///android_asset/ic_add.png");
                    isHasFooter = true;
                } else {
                    isHasFooter = false;
                }
                picAdapter.setHasFooter(isHasFooter);
                picAdapter.notifyDataSetChanged();
                refreshStatus();

            }
        }
    }

    /**
     * Posts the feed itself, with type 1 for photos or type 2 for video, the server ids of
     * uploaded files, and the video id, which is 0 when there is none. Without a chosen place the
     * coordinates stay 0 and the name and address stay empty strings.
     */
    private void uploadFeed(final int type, List<Long> picListIds, long videoId) {
        //描述
        String content = contentEt.getText().toString().trim();
        double latitude = 0;
        double longitude = 0;
        String idName = "";
        String locationAddr = "";
        if (locationBean != null && locationBean.isHasLocation()) {
            latitude = locationBean.getLat();
            longitude = locationBean.getLon();
            idName = locationBean.getLocationName();
            locationAddr = locationBean.getLocationAddr();
        }
        FeedsBiz.getInstance().uploadFeeds(type, content, picListIds, videoId, latitude, longitude, idName, locationAddr, new NetworkListener<NetworkResult>() {
            @Override
            public void onSuccess(NetworkResult networkResult) {
                dismissLoadingDialog();
                // A non-empty server message is shown in place of the default success toast.
                // Either way the feed list is told to refresh and the screen closes.
                if (!TextUtils.isEmpty(networkResult.msg)) {
                    Toast.makeText(UploadTextActivity.this, networkResult.msg, Toast.LENGTH_LONG).show();
                } else {
                    ToastUtil.show(UploadTextActivity.this, "Post Successfully");
                }
                // The feed list is told to refresh before this screen closes. On error the dialog
                // is dismissed, the message is shown and the screen stays open.
                EventBus.getDefault().post(new RefreshFeedListEvent());
                finish();
            }

            @Override
            public void onError(String errorCode, String errorMessage, NetworkResult networkResult) {
                dismissLoadingDialog();
                ToastUtil.show(UploadTextActivity.this, errorMessage);
            }
        });
    }

    /**
     * Second step of a video post, run after the video upload succeeds. It uploads the thumbnail
     * under its own file name and then posts a type 2 feed whose picture list holds only the
     * thumbnail id, together with the video id.
     */
    private void uploadVideoThumnail(final long videoId) {
        // The upload name is the part after the last slash. Example: "/x/y/thumb.jpg" gives
        // "thumb.jpg"; a path with no slash gives lastIndexOf of -1, plus 1 is 0, so the whole
        // string is used.
        String fileSuffix = mVideoThumnailPath.substring(mVideoThumnailPath.lastIndexOf("/") + 1);
        final String fileNameSuffix = fileSuffix;
        File file = new File(mVideoThumnailPath);
        UploadBiz.getInstance().uploadImage(fileNameSuffix, file, new NetworkListener<UploadResult>() {
            @Override
            public void onSuccess(UploadResult uploadResult) {
                List<Long> picListIds = new ArrayList<>();
                picListIds.add(uploadResult.getFid());
                uploadFeed(2, picListIds, videoId);
            }

            @Override
            public void onError(String errorCode, String errorMessage, UploadResult uploadResult) {
                dismissLoadingDialog();
                ToastUtil.show(UploadTextActivity.this, errorMessage);
            }
        }, new ProgressUIListener() {
            @Override
            public void onUIProgressChanged(long bytesWrite, long contentLength, float percent, float speed) {

            }
        });
    }


    /**
     * 写入一个网址只需要一个
     *
     * @param fileName 本地图片的名字
     * @param url      网络地址
     */
    private synchronized void writeUrl(String fileName, String url, long fid) {
        mUploadImageCount++;
        for (int i = 0; i < mUploadImageInfos.size(); i++) {
            UploadImageInfo uploadImageInfo = mUploadImageInfos.get(i);
            if (fileName.equals(uploadImageInfo.getFileName())) {
                uploadImageInfo.setNetPath(url);
                uploadImageInfo.setNetId(fid);
                // The compressed copy in external storage is deleted once its upload is recorded,
                // leaving the user's original file alone.
                File file = new File(Environment.getExternalStorageDirectory(), uploadImageInfo.getFileName());
                if (file.exists()) {
                    file.delete();
                }
                if (mUploadImageCount == mUploadImageInfos.size()) {
                    //图片已经上传完毕,通知服务器发feed
                    List<Long> picListIds = new ArrayList<>();
                    for (int j = 0; j < mUploadImageInfos.size(); j++) {
                        picListIds.add(mUploadImageInfos.get(j).getNetId());
                    }
                    uploadFeed(1, picListIds, 0);
                }
            }
        }
    }


    /**
     * @方法功能描述:压缩图片并上传
     */
    private void uploadPicText() {
        List<UploadImageInfo> uploadImageInfoList = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            if (!pathList.get(i).startsWith("file://")) {
                String date = "" + (int) (Math.random() * 1E09);
                String fileNameSuffix = date + "_" + System.currentTimeMillis() + ".jpg";

                UploadImageInfo uploadImageInfo = new UploadImageInfo();
                uploadImageInfo.setFileName(fileNameSuffix);
                uploadImageInfo.setLocalPath(pathList.get(i));

                uploadImageInfoList.add(uploadImageInfo);
            }
        }

        mUploadImageCount = 0;
        mUploadImageInfos.clear();
        for (int i = 0; i < uploadImageInfoList.size(); i++) {
            UploadImageInfo uploadImageInfo = null;
            try {
                uploadImageInfo = (UploadImageInfo) uploadImageInfoList.get(i).clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            mUploadImageInfos.add(uploadImageInfo);
        }

        for (int i = 0; i < uploadImageInfoList.size(); i++) {
            final UploadImageInfo uploadImageInfo = uploadImageInfoList.get(i);
            LogUtil.e("Upload", "localPath=" + uploadImageInfo.getLocalPath());
            //压缩
            Bitmap bitmap = BitmapUtils.compressImageFromFile(uploadImageInfo.getLocalPath(), 480f, 800f);//按比例压缩
            byte[] bytes = BitmapUtils.Bitmap2Bytes(bitmap);
            BitmapUtils.createFileWithByte(bytes, uploadImageInfo.getFileName());
            final File file = new File(Environment.getExternalStorageDirectory(), uploadImageInfo.getFileName());
            UploadBiz.getInstance().uploadImage(uploadImageInfo.getFileName(), file, new NetworkListener<UploadResult>() {
                @Override
                public void onSuccess(UploadResult uploadResult) {
                    writeUrl(uploadImageInfo.getFileName(), uploadResult.getUrl(), uploadResult.getFid());
                }

                @Override
                public void onError(String errorCode, String errorMessage, UploadResult uploadResult) {
                    // A failed upload removes its compressed file, closes the loading dialog and
                    // shows the error. Uploads for the other images continue.
                    if (file.exists()) {
                        file.delete();
                    }
                    dismissLoadingDialog();
                    ToastUtil.show(UploadTextActivity.this, errorMessage);
                }
            }, new ProgressUIListener() {
                @Override
                public void onUIProgressChanged(long bytesWrite, long contentLength, float percent, float speed) {

                }
            });
        }
    }

    /**
     * First step of a video post. The video file is uploaded under the name after its last slash,
     * and on success its server id is passed to uploadVideoThumnail.
     */
    private void uploadVideo() {
        LogUtil.e("UploadTextActivity", "mVideoPath1==" + mVideoPath);
        String fileSuffix = mVideoPath.substring(mVideoPath.lastIndexOf("/") + 1);
        final String fileNameSuffix = fileSuffix;
        File file = new File(mVideoPath);
        System.out.println("33333333filesize=" + file.length());
        LogUtil.e("UploadTextActivity", "fileNameSuffix==" + fileNameSuffix);
        LogUtil.e("UploadTextActivity", "mVideoPath2==" + mVideoPath);
        showLoadingDialog();
        UploadBiz.getInstance().uploadVideo(fileNameSuffix, file, new NetworkListener<UploadResult>() {
            @Override
            public void onSuccess(UploadResult uploadResult) {
                //上传视频缩略图
                uploadVideoThumnail(uploadResult.getFid());
                LogUtil.e("UploadTextActivity", "上传视频成功==" + uploadResult.toString());
            }

            @Override
            public void onError(String errorCode, String errorMessage, UploadResult uploadResult) {
                dismissLoadingDialog();
                ToastUtil.show(UploadTextActivity.this, errorMessage);
                LogUtil.e("UploadTextActivity", "上传视频失败==" + errorMessage);
            }
        }, new ProgressUIListener() {
            @Override
            public void onUIProgressChanged(long bytesWrite, long contentLength, float percent, float speed) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean write = false;
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                write = true;
            }
        }
        if (requestCode == 0) {
            if (write) {
                if (permissionChecker.hasAllPermissionsGranted(grantResults)) {
                    loadAlbum();
                    photoPopWindow.dismiss();
                } else {
                    permissionChecker.setTitle("Permission Checker");
                }
            } else {
                if (permissionChecker.hasAllPermissionsGranted(grantResults)) {
                    location();
                } else {
                    permissionChecker.setTitle("Permission Checker");
                }
            }

        }
    }


    @OnClick({R.id.add_video_iv, R.id.send_tv, R.id.del_video_iv, R.id.location_tv, R.id.video_fly, R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_video_iv://添加视频
                CameraVideoActivity.newInstance(this, 2);
                break;
            case R.id.del_video_iv://删除视频
                // Clearing both paths to empty strings makes refreshStatus and send_tv treat the
                // post as having no video.
                mVideoThumnailPath = "";
                mVideoPath = "";
                videoFly.setVisibility(View.GONE);
                addVideoIv.setVisibility(View.VISIBLE);
                refreshStatus();
                break;
            case R.id.video_fly:
                LocalVideoPlayerActivity.newInstance(this, mVideoPath);
                break;
            // Text flagged by StringUtils.isContainChinese blocks the send. Photo mode uploads the
            // images when any real path exists, otherwise it posts the text alone; video mode
            // uploads the video only when both the video and thumbnail paths are set, otherwise it
            // posts the text alone. With nothing to post, a toast is shown instead.
            case R.id.send_tv:
                //先上传图片,获取图片地址
                String content = contentEt.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    if (StringUtils.isContainChinese(content)) {
                        ToastUtil.show(UploadTextActivity.this, "Sorry , you have to enter English characters or integer numbers");
                        return;
                    }
                }
                if (mType == 1) {
                    List<String> uploadFileList = new ArrayList<>();
                    for (int i = 0; i < pathList.size(); i++) {
                        if (!pathList.get(i).startsWith("file://")) {
                            uploadFileList.add(pathList.get(i));
                        }
                    }
                    if (uploadFileList.size() != 0) {
                        showLoadingDialog();
                        uploadPicText();
                    } else {
                        if (!TextUtils.isEmpty(contentEt.getText().toString().trim())){
                            showLoadingDialog();
                            // A text-only post sends an empty id list and video id 0 directly,
                            // with no upload step.
                            uploadFeed(1, new ArrayList<Long>(), 0);
                        }else {
                            ToastUtil.show(this, "please enter text or image");
                        }
                    }


                } else if (mType == 2) {
                    if (!TextUtils.isEmpty(mVideoPath) && !TextUtils.isEmpty(mVideoThumnailPath)){
                        showLoadingDialog();
                        uploadVideo();
                    }else {
                        if (!TextUtils.isEmpty(contentEt.getText().toString().trim())){
                            showLoadingDialog();
                            uploadFeed(2, new ArrayList<Long>(), 0);
                        }else {
                            ToastUtil.show(this, "please enter text or video");
                        }
                    }


                }
                break;


            case R.id.location_tv:
                // ClickUtil.isFastDoubelClick drops a repeated tap, so a quick double tap does not
                // open the picker twice.
                if (ClickUtil.isFastDoubelClick()) {
                    return;
                }
                permissionChecker = new PermissionChecker(UploadTextActivity.this);
                if (permissionChecker.isLackPermissions(PERMISSIONS)) {
                    permissionChecker.requestPermissions();
                } else {
                    location();
                }

                break;

            case R.id.back_iv:
                finish();
                break;

        }
    }

    private void loadAlbum() {
        // With a plus shown, pathList.size() is the image count plus one, so max equals nine minus
        // the image count. Example: [a, b, c, plus] has size 4, which gives 9 - 4 + 1 = 6 more
        // picks.
        int max = 9 - pathList.size() + 1;

        Matisse.from(this)
                .choose(MimeType.ofImage())
                .captureStrategy(new CaptureStrategy(true, "com.belbenix.fileprovider"))//参数2为FileProvider authorities
                .theme(R.style.Matisse_Zhihu)//主题
                .countable(true)//有序选择图片 123456...
                .maxSelectable(max)
                .spanCount(4)
                .capture(false)
                .showSingleMediaType(true)//单独选择图片或视频时，是否显示其它类型，false则显示
                .imageEngine(new GlideEngine())//图片加载引擎
                .forResult(REQUEST_ALBUM);
    }


    private void location() {
        // A country code from AppShareSp selects the picker. Empty, "CN", "DEV" or "BETA" open
        // BelbeNixLocationActivity with REQUEST_BAIDU_LOCATION; any other code opens the Google
        // Places picker with REQUEST_GOOGLE_LOCATION.
        String locationCountry = AppShareSp.getLocationByIp();
        LogUtil.e("UploadTextActivity", "locationCountry=" + locationCountry);
        if (!TextUtils.isEmpty(locationCountry)) {
            if (locationCountry.equals("CN") || locationCountry.equals("DEV") || locationCountry.equals("BETA")) {
                Intent intent = new Intent(UploadTextActivity.this, BelbeNixLocationActivity.class);
                startActivityForResult(intent, REQUEST_BAIDU_LOCATION);
            } else {
                try {
                    PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                    Intent intent = builder.build(UploadTextActivity.this);
                    startActivityForResult(intent, REQUEST_GOOGLE_LOCATION);
                } catch (GooglePlayServicesRepairableException e) {
                    Intent intent = new Intent(UploadTextActivity.this, BelbeNixLocationActivity.class);
                    startActivityForResult(intent, REQUEST_BAIDU_LOCATION);
                    GooglePlayServicesUtil.getErrorDialog(e.getConnectionStatusCode(), UploadTextActivity.this, 0);
                } catch (GooglePlayServicesNotAvailableException e) {
                    Intent intent = new Intent(UploadTextActivity.this, BelbeNixLocationActivity.class);
                    startActivityForResult(intent, REQUEST_BAIDU_LOCATION);
                    ToastUtil.show(UploadTextActivity.this, "Google Play Service is no available");
                }
            }
        } else {
            Intent intent = new Intent(UploadTextActivity.this, BelbeNixLocationActivity.class);
            startActivityForResult(intent, REQUEST_BAIDU_LOCATION);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }


}
