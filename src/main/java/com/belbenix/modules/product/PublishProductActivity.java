/*
 * Collects a product listing (name, up to five keyword tags, category, payment terms, up to six
 * images and one price in one of three modes) and, on submit, validates it and passes a filled
 * ProductPublishModel with the image lists to PhotoEditViewPagerActivity. The price mode is held
 * twice: fob_type as "1" ladder, "2" base range, "3" negotiable, and currentIndex as 0, 1, 2 for
 * the tab last tapped; showWarnDialog brings the two back into step on dismiss. When
 * C.isEditProduct is set at launch, the presenter loads the product and resolverData fills the
 * same fields a new listing uses. Units picked in SelectUnitActivity come back as ProductEvent
 * messages whose type matches the C.TYPE_PRO value (1 base, 2 negotiable, 3 ladder) set just
 * before that screen is started. Image state is also shared through static fields of C.
 */
package com.belbenix.modules.product;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cunoraz.tagview.Tag;
import com.cunoraz.tagview.TagView;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.CategoryBean;
import com.belbenix.bean.Unit;
import com.belbenix.bean.UploadResult;
import com.belbenix.camera.SelectPhotoActivity;
import com.belbenix.event.ProductEvent;
import com.belbenix.modules.category.CategoryActivity;
import com.belbenix.modules.product.presenter.PublishPresenterImpl;
import com.belbenix.modules.product.view.PublishView;
import com.belbenix.util.DialogUtils;
import com.belbenix.util.LogUtil;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.ScrollGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP screen: initPresenter supplies the presenter, and the PublishView callbacks (loading,
 * errors, detail loaded) are how its results come back. The activity is also the click and
 * item-click listener for the views that route to it.
 */
public class PublishProductActivity extends BaseMvpActivity<PublishView, PublishPresenterImpl> implements PublishView, AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_tag)
    EditText edtTag;
    @BindView(R.id.tag_group)
    TagView tagGroup;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_payment)
    TextView tvPayment;

    @BindView(R.id.lv_ladder_price)
    ListViewForScrollView lvLadderPrice;
    @BindView(R.id.tv_base_price)
    TextView tvBasePrice;
    @BindView(R.id.edt_base_min_order)
    TextView edt_base_min_order;
    @BindView(R.id.edt_base_price)
    TextView edt_base_price;
    @BindView(R.id.edt_base_price2)
    TextView edt_base_price2;
    @BindView(R.id.tv_base_vial)
    TextView tv_base_vial;
    @BindView(R.id.tv_negotiable)
    TextView tvNegotiable;
    @BindView(R.id.edt_negotiable_min_order)
    TextView edt_negotiable_min_order;
    @BindView(R.id.tv_negotiable_vial)
    TextView tv_negotiable_vial;
    @BindView(R.id.tv_ladder_price)
    TextView tvLadderPrice;
    @BindView(R.id.container_base_tab)
    LinearLayout containerBaseTab;
    @BindView(R.id.container_ladder_tab)
    LinearLayout containerLadderTab;
    @BindView(R.id.container_negotiable_tab)
    LinearLayout containerNegotiableTab;
    @BindView(R.id.container_base_price)
    LinearLayout containerBasePrice;
    @BindView(R.id.container_ladder_price)
    LinearLayout containerLadderPrice;
    @BindView(R.id.container_negotiable)
    LinearLayout containerNegotiable;
    @BindView(R.id.base_tv_vial)
    TextView base_tv_vial;
    @BindView(R.id.negotiable_tv_vial)
    TextView negotiable_tv_vial;
    @BindView(R.id.checkbox_base)
    CheckBox checkboxBase;
    @BindView(R.id.checkbox_ladder)
    CheckBox checkboxLadder;
    @BindView(R.id.checkbox_negotiable)
    CheckBox checkboxNegotiable;

    @BindView(R.id.gv_image)
    ScrollGridView gvImage;
    /**
     * Obtained in onCreate after the view setup; used to hide the keyboard before the payment
     * sheet opens.
     */
    private InputMethodManager imm;
    /**
     * Placeholder "add" tile that stays at the end of the image grid while there are fewer than
     * six photos; tapping it opens the photo picker and it has no delete icon.
     */
    private UploadResult addImage;
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy only if it still
     * points at this activity.
     */
    public static PublishProductActivity instance = null;
    private int type; //价格类型
    private Unit baseUnit;  //基础价格单位
    private Unit negotiableUnit; //议价价格单位
    private Unit ladderUnit; //阶梯价格单位
    /**
     * Single price entries for the base range and negotiable modes; the bottom-sheet dialogs and
     * the unit events write into them, and submit reads them.
     */
    private FobPriceModel baseFobPriceModel, negotiableFobPriceModel;
    private QuickAdapter<UploadResult> imageAdapter;
    /**
     * Grid contents: one entry per photo, plus addImage at the end while there is room.
     */
    private List<UploadResult> images = new ArrayList<>();
    private ProductPublishModel model;
    private String image_ids = "";
    private String image_info;
    private List<Tag> tags = new ArrayList<>();
    private QuickAdapter<Unit> pay_adapter;
    private List<Unit> pay_data = new ArrayList<>();
    private List<Unit> payment_data = new ArrayList<>();
    /**
     * selectPaths, imageIds and imageInfos are read together by position: entry n of each
     * describes photo n. They go to the photo edit screen on submit.
     */
    private List<String> selectPaths = new ArrayList<>();
    private List<CategoryBean> categoryData;
    private List<String> imageInfos = new ArrayList<>();
    private List<Unit> vial_data = new ArrayList<>();

    /**
     * Ladder rows edited in the dialog list (adapter); data2 holds the single label row shown in
     * the inline list (adapter2) until the first confirm replaces it with data.
     */
    private List<FobPriceModel> data = new ArrayList<>();
    private List<FobPriceModel> data2 = new ArrayList<>();

    private List<String> imageIds = new ArrayList<>();
    private int index;
    private String cate_id, pro_name, pro_keyword;
    private QuickAdapter<FobPriceModel> adapter, adapter2;

    private String sType;
    private String pay_terms;
    private FobPriceModel newUnitPrice, newUnitPrice2;
    /**
     * Tab of the last tap: 0 ladder, 1 base, 2 negotiable. It can run ahead of fob_type while a
     * warning dialog is open.
     */
    private int currentIndex = 0;
    private boolean isFirstOpen;
    private List<FobPriceModel> fob_prices;
    private String fob_price;
    private String pay_terms_array[];
    private Dialog diapog;
    private View dialogView;
    /**
     * Price mode that is actually active and that is sent on submit: "1" ladder, "2" base, "3"
     * negotiable.
     */
    private String fob_type;
    private int count = 0;
    /**
     * Stays null for a new listing; set from the intent and then from the detail response in edit
     * mode, which showErrorMsg relies on.
     */
    private String pid;

    /**
     * EventBus 接受消息
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProductEvent event) {
        // Type 1 comes from the base dialog's unit label. The label is refreshed both inline and
        // in the open dialog (base_tv_vial points at the dialog's view once showPayDialog3 has
        // run).
        if (event.getType() == 1) {
            base_tv_vial.setText(event.getUnit().getVal());
            tv_base_vial.setText(event.getUnit().getVal());
            baseUnit = event.getUnit();
            // The model keeps the unit id as a string, for example id 4 becomes "4".
            baseFobPriceModel.unit = baseUnit.getId() + "";
        } else if (event.getType() == 2) {
            negotiable_tv_vial.setText(event.getUnit().getVal());
            tv_negotiable_vial.setText(event.getUnit().getVal());
            negotiableUnit = event.getUnit();
            negotiableFobPriceModel.unit = negotiableUnit.getId() + "";
            negotiableFobPriceModel.unit_name = event.getUnit().getVal();
        } else if (event.getType() == 3) {
            ladderUnit = event.getUnit();
            // A ladder has one unit for all its rows, so a new unit is written into every row;
            // rows added later copy row 0's unit.
            for (FobPriceModel model : data) {
                model.unit_name = ladderUnit.getVal();
                model.unit = String.valueOf(ladderUnit.getId());
            }
            // Rebuilding the adapter from data redraws the rows with the new unit name.
            adapter.clear();
            adapter.addAll(data);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_product);
        ButterKnife.bind(this);
        // The guard keeps a second registration from throwing if the activity is already
        // subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            LogUtil.e("TAG", "PublishProductActivity 注册 EventBus");
        }
        // Runs after ButterKnife.bind, because initData and initView touch bound views (tagGroup,
        // lvLadderPrice).
        initData();
        initView();
        // One-shot flag: it is cleared at once, so the next launch of this screen starts as a new
        // listing unless a caller sets it again.
        if (C.isEditProduct) {
            C.isEditProduct = false;
            // The product id comes from the launch extras through getIntentParams; its toString
            // fails if "pid" is absent.
            pid = getIntentParams(getIntent().getExtras()).get("pid").toString();
            LogUtil.e("TAG", "编辑产品的ID==" + pid);
            // The grid is not built here in edit mode; onGetDetailSuccess passes the detail to
            // resolverData, which fills the image lists and then calls initImages.
            presenter.doGetProductDetail(pid);
        } else {
            // A new listing opens on the ladder mode, which matches fob_type "1" set in initData.
            containerLadderPrice.setVisibility(View.VISIBLE);
            // Photos chosen before this screen opened, with their ids in the same order.
            selectPaths = (List<String>) getIntent().getSerializableExtra("intent_img_list_select");
            imageIds = (List<String>) getIntent().getSerializableExtra("imageIds");
            LogUtil.e("TAG", "选择的图片==" + selectPaths);
            initImages();
        }

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        instance = this;

        // Category tree used by getCatTitle to turn the loaded category id back into a title in
        // edit mode.
        categoryData = APP.getBaseData().getCategory_list();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("TAG", "onResume");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.e("TAG", "onRestart");
        // Picks up image descriptions another screen left in C.ImageInfos; submit sets that field
        // to null before opening the editor, so a stale list is not taken back.
        if (C.ImageInfos != null) {
            imageInfos = C.ImageInfos;
        }
    }

    @Override
    public PublishPresenterImpl initPresenter() {
        return new PublishPresenterImpl(this);
    }

    private void initData() {
        // The first quote unit is the default unit for every mode, so this list must hold at least
        // one entry or get(0) throws.
        vial_data = APP.getBaseData().getUnits().getRfq_quotes_unit();
        model = new ProductPublishModel();
        fob_prices = new ArrayList<>();
        fob_type = "1";
        //基本价格
        baseFobPriceModel = new FobPriceModel();
        baseFobPriceModel.unit = vial_data.get(0).getId() + "";
        baseFobPriceModel.price = "";
        baseFobPriceModel.price_from = "";
        baseFobPriceModel.price_to = "";
        baseFobPriceModel.num = "";

        //议价价格
        negotiableFobPriceModel = new FobPriceModel();
        negotiableFobPriceModel.num = "";
        negotiableFobPriceModel.unit = vial_data.get(0).getId() + "";
        negotiableFobPriceModel.unit_name = vial_data.get(0).getVal();
        // The negotiable mode carries a fixed price of "0"; its dialog only edits the minimum
        // order.
        negotiableFobPriceModel.price = "0";

        model.pid = "0";
        model.fob_type = "1";
        type = 1;
        sType = "1";
        // The tag list is empty at this point, so the view starts with no keywords.
        tagGroup.addTags(tags);
        pay_data = APP.getBaseData().getUnits().getRfq_pay_terms();
        // Empty strings mean "not chosen yet"; submit rejects the listing while pay_terms or
        // cate_id is still "".
        pay_terms = "";
        cate_id = "";
        model.pay_terms = pay_terms;
        model.cate_id = cate_id;
    }


    private void initView() {
        tagGroup.setOnTagDeleteListener(new TagView.OnTagDeleteListener() {
            @Override
            public void onTagDeleted(TagView view, Tag tag, int position) {
                // Removes the tag at the tapped position, so getTags no longer includes it.
                tagGroup.remove(position);
            }
        });
        isFirstOpen = true;
        // Sets up the inline ladder preview with its label row; tapping it opens the editing
        // dialog through onItemClick.
        initLadderListView2(lvLadderPrice);
        lvLadderPrice.setOnItemClickListener(this);
    }

    private void initImages() {
        addPhotos(selectPaths);
        addImage = new UploadResult();
        addImage.setUrl("file:///android_asset/icon_add.png");
        addImage.setAdd(true);
        // The add tile is appended only under the six-photo limit: four photos give five tiles,
        // six photos give six tiles and no add tile.
        if (images.size() < 6) {
            images.add(addImage);
        }
        // The adapter is built again each time this runs; in edit mode it runs once, from
        // resolverData.
        imageAdapter = new QuickAdapter<UploadResult>(UIUtils.getContext(), R.layout.item_grid_image) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final UploadResult bean) {
                ImageView iv_image = (ImageView) helper.getView(R.id.iv_image);
                Glide.with(PublishProductActivity.this)
                        .load(bean.getUrl())
                        .placeholder(R.drawable.placeholder_1_1)
                        .into(iv_image);
                ImageView iv_del = (ImageView) helper.getView(R.id.iv_del);
                iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        image_ids = "";

                        // When the grid was full there was no add tile, so deleting a photo brings
                        // it back before the photo is removed.
                        if (!imageAdapter.contains(addImage)) {
                            images.add(addImage);
                            imageAdapter.add(addImage);
                        }
                        images.remove(bean);
                        // The position of the tapped tile is also used to drop the matching path,
                        // id and description from the parallel lists.
                        selectPaths.remove(helper.getPosition());
                        imageIds.remove(helper.getPosition());
                        // imageInfos may be shorter than the other lists (it only fills after
                        // descriptions come back), so it is trimmed only when it has that
                        // position.
                        if (helper.getPosition() < imageInfos.size()) {
                            imageInfos.remove(helper.getPosition());
                        }
                        imageAdapter.remove(bean);
                    }
                });
                // The add tile shows no delete icon; every photo tile does.
                if (bean.isAdd()) {
                    iv_del.setVisibility(View.GONE);
                } else {
                    iv_del.setVisibility(View.VISIBLE);
                }
            }
        };
        imageAdapter.addAll(images);
        gvImage.setAdapter(imageAdapter);
        gvImage.setOnItemClickListener(this);
    }

    /**
     * Wraps each path as a non-add grid entry and appends it to images in order; the add tile is
     * handled by the caller.
     */
    private void addPhotos(List<String> selectPaths) {
        for (int i = 0; i < selectPaths.size(); i++) {
            UploadResult uploadResult = new UploadResult();
            uploadResult.setUrl(selectPaths.get(i));
            uploadResult.setAdd(false);
            images.add(uploadResult);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Keyword rules: fewer than five tags so far, non-blank text, and trimmed length of at
            // most 30. The tag keeps the untrimmed text, and the input is cleared after a
            // successful add.
            case R.id.iv_add:
                if (tagGroup.getTags().size() < 5) {
                    if (edtTag.getText().toString().trim().equals("")) {
                        ToastUtil.show(this, "please enter keywords");
                    } else {
                        if (edtTag.getText().toString().trim().length() <= 30) {
                            Tag tag = new Tag(edtTag.getText().toString());
                            tag.isDeletable = true;
                            tag.background = UIUtils.getDrawable(R.drawable.bg_button);
                            tagGroup.addTag(tag);
                            edtTag.setText("");
                        } else {
                            ToastUtil.show(this, "the option max length is 30");
                        }
                    }
                } else {
                    ToastUtil.show(this, "Please select no more than 5 keywords");
                }
                break;
            case R.id.container_negotiable:
                showPayDialog4();
                break;
            case R.id.container_base_price:
                showPayDialog3();
                break;
            // Same keyword rules as iv_add, for the second add control.
            case R.id.tv_add:
                if (tagGroup.getTags().size() < 5) {
                    if (edtTag.getText().toString().trim().equals("")) {
                        ToastUtil.show(this, "please enter keywords");
                    } else {
                        if (edtTag.getText().toString().trim().length() <= 30) {
                            Tag tag = new Tag(edtTag.getText().toString());
                            tag.isDeletable = true;
                            tag.background = UIUtils.getDrawable(R.drawable.bg_button);
                            tagGroup.addTag(tag);
                            edtTag.setText("");
                        } else {
                            ToastUtil.show(this, "the option max length is 30");
                        }
                    }
                } else {
                    ToastUtil.show(this, "Please select no more than 5 keywords");
                }
                break;
            // Before a new ladder row is added, every existing row must have both a minimum order
            // and a price.
            case R.id.container_add:
                for (int i = 0; i < data.size(); i++) {
                    if (adapter.getItem(i).num.equals("")) {
                        ToastUtil.show(PublishProductActivity.this, "please into the min order");
                        return;
                    }

                    if (adapter.getItem(i).price.equals("")) {
                        ToastUtil.show(PublishProductActivity.this, "please into the min price");
                        return;
                    }
                }
                // Each row must differ from the one before it in both quantity and price. These
                // are string comparisons, so "10" and "10.0" count as different.
                if (data.size() > 1) {
                    for (int j = 1; j < data.size(); j++) {
                        if ((data.get(j).num != null) && (data.get(j).price != null)) {
                            if (data.get(j).num.equals(data.get(j - 1).num) || data.get(j).price.equals(data.get(j - 1).price)) {
                                ToastUtil.show(PublishProductActivity.this, "The two numbers either in unit or price should be different from the former one");
                                return;
                            }
                        }
                    }
                }
                // At most five rows: with five already in the adapter, the add is refused.
                if (adapter.getCount() > 4) {
                    LogUtil.e("TAG", "阶梯价参数==" + data.toString());
                    ToastUtil.show(PublishProductActivity.this, "you can only add five prices");
                    return;
                }
                // The new blank row copies row 0's unit, so all rows keep one unit.
                newUnitPrice = new FobPriceModel();
                newUnitPrice.num = "";
                newUnitPrice.price = "";
                newUnitPrice.unit_name = adapter.getItem(0).unit_name;
                newUnitPrice.unit = adapter.getItem(0).unit;
                data.add(newUnitPrice);
                adapter.clear();
                adapter.addAll(data);
                break;
            // The category screen is started for a result; onActivityResult matches it by result
            // code 1003.
            case R.id.category_container:
                C.IsFromPublish = true;
                Intent intent = new Intent(PublishProductActivity.this, CategoryActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.payment_container:
                // Hides the keyboard before the bottom sheet so it does not cover the terms list.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showPayDialog();
                break;
            // Tab switching: tapping the tab already active does nothing; leaving a mode whose
            // data is empty switches at once; leaving one with data opens showWarnDialog so the
            // user must confirm.
            case R.id.tv_ladder_price:
                if (currentIndex == 0 && fob_type.equals("1")) {

                } else {
                    if (currentIndex == 1) {
                        // The base mode counts as empty if any of its three fields is blank, for
                        // example a filled minimum order with no prices.
                        if (baseFobPriceModel.price_to.equals("") || baseFobPriceModel.price_from.equals("") || baseFobPriceModel.num.equals("")) {
                            resetTab();
                            fob_type = "1";
                            containerLadderPrice.setVisibility(View.VISIBLE);
                            checkboxLadder.setVisibility(View.VISIBLE);
                            containerLadderTab.setBackgroundColor(UIUtils.getColor(R.color.white));
                        } else {
                            showWarnDialog("1");
                        }
                    } else if (currentIndex == 2) {
                        if (negotiableFobPriceModel.num.equals("")) {
                            resetTab();
                            fob_type = "1";
                            containerLadderPrice.setVisibility(View.VISIBLE);
                            checkboxLadder.setVisibility(View.VISIBLE);
                            containerLadderTab.setBackgroundColor(UIUtils.getColor(R.color.white));
                        } else {
                            showWarnDialog("1");
                        }
                    } else {
                        // Any other state also asks before switching to ladder.
                        showWarnDialog("1");
                    }
                }
                // currentIndex moves to the tapped tab even when the warning is open; the dialog's
                // dismiss listener resets it from fob_type.
                currentIndex = 0;
                break;
            case R.id.tv_base_price:
                if (currentIndex == 0) {
                    if (data.size() > 0) {
                        // The ladder counts as empty when row 0 lacks a price or a quantity. For
                        // example, row 0 with num "10" and price "" switches without a warning.
                        if (data.get(0).price.equals("") || data.get(0).num.equals("")) {
                            resetTab();
                            fob_type = "2";
                            containerBasePrice.setVisibility(View.VISIBLE);
                            checkboxBase.setVisibility(View.VISIBLE);
                            containerBaseTab.setBackgroundColor(UIUtils.getColor(R.color.white));
                        } else {
                            showWarnDialog("2");
                        }
                    } else {
                        // With no ladder rows at all (the dialog never opened), there is nothing
                        // to lose, so the switch is immediate.
                        resetTab();
                        fob_type = "2";
                        containerBasePrice.setVisibility(View.VISIBLE);
                        checkboxBase.setVisibility(View.VISIBLE);
                        containerBaseTab.setBackgroundColor(UIUtils.getColor(R.color.white));
                    }
                } else if (currentIndex == 1 && fob_type.equals("2")) {
                } else {
                    if (currentIndex == 2) {
                        if (negotiableFobPriceModel.num.equals("")) {
                            resetTab();
                            fob_type = "2";
                            containerBasePrice.setVisibility(View.VISIBLE);
                            checkboxBase.setVisibility(View.VISIBLE);
                            containerBaseTab.setBackgroundColor(UIUtils.getColor(R.color.white));
                        } else {
                            showWarnDialog("2");
                        }
                    } else {
                        showWarnDialog("2");
                    }
                }
                currentIndex = 1;
                break;
            case R.id.tv_negotiable:
                if (currentIndex == 0) {
                    if (data.size() > 0) {
                        // Same ladder emptiness test as for the base tab.
                        if (data.get(0).price.equals("") || data.get(0).num.equals("")) {
                            resetTab();
                            fob_type = "3";
                            containerNegotiable.setVisibility(View.VISIBLE);
                            checkboxNegotiable.setVisibility(View.VISIBLE);
                            containerNegotiableTab.setBackgroundColor(UIUtils.getColor(R.color.white));
                        } else {
                            showWarnDialog("3");
                        }
                    } else {
                        resetTab();
                        fob_type = "3";
                        containerNegotiable.setVisibility(View.VISIBLE);
                        checkboxNegotiable.setVisibility(View.VISIBLE);
                        containerNegotiableTab.setBackgroundColor(UIUtils.getColor(R.color.white));
                    }

                } else if (currentIndex == 1) {
                    // Same base emptiness test as when switching to ladder.
                    if (baseFobPriceModel.price_to.equals("") || baseFobPriceModel.price_from.equals("") || baseFobPriceModel.num.equals("")) {
                        resetTab();
                        fob_type = "3";
                        containerNegotiable.setVisibility(View.VISIBLE);
                        checkboxNegotiable.setVisibility(View.VISIBLE);
                        containerNegotiableTab.setBackgroundColor(UIUtils.getColor(R.color.white));
                    } else {
                        showWarnDialog("3");
                    }
                } else if (currentIndex == 2 && fob_type.equals("3")) {
                } else {
                    showWarnDialog("3");
                }
                currentIndex = 2;
                break;
            // Submit checks fields in this order and stops at the first failure with a toast:
            // name, keywords, price for the active mode, payment terms, category, then images.
            case R.id.tv_submit:
                pro_name = edtName.getText().toString().trim();
                if (pro_name.equals("")) {
                    ToastUtil.show(PublishProductActivity.this, "please enter the product name");
                    return;
                }
                model.pro_name = pro_name;

                pro_keyword = getTags();
                if (pro_keyword.equals("")) {
                    ToastUtil.show(PublishProductActivity.this, "please enter the product keyword");
                    return;
                }
                model.pro_keyword = pro_keyword;
                model.fob_type = fob_type;
                // Cleared first so repeated submits do not stack price entries from earlier
                // attempts.
                fob_prices.clear();
                if (fob_type.equals("1")) {
                    fob_prices.addAll(data);
                    if (fob_prices.size() == 0) {
                        ToastUtil.show(this, "Please enter the price info");
                        return;
                    } else if (fob_prices.size() == 1 && (fob_prices.get(0).price.equals("")
                            || fob_prices.get(0).num.equals(""))) {
                        ToastUtil.show(this, "Please enter the price info");
                        return;
                    } else if (fob_prices.size() > 1) {
                        if ((fob_prices.get(fob_prices.size() - 1).price.equals("")
                                || fob_prices.get(fob_prices.size() - 1).num.equals(""))) {

                            fob_prices.remove(fob_prices.size() - 1);
                        }
                    }

                } else if (fob_type.equals("2")) {
                    // Base mode sends its one entry, and all three fields must be filled.
                    fob_prices.add(baseFobPriceModel);
                    if (baseFobPriceModel.price_from.equals("") || baseFobPriceModel.price_to.equals("") || baseFobPriceModel.num.equals("")) {
                        ToastUtil.show(this, "Please enter the price info");
                        return;
                    }

                } else if (fob_type.equals("3")) {
                    fob_prices.add(negotiableFobPriceModel);
                    if (negotiableFobPriceModel.num.equals("")) {
                        ToastUtil.show(this, "Please enter the price info");
                        return;
                    }

                }
                if (model.pay_terms.equals("")) {
                    ToastUtil.show(this, "Please select the payment terms");
                    return;
                } else if (model.cate_id.equals("")) {
                    ToastUtil.show(this, "Please select a category");
                    return;
                }

                // The price list is stored as a string built by List.toString, so its format
                // depends on FobPriceModel.toString.
                model.fob_price = fob_prices.toString();
                if (selectPaths.size() == 0) {
                    ToastUtil.show(this, "Please upload product images");
                    return;
                }
                // Cleared so onRestart only takes descriptions produced by the editor opened
                // below.
                C.ImageInfos = null;
                Intent i = new Intent();
                i.setClass(this, PhotoEditViewPagerActivity.class);
                // The three image lists go out in their shared order, so position n in each still
                // refers to the same photo.
                i.putExtra("intent_img_list_select", (Serializable) selectPaths);
                i.putExtra("imageIds", (Serializable) imageIds);
                i.putExtra("imageInfos", (Serializable) imageInfos);
                i.putExtra("model", model);
                startActivity(i);
                break;
            case R.id.iv_cancel:
                // Resets the image limit and add flag in C the same way onBackPressed does before
                // leaving.
                C.ImageSize = 6;
                C.isAddImage = false;
                finish();
                break;
        }

    }

    /**
     * Confirming switches to the mode named by type, and cancelling leaves the current mode.
     * Either way the dismiss listener sets currentIndex from fob_type ("2" gives 1, "3" gives 2,
     * anything else 0), so the tab index matches the active mode again.
     */
    private void showWarnDialog(final String type) {

        dialogView = UIUtils.inflate(R.layout.dialog_change_price);
        diapog = DialogUtils.getCommWarnDialog(this, dialogView);
        diapog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                currentIndex = fob_type.equals("2") ? 1 : fob_type.equals("3") ? 2 : 0;
            }
        });
        diapog.show();
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diapog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch shows one panel, its checkbox and a white tab after resetTab has
                // hidden and greyed all three.
                if (type.equals("1")) {
                    resetTab();
                    fob_type = "1";
                    containerLadderPrice.setVisibility(View.VISIBLE);
                    checkboxLadder.setVisibility(View.VISIBLE);
                    containerLadderTab.setBackgroundColor(UIUtils.getColor(R.color.white));
                } else if (type.equals("2")) {
                    resetTab();
                    fob_type = "2";
                    containerBasePrice.setVisibility(View.VISIBLE);
                    checkboxBase.setVisibility(View.VISIBLE);
                    containerBaseTab.setBackgroundColor(UIUtils.getColor(R.color.white));
                } else if (type.equals("3")) {
                    resetTab();
                    fob_type = "3";
                    containerNegotiable.setVisibility(View.VISIBLE);
                    checkboxNegotiable.setVisibility(View.VISIBLE);
                    containerNegotiableTab.setBackgroundColor(UIUtils.getColor(R.color.white));
                }
                diapog.dismiss();
            }
        });
    }

    /**
     * Joins tag texts with commas and strips the trailing one, so tags a and b give "a,b"; with no
     * tags it returns "", which submit rejects.
     */
    private String getTags() {
        String tag = "";
        List<Tag> tags = tagGroup.getTags();
        if (tags != null && tags.size() > 0) {
            for (Tag item : tags) {
                tag = tag + item.text + ",";
            }
            tag = tag.substring(0, tag.length() - 1);
        }
        return tag;
    }

    /**
     * Hides all three price panels and checkboxes and greys all tabs; each caller then shows the
     * one it wants.
     */
    private void resetTab() {
        containerLadderPrice.setVisibility(View.GONE);
        containerBasePrice.setVisibility(View.GONE);
        containerNegotiable.setVisibility(View.GONE);

        containerBaseTab.setBackgroundColor(UIUtils.getColor(R.color.main_bg_color));
        containerLadderTab.setBackgroundColor(UIUtils.getColor(R.color.main_bg_color));
        containerNegotiableTab.setBackgroundColor(UIUtils.getColor(R.color.main_bg_color));

        checkboxBase.setVisibility(View.GONE);
        checkboxLadder.setVisibility(View.GONE);
        checkboxNegotiable.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by the result code the child screen returns, not by the request
        // code.
        if (resultCode == 1003) {
            String result = data.getStringExtra("category");
            // The category arrives as JSON and is parsed into a CategoryBean; its id is kept as a
            // string for the model.
            CategoryBean bean = (CategoryBean) StringUtils.jsonToObj(result, CategoryBean.class);
            tvCategory.setText("Category: " + bean.getTitle_en());
            cate_id = bean.getCid() + "";
            model.cate_id = cate_id;
        } else if (resultCode == 1001) {
            List<String> imgList = (List<String>) data.getSerializableExtra("intent_img_list_select");
            LogUtil.e("TAG", "新增的选择的图片==" + imgList);
            // Paths and ids are appended to the same ends of their lists, so the new photos stay
            // paired with their ids.
            selectPaths.addAll((List<String>) data.getSerializableExtra("intent_img_list_select"));
            imageIds.addAll((List<String>) data.getSerializableExtra("imageIds"));
            // The add tile is taken out before the new photos are appended so it ends up last
            // again. Example: three photos plus tile, add two, gives five photos plus tile; add
            // three gives six photos and no tile.
            images.remove(addImage);
            addPhotos((List<String>) data.getSerializableExtra("intent_img_list_select"));
            if (images.size() < 6) {
                images.add(addImage);
            }
            // The grid adapter is rebuilt from images to show the new order.
            imageAdapter.clear();
            imageAdapter.addAll(images);
        }
    }

    /**
     * Builds a new list of non-add grid entries from the paths, in order, without touching images.
     */
    private List<UploadResult> addAllPhotos(List<String> selectPaths) {
        List<UploadResult> imgs = new ArrayList<>();
        for (int i = 0; i < selectPaths.size(); i++) {
            UploadResult uploadResult = new UploadResult();
            uploadResult.setUrl(selectPaths.get(i));
            uploadResult.setAdd(false);
            imgs.add(uploadResult);
        }
        return imgs;
    }

    /**
     * Rebuilt for each payment sheet. Each checkbox starts from its Unit's checked flag, and
     * changes are written back into pay_data by row, so selections are kept between openings of
     * the sheet.
     */
    private void initPayAdapter() {
        pay_adapter = new QuickAdapter<Unit>(UIUtils.getContext(), R.layout.item_list_unit_publish) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final Unit bean) {
                helper.setText(R.id.tv_unit, bean.getVal());
                CheckBox cb = (CheckBox) helper.getView().findViewById(R.id.checkbox);
                cb.setChecked(bean.isChecked());
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        pay_data.get(helper.getPosition()).setChecked(isChecked);
                    }
                });
            }
        };
        pay_adapter.addAll(pay_data);
    }

    /**
     * Payment terms are only applied when confirm is pressed; dismissing the sheet another way
     * leaves pay_terms unchanged.
     */
    private void showPayDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.layout_payterms, null);
        dialog.setContentView(view);
        dialog.show();
        initPayAdapter();
        ListViewForScrollView listView = (ListViewForScrollView) view.findViewById(R.id.lv_payment_terms);
        listView.setAdapter(pay_adapter);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePayment();
                dialog.dismiss();
            }
        });
    }

    /**
     * Ladder editing sheet: its list edits data through adapter, and its add row is routed to this
     * activity's onClick (container_add).
     */
    private void showPayDialog2() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.layout_ladder_price, null);
        dialog.setContentView(view);
        dialog.show();
        ListViewForScrollView listView = (ListViewForScrollView) view.findViewById(R.id.lv_unit_price);
        initLadderListView(listView);
        RelativeLayout containerAdd = (RelativeLayout) view.findViewById(R.id.container_add);
        containerAdd.setOnClickListener(this);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every incomplete row shows the toast, and confirm stays blocked until all rows
                // have both values.
                boolean check = true;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).num.equals("") || data.get(i).price.equals("")) {
                        check = false;
                        ToastUtil.show(PublishProductActivity.this, "Please enter the price of your product");
                    }
                }
                if (check) {
                    if (data.get(0).num.equals("") || data.get(0).price.equals("")) {
                        ToastUtil.show(PublishProductActivity.this, "Please enter some info in the unit price box");

                    } else {
                        // On success the inline preview is replaced with the edited rows.
                        updateLadderPrice();
                        dialog.dismiss();
                    }
                }
            }
        });
        // Marks that the ladder dialog has been shown at least once.
        isFirstOpen = false;
    }

    /**
     * Swaps the inline preview's rows for the current ladder rows, replacing the label row from
     * data2.
     */
    private void updateLadderPrice() {
        adapter2.clear();
        adapter2.addAll(data);
    }

    private void initLadderListView(ListViewForScrollView listView) {
        // Seeds one blank row with the default unit when the ladder has none, so the dialog never
        // opens empty.
        if (data.size() == 0) {
            newUnitPrice = new FobPriceModel();
            newUnitPrice.num = "";
            newUnitPrice.price = "";
            newUnitPrice.unit_name = vial_data.get(0).getVal();
            newUnitPrice.unit = String.valueOf(vial_data.get(0).getId());
            data.add(newUnitPrice);
        }
        adapter = new QuickAdapter<FobPriceModel>(UIUtils.getContext(), R.layout.item_list_quote) {
            @Override
            protected void convert(BaseAdapterHelper helper, FobPriceModel bean) {
                index = helper.getPosition();
                // row of this view, so listeners act on their own row
                final int position = helper.getPosition();
                ImageView ivDelete = (ImageView) helper.getView(R.id.iv_delete);
                // Row 0 cannot be deleted; INVISIBLE rather than GONE keeps the row layout aligned
                // with the others.
                if (index != 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.INVISIBLE);
                }
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setNewData(position);
                    }
                });
                helper.setText(R.id.tv_vial, bean.unit_name);
                helper.getView(R.id.tv_vial).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tells SelectUnitActivity that the chosen unit belongs to the ladder; it
                        // comes back as a ProductEvent of type 3.
                        C.TYPE_PRO = 3;
                        PublishProductActivity.this.startActivity(PublishProductActivity.this, SelectUnitActivity.class);
                    }
                });
                EditText edtMinOrder = (EditText) helper.getView(R.id.edt_min_order);
                edtMinOrder.setText(bean.num);
                EditText edtPrice = (EditText) helper.getView(R.id.edt_price);
                edtPrice.setText(bean.price);
                edtMinOrder.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Typed text goes straight onto the model of the row this view shows now
                        // (a reused view keeps the watchers of its earlier rows), and confirm does
                        // not copy anything back.
                        adapter.getItem(helper.getPosition()).num = s.toString();
                    }
                });
                edtPrice.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The price is written into the adapter item in the same way as the
                        // minimum order above.
                        adapter.getItem(helper.getPosition()).price = s.toString();
                    }
                });
            }
        };
        // Clearing before addAll keeps rows from doubling when this runs for each opening of the
        // dialog.
        adapter.clear();
        adapter.addAll(data);
        listView.setAdapter(adapter);
    }

    /**
     * Removes ladder row i and rebuilds the dialog list; the position comes from the row's delete
     * icon and is never 0.
     */
    private void setNewData(int i) {
        LogUtil.e("TAG", "删除前==" + data.toString());
        data.remove(i);
        LogUtil.e("TAG", "删除后==" + data.toString());
        adapter.clear();
        adapter.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Inline ladder preview. Its first row holds the labels "Min. Order" and "Price" as text
     * rather than values, and it stays until the first confirmed edit.
     */
    private void initLadderListView2(ListViewForScrollView listView) {
        vial_data = APP.getBaseData().getUnits().getRfq_quotes_unit();
        newUnitPrice2 = new FobPriceModel();
        newUnitPrice2.num = "Min. Order";
        newUnitPrice2.price = "Price";
        newUnitPrice2.unit_name = vial_data.get(0).getVal();
        newUnitPrice2.unit = String.valueOf(vial_data.get(0).getId());
        data2.add(newUnitPrice2);
        adapter2 = new QuickAdapter<FobPriceModel>(UIUtils.getContext(), R.layout.item_list_quote2) {
            @Override
            protected void convert(BaseAdapterHelper helper, FobPriceModel bean) {
                helper.setText(R.id.tv_vial, bean.unit_name);
                helper.setText(R.id.edt_min_order, bean.num);
                helper.setText(R.id.edt_price, bean.price);
            }
        };
        adapter2.addAll(data2);
        listView.setAdapter(adapter2);
    }

    /**
     * Base price sheet. Each input is prefilled from the inline fields unless they still show the
     * placeholder labels "Min. Order" or "Price".
     */
    private void showPayDialog3() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.layout_base_price, null);
        dialog.setContentView(view);
        dialog.show();
        final EditText edt_min_order = (EditText) view.findViewById(R.id.edt_min_order);
        if (!edt_base_min_order.getText().toString().equals("Min. Order")) {
            edt_min_order.setText(edt_base_min_order.getText().toString());
        }
        final EditText edt_price = (EditText) view.findViewById(R.id.edt_price);
        final EditText edt_price2 = (EditText) view.findViewById(R.id.edt_price2);
        if (!edt_base_price.getText().toString().equals("Price")) {
            edt_price.setText(edt_base_price.getText().toString());
        }
        if (!edt_base_price2.getText().toString().equals("Price")) {
            edt_price2.setText(edt_base_price2.getText().toString());
        }
        // The field is pointed at the sheet's unit label so a type 1 unit event updates the open
        // sheet too.
        base_tv_vial = (TextView) view.findViewById(R.id.tv_vial);
        base_tv_vial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                C.TYPE_PRO = 1;
                PublishProductActivity.this.startActivity(PublishProductActivity.this, SelectUnitActivity.class);
            }
        });
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are copied without checks; submit is where an empty base field is
                // rejected.
                updateBasePrice(edt_min_order.getText().toString(), edt_price.getText().toString(), edt_price2.getText().toString());
                dialog.dismiss();
            }
        });
    }

    /**
     * Keeps the inline fields and baseFobPriceModel in step; used by the sheet's confirm and by
     * resolverData in edit mode.
     */
    private void updateBasePrice(String min_order, String basePrice1, String basePrice2) {
        edt_base_min_order.setText(min_order);
        edt_base_price.setText(basePrice1);
        edt_base_price2.setText(basePrice2);
        baseFobPriceModel.num = min_order;
        baseFobPriceModel.price_from = basePrice1;
        baseFobPriceModel.price_to = basePrice2;
    }

    /**
     * Negotiable sheet: only the minimum order is edited here, and the price stays at the "0" set
     * in initData.
     */
    private void showPayDialog4() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.layout_negotiable_price, null);
        dialog.setContentView(view);
        dialog.show();
        final EditText edt_min_order = (EditText) view.findViewById(R.id.edt_min_order);
        if (!edt_negotiable_min_order.getText().toString().equals("Min. Order")) {
            edt_min_order.setText(edt_negotiable_min_order.getText().toString());
        }
        negotiable_tv_vial = (TextView) view.findViewById(R.id.tv_vial);
        negotiable_tv_vial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A unit chosen after this comes back as a ProductEvent of type 2, which updates
                // the negotiable model and both labels.
                C.TYPE_PRO = 2;
                PublishProductActivity.this.startActivity(PublishProductActivity.this, SelectUnitActivity.class);
            }
        });
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateNegotiablePrice(edt_min_order.getText().toString());
                dialog.dismiss();
            }
        });
    }

    /**
     * Sets the inline field and the model together, as updateBasePrice does for the base mode.
     */
    private void updateNegotiablePrice(String min_order) {
        edt_negotiable_min_order.setText(min_order);
        negotiableFobPriceModel.num = min_order;
    }

    /**
     * Collects the checked terms from pay_data. The label shows only the first, and the model gets
     * all ids joined with commas: checked ids 2 and 5 give "2,5".
     */
    private void updatePayment() {
        pay_terms = "";
        for (Unit bean : pay_data) {
            if (bean.isChecked()) {
                payment_data.add(bean);
            }
        }
        if (payment_data.size() > 0) {
            tvPayment.setText("Payment Terms: " + payment_data.get(0).getVal());
            for (Unit bean : payment_data) {
                pay_terms = pay_terms + bean.getId() + ",";
            }
            pay_terms = pay_terms.substring(0, pay_terms.length() - 1);
            LogUtil.e("TAG", "Payment Terms==" + pay_terms);
            model.pay_terms = pay_terms;
            // payment_data is a scratch list, emptied after use so the next confirm starts from
            // nothing.
            payment_data.clear();
        } else {
            // With nothing checked, pay_terms becomes "" again, so submit asks for payment terms.
            pay_terms = "";
            tvPayment.setText("Payment Terms: " + pay_terms);
            model.pay_terms = pay_terms;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gv_image:
                // Only the last tile opens the picker, and only while it is the add tile.
                // ImageSize counts the tile: three photos plus the tile give 7 - 4 = 3 more, up to
                // six in total.
                if (position == imageAdapter.getCount() - 1) {
                    if (images.contains(addImage)) {
                        C.isAddImage = true;
                        C.ImageSize = 7 - images.size();
                        startActivityForResult(new Intent(PublishProductActivity.this, SelectPhotoActivity.class), 1001);
                    }
                }
                break;
            case R.id.lv_ladder_price:
                // Any tap on the inline ladder preview opens the editing sheet.
                showPayDialog2();
                break;
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog is supplied by the base activity; the presenter calls these around its
        // requests.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Failures are logged and shown; in edit mode the screen is closed.
        LogUtil.e("TAG", "编辑产品详情失败==" + msg);
        ToastUtil.show(this, msg);
        if (pid != null) {
            finish();
        }
    }

    @Override
    public void onPublishSuccess(Object result) {

    }

    @Override
    public void onGetDetailSuccess(ProductInfoModel result) {
        // Called by the presenter when the edit-mode detail request succeeds.
        LogUtil.e("TAG", "编辑产品详情==" + result.toString());
        resolverData(result);
    }

    /**
     * Fills the screen from a loaded product in the same fields a new listing uses, so submit
     * works the same way for both. It also sets pid and model.pid so the edited product keeps its
     * id.
     */
    private void resolverData(ProductInfoModel result) {
        pid = result.getPid();
        model.pid = pid;
        edtName.setText(result.getTitle());
        pro_keyword = result.getKw();
        // Each comma-separated keyword becomes a deletable tag, the same as one typed in.
        String[] split = pro_keyword.split(",");
        if (split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                Tag tag = new Tag(split[i]);
                tag.isDeletable = true;
                tag.background = UIUtils.getDrawable(R.drawable.bg_button);
                tagGroup.addTag(tag);
            }
        }
        List<ProductInfoModel.ImageModel> recImages = result.getImages();
        // Paths, ids and descriptions are appended in the server's order, keeping the three lists
        // aligned before the grid is built.
        for (ProductInfoModel.ImageModel bean : recImages) {
            selectPaths.add(bean.getUrl());
            imageIds.add(bean.getAid());
            imageInfos.add(bean.getDesc());
        }
        LogUtil.e("TAG", "编辑的图片==" + selectPaths);
        initImages();

        resetTab();
        // Each price gets a unit name looked up from its unit id among the quote units, so the
        // ladder rows show a readable unit.
        for (FobPriceModel bean : result.getFob_price()) {
            bean.unit_name = getUnitName(bean.unit);
        }
        fob_type = result.getFob_type();
        // The tab index follows the loaded mode with the same mapping the warning dialog uses, so
        // the next tab tap compares against the right mode.
        currentIndex = fob_type.equals("2") ? 1 : fob_type.equals("3") ? 2 : 0;
        if (result.getFob_type().equals("1")) {
            resetTab();
            containerLadderPrice.setVisibility(View.VISIBLE);
            containerLadderTab.setBackgroundColor(UIUtils.getColor(R.color.white));
            checkboxLadder.setVisibility(View.VISIBLE);
            // Loaded ladder rows become the editable rows and are shown in the preview at once.
            data.addAll(result.getFob_price());
            updateLadderPrice();

        } else if (result.getFob_type().equals("2")) {
            resetTab();
            containerBasePrice.setVisibility(View.VISIBLE);
            checkboxBase.setVisibility(View.VISIBLE);
            containerBaseTab.setBackgroundColor(UIUtils.getColor(R.color.white));
            // Base and negotiable modes read only the first price entry.
            updateBasePrice(result.getFob_price().get(0).num, result.getFob_price().get(0).price_from, result.getFob_price().get(0).price_to);
        } else if (result.getFob_type().equals("3")) {
            resetTab();
            containerNegotiable.setVisibility(View.VISIBLE);
            checkboxNegotiable.setVisibility(View.VISIBLE);
            containerNegotiableTab.setBackgroundColor(UIUtils.getColor(R.color.white));
            updateNegotiablePrice(result.getFob_price().get(0).num);
        }
        cate_id = result.getCat_id();
        model.cate_id = cate_id;
        String cateTitle = getCatTitle();
        tvCategory.setText("Category: " + cateTitle);

        // The label shows the name of the first term, while the model keeps the whole
        // comma-separated id list.
        pay_terms = result.getPay_terms().split(",")[0];
        pay_terms_array = result.getPay_terms().split(",");
        count = pay_terms_array.length;
        // Marks the loaded terms as checked in pay_data so the payment sheet opens with them
        // ticked.
        setPaymentData();
        model.pay_terms = result.getPay_terms();
        tvPayment.setText("Payment Terms: " + getUnitPayName(pay_terms));

    }

    /**
     * For each loaded id, checks every payment unit whose id matches; unknown ids are skipped.
     */
    private void setPaymentData() {
        for (int i = 0; i < pay_terms_array.length; i++) {
            String payName = pay_terms_array[i];
            for (Unit bean : pay_data) {
                if (payName.equals(bean.getId() + "")) {
                    bean.setChecked(true);
                }
            }
        }
    }

    /**
     * Returns the name of the last payment unit whose id matches, or "you" when none does.
     */
    private String getUnitPayName(String fob_price_unit_id) {
        String unit = "you";
        for (Unit bean : pay_data) {
            if (fob_price_unit_id.equals("" + bean.getId())) {
                unit = bean.getVal();
            }
        }
        return unit;
    }

    /**
     * The same lookup as getUnitPayName, over the quote units instead of the payment terms.
     */
    private String getUnitName(String fob_price_unit_id) {
        String unit = "you";
        for (Unit bean : vial_data) {
            if (fob_price_unit_id.equals("" + bean.getId())) {
                unit = bean.getVal();
            }
        }
        return unit;
    }

    /**
     * Searches the category tree three levels deep, parent before children, and returns the first
     * matching title, or "" if the id is not found. Every node visited needs a non-null child
     * list.
     */
    private String getCatTitle() {
        for (CategoryBean bean : categoryData) {
            String catID = bean.getCid() + "";
            if (cate_id.equals(catID)) {
                return bean.getTitle_en();
            } else {
                if (bean.getChilds().size() > 0) {
                    for (CategoryBean bean2 : bean.getChilds()) {
                        String catID2 = bean2.getCid() + "";
                        if (cate_id.equals(catID2)) {
                            return bean2.getTitle_en();
                        } else {
                            if (bean2.getChilds().size() > 0) {
                                for (CategoryBean bean3 : bean2.getChilds()) {
                                    String catID3 = bean3.getCid() + "";
                                    if (cate_id.equals(catID3)) {
                                        return bean3.getTitle_en();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A newer instance may already have replaced the static field, so it is only cleared when
        // it still refers to this activity.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back resets the shared image limit and add flag, as the cancel button does.
        C.ImageSize = 6;
        C.isAddImage = false;
    }
}
