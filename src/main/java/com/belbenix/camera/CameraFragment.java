/*
 * Camera screen that captures photos into a horizontal thumbnail strip and, from the right-click
 * listener, uploads them one after another through the presenter before handing the results to the
 * product publishing screen. photos holds local file paths; images and imageIds collect the
 * returned URLs and ids in the same order, driven by currentIndex and imageSize. Each upload
 * success starts the next upload, so uploads run in sequence; after the last one the lists either
 * go back as an activity result or forward to a new activity, chosen by the shared C.isAddImage
 * flag. A failure clears both lists and ends the chain.
 */
package com.belbenix.camera;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cjt2325.cameralibrary.JCameraViewEnhanced;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.DeviceUtil;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.belbenix.R;
import com.belbenix.adapter.PhotoAdapter;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpFragment;
import com.belbenix.bean.UploadResult;
import com.belbenix.modules.product.PublishProductActivity;
import com.belbenix.modules.product.presenter.UploadImagePresenterImpl;
import com.belbenix.modules.product.view.UploadImageView;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CameraFragment extends BaseMvpFragment<UploadImageView, UploadImagePresenterImpl> implements UploadImageView, PhotoAdapter.onItemClickListenr {
    private JCameraViewEnhanced jCameraView;
    private RecyclerView mRecyclerView;
    private FrameLayout photoContainer;
    private PhotoAdapter mAdapter;
    /**
     * Local file paths of captured photos in capture order; handed to mAdapter at construction,
     * and every change here is followed by notifyDataSetChanged.
     */
    private List<String> photos;
    /**
     * Count of photos fixed when an upload run starts; the chain stops once currentIndex reaches
     * it.
     */
    private int imageSize;
    /**
     * Server ids of uploaded photos, appended in upload order alongside images; cleared on resume
     * and on failure.
     */
    private List<String> imageIds = new ArrayList<>();
    private List<String> images = new ArrayList<>();
    private Dialog loadingDialog;
    /**
     * Index into photos of the upload in progress; reset to 0 at the start of each run and
     * incremented on each success.
     */
    private int currentIndex;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built only once and made non-cancelable, so the back key cannot dismiss it while the
        // upload chain is running.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.getLoadingDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_camera, container, false);
        ButterKnife.bind(this, view);
        jCameraView = (JCameraViewEnhanced) view.findViewById(R.id.jcameraview);
        // Looked up within jCameraView's subtree rather than the whole inflated view.
        mRecyclerView = (RecyclerView) jCameraView.findViewById(R.id.recyclerView);
        photoContainer = (FrameLayout) jCameraView.findViewById(R.id.photo_container);
        // Must run after mRecyclerView is assigned above and before the capture listener is set,
        // since that listener adds to photos and notifies mAdapter.
        initRecyclerView();  //初始化RecyclerView
        //设置视频保存路径
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        jCameraView.setFeatures(259);
        jCameraView.setTip("JCameraView Tip");
        //设置视频质量
        jCameraView.setMediaQuality(1600000);
        // Camera errors are only logged; a missing audio permission shows a toast.
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                Log.i("CJT", "camera error");
            }

            @Override
            public void AudioPermissionError() {
                Toast.makeText(getContext(), "给点录音权限可以?", Toast.LENGTH_SHORT).show();
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // C.ImageSize caps the strip: once photos holds that many, further captures are
                // not saved and only a toast is shown.
                if (photos.size() < C.ImageSize) {
                    // Shown on the first stored photo; onItemClick hides it again when the list
                    // empties.
                    photoContainer.setVisibility(View.VISIBLE);
                    //保存图片bitmap
                    String path = FileUtil.saveBitmap("JCamera", bitmap);
                    photos.add(path);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(getContext(), "Please upload up to 6 images");
                }
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                String path = FileUtil.saveBitmap("JCamera", firstFrame);
                Log.i("CJT", "url = " + url + ", Bitmap = " + path);
                Intent intent = new Intent();
                intent.putExtra("path", path);
            }
        });
        // Closing finishes the host activity, not just this fragment.
        jCameraView.setCloseClickListener(new ClickListener() {
            @Override
            public void onClick() {
                getActivity().finish();
            }
        });
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
            }
        });
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // With no photos nothing happens, so the dialog is never shown without an upload
                // to follow.
                if (!photos.isEmpty()) { //不为空
                    imageSize = photos.size();
                    currentIndex = 0;
                    loadingDialog.show();
                    // Only the first photo is uploaded here; onUploadImageSuccess continues the
                    // chain from currentIndex.
                    presenter.doUploadImage(new File(photos.get(currentIndex)));
                }
            }
        });
        Log.i("CJT", DeviceUtil.getDeviceModel());
        return view;
    }

    /**
     * Creates a fresh photos list, binds it to a horizontal strip and registers this fragment for
     * item clicks, which land in onItemClick.
     */
    private void initRecyclerView() {
        photos = new ArrayList<>();
        mAdapter = new PhotoAdapter(getActivity(), photos);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListenr(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any still-showing dialog, then drops the reference; onActivityCreated builds a
        // new one when it finds null.
        loadingDialog.cancel();
        loadingDialog = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts with empty upload results, so URLs and ids from an earlier run are
        // not sent with a new batch; the camera view is then resumed.
        images.clear();
        imageIds.clear();
        jCameraView.onResume();
    }

    @Override
    public UploadImagePresenterImpl initPresenter() {
        // The presenter receives this fragment as its UploadImageView, whose onUploadImageSuccess
        // and showErrorMsg are implemented below.
        return new UploadImagePresenterImpl(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the fragment pause to the camera view, mirroring the onResume call.
        jCameraView.onPause();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onItemClick(int position) {
        photos.remove(position);
        if (photos.size() == 0) {
            photoContainer.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadImageSuccess(UploadResult uploadResult) {
        LogUtil.e("TAG", "第" + currentIndex + "张==" + uploadResult.getUrl());
        images.add(uploadResult.getUrl());
        // Concatenating with an empty string turns the fid into text, so imageIds stays a list of
        // strings.
        imageIds.add(uploadResult.getFid() + "");
        //使用Result获取数据.然后保存
        currentIndex++;
        if (currentIndex < imageSize) {
            presenter.doUploadImage(new File(photos.get(currentIndex)));
        } else {
            loadingDialog.dismiss();
            // When the shared flag is set it is cleared first, then the lists are returned to the
            // caller with result code 1001 and the activity finishes; otherwise a new
            // PublishProductActivity is started with the same extras.
            if (C.isAddImage) {
                C.isAddImage = false;
                Intent intent = new Intent(getContext(), PublishProductActivity.class);
                intent.setClass(getContext(), PublishProductActivity.class);
                // The receiver gets the lists under these two keys; the casts hold because both
                // fields were created as ArrayList, which is Serializable.
                intent.putExtra("intent_img_list_select", (Serializable) images);
                intent.putExtra("imageIds", (Serializable) imageIds);
                getActivity().setResult(1001, intent);
                getActivity().finish();
            } else {
                Intent intent = new Intent();
                intent.setClass(getContext(), PublishProductActivity.class);
                intent.putExtra("intent_img_list_select", (Serializable) images);
                intent.putExtra("imageIds", (Serializable) imageIds);
                startActivity(intent);
                getActivity().finish();
            }
        }

    }

    @Override
    public void showErrorMsg(String msg) {
        // On failure a log line is written, no further upload is started, and the partial
        // results and the loading dialog are cleared so the user can retry or leave.
        LogUtil.e("TAG", "上传图片失败" + msg);
        images.clear();
        imageIds.clear();
        // The null check covers a failure reported after onDestroy has already released the
        // dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
