/*
 * Shows a full-screen, swipeable gallery of the AlbumImageBean list from the launching intent,
 * opening at the page its "index" extra names. The adapter inflates each page on first use and
 * keeps it in cacheView by position, so later visits re-attach the same view. Tapping a picture
 * closes the activity. Its download button has Glide fetch the image as encoded bytes and passes
 * them to savaBitmap, which writes the file and asks for a media scan only if the write succeeded.
 */
package com.belbenix.modules.request;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belbenix.R;
import com.belbenix.base.BaseActivity;
import com.belbenix.bean.AlbumImageBean;
import com.belbenix.util.ImageManager;
import com.belbenix.util.LogUtil;
import com.belbenix.util.UIUtils;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class AlbumPagerActivity extends BaseActivity {

    private ViewPager mPager;

    /**
     * Page views keyed by position. They are filled lazily in instantiateItem and never cleared,
     * so each page is inflated at most once per activity.
     */
    private SparseArray<View> cacheView;
    private ViewGroup containerTemp;
    /**
     * The page shown first, read from the "index" extra.
     */
    private int index;
    private ArrayList<AlbumImageBean> images;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view_pager);
        if (getIntent() != null) {
            // The extras must hold an "images" list and an "index" value. The list cast is
            // unchecked, and the index is unboxed, so a missing "index" throws.
            HashMap<String, Object> params = getIntentParams(getIntent().getExtras());
            this.images = (ArrayList)params.get("images");
            this.cacheView = new SparseArray(images.size());
            this.index = (int)params.get("index");
        }
        LogUtil.e("TAG", "images==>" + images.toString());
        LogUtil.e("TAG", "index==>" + index);
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(new PagerAdapter() {

            @Override public int getCount() {
                return images.size();
            }

            // Looks in the cache first. On a miss it inflates the layout and wires the text, tap
            // and download handlers. In both cases it attaches the view and returns it as the page
            // key.
            @Override public Object instantiateItem(final ViewGroup container, final int position) {
                if (containerTemp == null) {
                    containerTemp = container;
                }
                View cache = cacheView.get(position);
                if (cache == null) {
                    cache = UIUtils.inflate(R.layout.layout_album_preview);
                    ImageView iv = (ImageView)cache.findViewById(R.id.iv_album);
                    TextView tv_desc = (TextView)cache.findViewById(R.id.tv_desc);
                    // A null description leaves the layout's default text in place.
                    if (images.get(position).getDescription() != null) {
                        tv_desc.setText(images.get(position).getDescription());
                    }
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(final View v) {
                            finish();
                        }
                    });
                    ImageManager.getInstance()
                        .displayImage(images.get(position).getImage_path(), iv,
                            ImageManager.getImageOptions());
                    ImageView iv_download = (ImageView)cache.findViewById(R.id.iv_download);
                    iv_download.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            // Reloads the image by its path instead of reading the ImageView,
                            // using the captured position, so it saves the picture of the page it
                            // was built for.
                            Glide.with(AlbumPagerActivity.this)
                                .load(images.get(position).getImage_path())
                                .asBitmap()
                                .toBytes()
                                .into(new SimpleTarget<byte[]>() {
                                    @Override public void onResourceReady(byte[] bitmap,
                                        GlideAnimation<? super byte[]> glideAnimation) {
                                        try {
                                            //1.创建文件夹 2.将图片保存到本地
                                            savaBitmap(System.currentTimeMillis() + ".jpg", bitmap);
                                        } catch (Exception e) {
                                            // An exception escaping savaBitmap is only logged;
                                            // the user sees no message.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        }
                    });
                }
                // A cached view was detached in destroyItem, so it has no parent here; adding a
                // view that still had one would throw IllegalStateException.
                container.addView(cache);
                return cache;
            }

            @Override public void destroyItem(final ViewGroup container, final int position,
                final Object object) {
                // Only detaches the view; it stays in cacheView for reuse.
                container.removeView((View)object);
            }

            @Override public boolean isViewFromObject(final View view, final Object object) {
                // Works because instantiateItem returns the page view itself as the key.
                return view == object;
            }
        });
        // Called after setAdapter, so the pager already has pages to move to.
        mPager.setCurrentItem(index);
    }

    /**
     * Writes the bytes to <external storage>/belbenix/filename. When storage is not mounted, or
     * saving throws, path is null and no scan is requested.
     */
    public void savaBitmap(String filename, byte[] bitmap) {
        String path = null;
        // Any state other than MEDIA_MOUNTED, read-only included, takes the "please check sdcard"
        // branch and leaves path null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fos = null;
            try {
                // path holds the folder, not the file; the scan below joins it with filename
                // again.
                path = Environment.getExternalStorageDirectory().getCanonicalPath() + "/belbenix";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                String fileName = path + "/" + filename;
                // An existing file with the same name is overwritten.
                fos = new FileOutputStream(fileName);
                fos.write(bitmap);
                // The toast reports the folder, not the full file name.
                Toast.makeText(this, "image saved " + path, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                // Clearing path here is what stops the media-scan broadcast after a failed write.
                path = null;
                Toast.makeText(this, "image save failed", Toast.LENGTH_SHORT).show();
            } finally {
                // Runs whether the write succeeded or threw. A failure to close is only logged and
                // does not clear path.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(this, "please check sdcard", Toast.LENGTH_SHORT).show();
        }

        // Only ask the media scanner to rescan when the image was saved
        if (path != null) {
            // The scan request names the saved file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file2 = new File(path, filename);
            Uri uri = Uri.fromFile(file2);
            intent.setData(uri);
            sendBroadcast(intent);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on each resume and sets the status bar to the black colour resource; the last
        // argument is the library's alpha, 0 here.
        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.black), 0);
    }
}
