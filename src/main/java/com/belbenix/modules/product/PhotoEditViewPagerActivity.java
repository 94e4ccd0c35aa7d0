/*
 * Lets the user page through the selected photos, write a description for each, and then publish
 * the product with those descriptions. onCreate reads the image paths, image ids, earlier
 * descriptions and the product model from the intent. It builds a ViewPager that loads each path
 * with Glide and pre-fills six fixed EditText fields, showing only the field for the current page.
 * Leaving by cancel or back copies all six descriptions into the shared C.ImageInfos. Submit turns
 * the ids and descriptions into JSON and passes it, with the model's fields, to the presenter,
 * while the PublishView methods below handle loading, errors and success.
 */
package com.belbenix.modules.product;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.camera.SelectPhotoActivity;
import com.belbenix.modules.product.presenter.PublishPresenterImpl;
import com.belbenix.modules.product.view.PublishView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoEditViewPagerActivity extends BaseMvpActivity<PublishView, PublishPresenterImpl> implements PublishView {

    private ViewPager mPager;

    /**
     * Index of the page shown. onPageSelected keeps it in step with the pager, and the back and
     * next buttons keep it between 0 and images.size() - 1.
     */
    private int currentIndex;

    private List<String> images;
    private List<String> imageIds;
    /**
     * Replaced in onCreate by the list from the intent. Entry i pre-fills description field i.
     */
    private List<String> imageInfos = new ArrayList<>();
    /**
     * Descriptions collected when leaving. getImageInfos appends to this list, which is then
     * shared as C.ImageInfos.
     */
    private List<String> currentImageInfos = new ArrayList<>();

    /**
     * The six description fields in page order, so index i of images, imageIds and imageInfos
     * pairs with editList.get(i).
     */
    private List<EditText> editList;

    EditText edtPhoto, edtPhoto2, edtPhoto3,edtPhoto4,edtPhoto5,edtPhoto6;

    TextView tvIndex;

    private ProductPublishModel model;

    /**
     * Assigned at the end of onCreate and cleared in onDestroy.
     */
    public static PhotoEditViewPagerActivity instance;
    private String imageInfo01;
    private String imageInfo02;
    private String imageInfo03;
    private String imageInfo04;
    private String imageInfo05;
    private String imageInfo06;
    private List<PhotoModel> photos;
    private List<String> infos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_view_pager);
        ButterKnife.bind(this);

        currentIndex = 0;
        photos = new ArrayList<>();
        // These are unchecked casts, so the extras must hold lists of strings. images must be
        // present, or the size call below fails.
        images = (List<String>) getIntent().getSerializableExtra("intent_img_list_select");
        // The counter starts at page 1, e.g. "1/4" for four images. This relies on tvIndex having
        // been bound by ButterKnife.bind above.
        tvIndex.setText("1/" + images.size());

        imageIds = (List<String>) getIntent().getSerializableExtra("imageIds");
        imageInfos = (List<String>) getIntent().getSerializableExtra("imageInfos");
        model = (ProductPublishModel) getIntent().getSerializableExtra("model");
        infos = new ArrayList<>();

        LogUtil.e("TAG","images==>"+images.toString());
        LogUtil.e("TAG","imageInfos==>"+imageInfos.toString());


        mPager = (ViewPager) findViewById(R.id.pager);
        // Converts 15 dp to pixels, e.g. 30 px between pages at density 2.0.
        mPager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        mPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoEditViewPagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(PhotoEditViewPagerActivity.this).load(images.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        // Runs after the adapter is set and before the page listener is added. Only fields for
        // which imageInfos has an entry get text.
        initImageInfos();


        mPager.setCurrentItem(currentIndex);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // For position 2 of five images this shows "3/5".
                tvIndex.setText((position + 1) + "/" + images.size());
                // Only the description field of the current photo is shown
                switch (position) {
                    case 0:
                        resetEditView();
                        edtPhoto.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        resetEditView();
                        edtPhoto2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        resetEditView();
                        edtPhoto3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        resetEditView();
                        edtPhoto4.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        resetEditView();
                        edtPhoto5.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        resetEditView();
                        edtPhoto6.setVisibility(View.VISIBLE);
                        break;
                    // Positions past 5 have no description field, so they change no field's
                    // visibility.
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        instance = this;
    }

    /**
     * Builds editList in page order and copies each earlier description into its field. An empty
     * imageInfos leaves every field as laid out.
     */
    private void initImageInfos() {
        editList = new ArrayList();
        editList.add(edtPhoto);
        editList.add(edtPhoto2);
        editList.add(edtPhoto3);
        editList.add(edtPhoto4);
        editList.add(edtPhoto5);
        editList.add(edtPhoto6);

        if (imageInfos.size() > 0) {
            for (int i = 0; i < imageInfos.size(); i++) {
                editList.get(i).setText(imageInfos.get(i));
            }
        }
    }



    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this activity, so a newer
        // instance that has already replaced it stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public PublishPresenterImpl initPresenter() {
        return new PublishPresenterImpl(this);
    }

    private void resetEditView() {
        edtPhoto.setVisibility(View.GONE);
        edtPhoto2.setVisibility(View.GONE);
        edtPhoto3.setVisibility(View.GONE);
        edtPhoto4.setVisibility(View.GONE);
        edtPhoto5.setVisibility(View.GONE);
        edtPhoto6.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The descriptions are read after super.onBackPressed has begun finishing the activity,
        // and are then shared through C.ImageInfos.
        super.onBackPressed();
        getImageInfos();
        C.ImageInfos = currentImageInfos;
    }

    /**
     * Appends all six trimmed descriptions in field order, empty ones included, so each entry's
     * position matches its photo index.
     */
    private void getImageInfos() {
        currentImageInfos.add(edtPhoto.getText().toString().trim());
        currentImageInfos.add(edtPhoto2.getText().toString().trim());
        currentImageInfos.add(edtPhoto3.getText().toString().trim());
        currentImageInfos.add(edtPhoto4.getText().toString().trim());
        currentImageInfos.add(edtPhoto5.getText().toString().trim());
        currentImageInfos.add(edtPhoto6.getText().toString().trim());
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                getImageInfos();
                C.ImageInfos = currentImageInfos;
                finish();
                break;
            case R.id.tv_submit:
                photos.clear();
                // Creates one PhotoModel per image id, using the untrimmed text of the field at
                // the same index. For example, two ids give two entries that use the first and
                // second fields.
                for (int i=0;i<imageIds.size();i++){
                    PhotoModel photo = new PhotoModel();
                    photo.aid = imageIds.get(i);
                    photo.desc = editList.get(i).getText().toString();

                    photos.add(photo);
                }

                // Publishing goes ahead if any of the six fields has non-blank text, even a field
                // whose index has no image id.
                if (!edtPhoto.getText().toString().trim().equals("") || !edtPhoto2.getText().toString().trim().equals("") ||
                        !edtPhoto3.getText().toString().trim().equals("") || !edtPhoto4.getText().toString().trim().equals("") ||
                        !edtPhoto5.getText().toString().trim().equals("") || !edtPhoto6.getText().toString().trim().equals("")) {
                    // ArrayList.toString joins each PhotoModel's JSON, e.g.
                    // [{"aid":"7","desc":"red"}, {"aid":"8","desc":""}], and that text becomes
                    // image_info.
                    model.image_info = photos.toString();
                    LogUtil.e("TAG","发布产品的数据=="+model.toString());
                    presenter.doPublishProduct(model.cate_id,model.pro_name,model.pro_keyword,model.fob_type,model.pay_terms,model.pid,model.fob_price,model.image_info);
                } else {
                    ToastUtil.show(this, "Please enter a product description");
                }
                break;
            case R.id.btn_back:
                // Back and next keep currentIndex inside the page range. setCurrentItem then fires
                // onPageSelected, which updates the counter and the visible field.
                if (currentIndex > 0) {
                    currentIndex--;
                    mPager.setCurrentItem(currentIndex);
                }
                break;
            case R.id.btn_next:
                if (currentIndex < images.size() - 1) {
                    currentIndex++;
                    mPager.setCurrentItem(currentIndex);
                }
                break;
        }
    }

    @Override
    public void onPublishSuccess(Object body) {
        // Closes the photo-picking and publishing screens if their static instances are still set.
        // It also resets C.ImageInfos to null and C.ImageSize to 6 before moving on to
        // PublishSuccessActivity.
        if (SelectPhotoActivity.instance != null){
            SelectPhotoActivity.instance.finish();
        }
        C.ImageInfos = null;
        C.ImageSize = 6;
        if (PublishProductActivity.instance != null) {
            PublishProductActivity.instance.finish();
        }
        startActivityAndFinish(this,PublishSuccessActivity.class);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.show(this,msg);
        LogUtil.e("TAG","提交失败=="+msg);
    }

    @Override
    public void onGetDetailSuccess(ProductInfoModel body) {

    }
}
