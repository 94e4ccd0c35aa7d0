/*
 * Shows one inquiry with its subject, time, counterpart email, content, image grid and message
 * thread, plus a reply bar. onCreate reads the id and optional from values from the intent params,
 * binds views, builds both adapters, then asks the presenter for the detail.
 * onGetInquiryDetailSuccess fills the views and lists. Sending keeps the text in pendingReply
 * until onReplySuccess adds a local entry to the thread. Tapping an image opens the photo pager at
 * that position with the full URL list.
 */
package com.belbenix.modules.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.adapter.BaseAdapterHelper;
import com.belbenix.adapter.QuickAdapter;
import com.belbenix.app.APP;
import com.belbenix.base.BaseMvpActivity;
import com.belbenix.bean.InquiryBean;
import com.belbenix.bean.InquiryMessageBean;
import com.belbenix.bean.InquiryResult;
import com.belbenix.modules.request.PhotoViewPagerActivity;
import com.belbenix.modules.user.presenter.InquiryPresenterImpl;
import com.belbenix.modules.user.view.InquiryView;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.util.UIUtils;
import com.belbenix.widget.ListViewForScrollView;
import com.belbenix.widget.ScrollGridView;
import com.belbenix.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InquiryDetailActivity extends BaseMvpActivity<InquiryView, InquiryPresenterImpl> implements InquiryView, AdapterView.OnItemClickListener {
    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and stay null until then.
     */
    TitleBar titleBar;
    TextView tvTitle;
    TextView tvTime;
    TextView tvName;
    TextView tvContent;
    EditText edtContent;
    ScrollGridView gvImage;
    ListViewForScrollView lvMessage;
    RelativeLayout layoutBottom;

    private String qid;
    /**
     * Defaults to 0 when the intent has no from entry; 0 shows the sender email, any other value
     * shows the recipient email.
     */
    private int from;
    /**
     * Starts as an empty string, so onReplySuccess never compares against null.
     */
    private String pendingReply = "";

    /**
     * Kept in step with imageAdapter, so a grid position is also a valid index into this list for
     * the photo pager.
     */
    private ArrayList<String> images = new ArrayList<>();
    private List<InquiryMessageBean> messages = new ArrayList<>();

    private QuickAdapter<String> imageAdapter;
    private QuickAdapter<InquiryMessageBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_detail);
        // Views must be bound before initView touches titleBar, gvImage and lvMessage.
        ButterKnife.bind(this);
        if (null != getIntent()) {
            HashMap<String, Object> map = (HashMap<String, Object>) getIntentParams(getIntent()
                    .getExtras());
            // The id entry is required; from is cast to int, so it must be stored as an Integer,
            // as InboxFragment does with 0.
            qid = map.get("id").toString();
            if (map.get("from") != null) {
                from = (int) map.get("from");
            }
            LogUtil.e("TAG", "详情 qid == " + qid);
            LogUtil.e("TAG", "from == " + from);
        }
        initView();
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Inquiry Detail", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        initImages();
        initListview();
        // Requested last, after both adapters exist, because the success callback adds to them.
        presenter.doGetInquiryDetail(qid);
    }

    private void initImages() {
        imageAdapter = new QuickAdapter<String>(UIUtils.getContext(), R.layout.item_grid_image2) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView ivPhoto = (ImageView) helper.getView(R.id.iv_image);
                // Each URL is loaded into the cell with a placeholder image shown until the load
                // finishes.
                Glide.with(InquiryDetailActivity.this).load(item).placeholder(R.drawable.placeholder_1_1).into(ivPhoto);
            }
        };
        imageAdapter.addAll(images);
        gvImage.setAdapter(imageAdapter);
        gvImage.setOnItemClickListener(this);
    }

    private void initListview() {
        adapter = new QuickAdapter<InquiryMessageBean>(UIUtils.getContext(), R.layout.item_list_inquiry_message) {
            @Override
            protected void convert(BaseAdapterHelper helper, InquiryMessageBean item) {
                helper.setText(R.id.tv_from, item.getFrom_email());
                helper.setText(R.id.tv_time, item.getAddtime());
                helper.setText(R.id.tv_content, item.getContent());
            }
        };
        adapter.addAll(messages);
        lvMessage.setAdapter(adapter);
    }

    @Override
    public InquiryPresenterImpl initPresenter() {
        return new InquiryPresenterImpl(this);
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
    public void showErrorMsg(String message) {
        LogUtil.e("TAG", "InquiryDetailActivity ErrorMsg==" + message);
        ToastUtil.show(this, message);
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onGetInquirySuccess(InquiryResult list) {

    }

    @Override
    public void onGetInquiryDetailSuccess(InquiryBean result) {
        LogUtil.e("TAG", "InquiryDetailActivity Success==" + result.toString());
        tvTitle.setText(result.getSubject());
        tvTime.setText(result.getAddtime());
        // InboxFragment passes 0 here, so inbox rows show who sent the inquiry.
        if (from == 0) {
            tvName.setText(result.getFrom_email());
        } else {
            tvName.setText(result.getTo_email());
        }
        tvContent.setText(result.getContent());
        // The same URLs go into the grid and into images, keeping grid positions and pager indexes
        // aligned.
        imageAdapter.addAll(result.getImages_url());
        images.addAll(result.getImages_url());

        // messages now refers to the server's list, and later replies are inserted into that same
        // list.
        messages = result.getMsgList();
        adapter.addAll(messages);
        // The reply bar is shown only when can_re is 1; any other value hides it.
        if (result.getCan_re() == 1) {
            layoutBottom.setVisibility(View.VISIBLE);
        } else {
            layoutBottom.setVisibility(View.GONE);
        }

    }

    @Override
    public void onReplySuccess(Object result) {
        ToastUtil.show(this, "send success");
        InquiryMessageBean bean = new InquiryMessageBean();
        // The local entry uses the signed-in user's email and a fixed "Just Now" label instead of
        // a server time.
        bean.setFrom_email(APP.getUserProfille().getEmail());
        bean.setAddtime("Just Now");
        // The text that was sent is shown; the field is cleared only if it still holds that text.
        bean.setContent(pendingReply);
        if (pendingReply.equals(edtContent.getText().toString())) {
            edtContent.setText("");
        }
        // Inserting at 0 puts the new reply first. The adapter is then cleared and refilled from
        // messages, so for example 3 shown messages become 4 with the reply on top.
        messages.add(0, bean);
        adapter.clear();
        adapter.addAll(messages);
    }

    public void onClick() {
        // Text that is only whitespace counts as empty, but non-empty text is sent untrimmed.
        if (edtContent.getText().toString().trim().equals("")) {
            ToastUtil.show(this, "content is empty");
        } else {
            pendingReply = edtContent.getText().toString();
            presenter.doReply("1", String.valueOf(qid), pendingReply);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The tapped position becomes the start index in the pager, and images supplies every URL.
        map.put("index", position);
        map.put("images", images);
        startActivityWithParam(this, PhotoViewPagerActivity.class, map);
    }
}
