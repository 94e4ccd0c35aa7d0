/*
 * Screen shown after a product is published. It sets up a black back-arrow title bar, loads a
 * fixed drawable into the image, and offers three actions through onClick. Adding another product
 * opens photo selection and viewing the list opens the published-product screen; both also close
 * this screen. Tapping the image opens a web view and leaves this screen in place.
 */
package com.belbenix.modules.product;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.base.BaseActivity;
import com.belbenix.camera.SelectPhotoActivity;
import com.belbenix.modules.user.MyPublishProductActivity;
import com.belbenix.modules.webview.CustomWebView;
import com.belbenix.util.ActivityUtils;
import com.belbenix.widget.TitleBar;

import java.util.HashMap;

public class PublishSuccessActivity extends BaseActivity {

    TitleBar titleBar;

    ImageView iv_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_success);
        ButterKnife.bind(this);

        // Tapping the back icon only closes this screen.
        titleBar.setTitle(R.drawable.back_black, "", "Publish Detail", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        // Glide loads the local drawable asynchronously and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(R.drawable.image_trade).into(iv_image);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_product:
                startActivity(this, SelectPhotoActivity.class);
                finish();
                break;
            case R.id.btn_product_list:
                // Any existing list screen, reached through its static instance field, is finished
                // before a new one is started. Going back from the new list therefore does not
                // land on an older copy.
                if (MyPublishProductActivity.instance != null) {
                    MyPublishProductActivity.instance.finish();
                }
                startActivity(this, MyPublishProductActivity.class);
                finish();
                break;

            case R.id.iv_trade:
                // The web view gets the page path, an image address and the type flag isNotShare
                // in one parameter map. This screen is not finished, so going back returns here.
                HashMap<String, Object> map = new HashMap<>();
                map.put("urlPath", "http://act.pharmamarket.example/DGPM-935705305954914304.html?dtag=10001101040049");
                map.put("imageUrl", "https://b-ssl.duitang.com/uploads/item/201803/08/20180308180615_vYvCA.jpeg");
                map.put("type", "isNotShare");
                ActivityUtils.startActivityWithParam(this, CustomWebView.class, map);
                break;
        }
    }
}
