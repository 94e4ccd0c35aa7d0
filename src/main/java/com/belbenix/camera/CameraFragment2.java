/*
 * Inflates its layout, builds a horizontal photo strip over an empty list and handles the result
 * of the camera permission request identified by REQUEST_CAMERA_PERMISSION.
 */
package com.belbenix.camera;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.adapter.PhotoAdapter;
import com.belbenix.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CameraFragment2 extends BaseFragment {
    // Fragment tag名
    private static final String FRAGMENT_DIALOG = "dialog";
    private RecyclerView mRecyclerView;
    private FrameLayout photoContainer;
    private PhotoAdapter mAdapter;
    private List<String> photos;
    // 用于申请相机权限的请求码
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private Handler mBackgroundHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_camera2, container, false);
        ButterKnife.bind(this, view);
        // Unlike CameraFragment, views are looked up in this fragment's own inflated layout.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        photoContainer = (FrameLayout) view.findViewById(R.id.photo_container);
        initRecyclerView();  //初始化RecyclerView
        return view;
    }

    /**
     * photos starts empty and is handed to the adapter; no item click listener is registered here.
     */
    private void initRecyclerView() {
        photos = new ArrayList<>();
        mAdapter = new PhotoAdapter(getActivity(), photos);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for REQUEST_CAMERA_PERMISSION are handled and others are ignored. The
        // request must carry exactly one permission, so any other array length throws; a denial
        // only shows a toast and does not close the screen.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (permissions.length != 1 || grantResults.length != 1) {
                throw new RuntimeException("Error on requesting camera permission.");
            }
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), R.string.camera_permission_not_granted, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
