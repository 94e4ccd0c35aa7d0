/*
 * Screen for composing a feed post: a grid of picked images that starts with a single add tile, a
 * button that opens RecommendProductActivity, and a submit control that closes the screen.
 * initView only calls initImages, which builds the image list and its adapter and then wires the
 * grid and both button clicks.
 */
package com.belbenix.modules.feeds;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.bean.UploadResult;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态
 */

public class PostFeedsActivity extends NewBaseActivity implements AdapterView.OnItemClickListener {
    ScrollGridView gvImage;
    LinearLayout btnPost;
    TextView tvSubmit;
    private List<UploadResult> images = new ArrayList<>();
    private QuickAdapter<UploadResult> imageAdapter;
    /**
     * The add tile: an asset image flagged with setAdd(true), so convert hides its delete icon.
     */
    private UploadResult addImage;
    @Override
    public void initView() {
        initImages();
    }

    private void initImages() {
        images = new ArrayList<>();
        addImage = new UploadResult();
        addImage.setUrl("file:///android_asset/icon_add.png");
        addImage.setAdd(true);
        // Keeps the add tile only while fewer than nine entries are present; the list was just
        // replaced with an empty one, so the tile is always added here.
        if (images.size() < 9) {
            images.add(addImage);
        }
        // Each cell loads the item's URL with Glide, showing a placeholder until it arrives. The
        // delete icon is shown for real images and hidden on the add tile.
        imageAdapter = new QuickAdapter<UploadResult>(UIUtils.getContext(), R.layout.item_grid_image) {
            @Override
            protected void convert(BaseAdapterHelper helper, final UploadResult item) {
                final ImageView imageView = (ImageView) helper.getView(R.id.iv_image);
                Glide.with(PostFeedsActivity.this).load(item.getUrl()).placeholder(R.drawable.placeholder_1_1).into(imageView);
                ImageView ivDel = (ImageView) helper.getView(R.id.iv_del);
                if (item.isAdd()) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        };
        // The adapter receives the list's contents once, at this point, containing only the add
        // tile.
        imageAdapter.addAll(images);
        gvImage.setAdapter(imageAdapter);
        gvImage.setOnItemClickListener(this);
        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PostFeedsActivity.this,RecommendProductActivity.class);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feeds_post;
    }
}
