/*
 * Confirmation screen shown after an inquiry is sent. On creation it posts DduEvent values through
 * EventBus so other screens refresh. For a guest with stored products, it deletes each sent cart
 * row from C.sendInquirys. In every other case, including a guest with nothing stored, it posts
 * DduEvent(2,0) once. Each way out sets C.IsSendSeccess and finishes the earlier inquiry screens
 * through their static instance fields.
 */
package com.belbenix.modules.inquiry;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbenix.R;
import com.belbenix.app.APP;
import com.belbenix.app.C;
import com.belbenix.base.BaseActivity;
import com.belbenix.event.DduEvent;
import com.belbenix.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class SendSuccessActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_success);
        ButterKnife.bind(this);
        initView();
        // C.sendInquirys is only filled for guests by ProInquiryFragment, so a logged-in send
        // always takes the else branch.
        if (!APP.isLogin() && C.sendInquirys != null) {          //如果是游客，删除列表中发送成功的询盘
            for (int i = 0; i< C.sendInquirys.size(); i++){
                // Deletes run asynchronously, so the events arrive after the activity is already
                // showing.
                C.sendInquirys.get(i).deleteAsync().listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                        // Event (1,0) follows each guest delete, so the cart reloads without it.
                        EventBus.getDefault().post(new DduEvent(1,0));
                    }
                });
            }
        }else {
            EventBus.getDefault().post(new DduEvent(2,0));
        }
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black,"","",0,"", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three exits (back arrow, btn_login, back key) do the same work.
                // C.IsFromPostSimilar picks whether InquiryActivity or SendInquiryActivity is
                // finished. Guests also close InquiryContactActivity while it is still open.
                C.IsSendSeccess = true;
                if (C.IsFromPostSimilar){
                    if (InquiryActivity.instance != null) InquiryActivity.instance.finish();
                    C.IsFromPostSimilar = false;
                }else if (SendInquiryActivity.instance != null){
                    SendInquiryActivity.instance.finish();
                }
                if (!APP.isLogin() && InquiryContactActivity.instance != null){
                    InquiryContactActivity.instance.finish();
                }
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
    }

    @OnClick(R.id.btn_login)
    public void onClick() {
        // Same exit steps as the title-bar back arrow.
        C.IsSendSeccess = true;
        if (C.IsFromPostSimilar){
            if (InquiryActivity.instance != null) InquiryActivity.instance.finish();
            // Reset so the next success screen falls back to finishing SendInquiryActivity.
            C.IsFromPostSimilar = false;
        }else if (SendInquiryActivity.instance != null){
            SendInquiryActivity.instance.finish();
        }
        if (!APP.isLogin() && InquiryContactActivity.instance != null){
            InquiryContactActivity.instance.finish();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key repeats the same exit steps and finishes this activity explicitly.
        C.IsSendSeccess = true;
        if (C.IsFromPostSimilar){
            if (InquiryActivity.instance != null) InquiryActivity.instance.finish();
            C.IsFromPostSimilar = false;
        }else if (SendInquiryActivity.instance != null){
            SendInquiryActivity.instance.finish();
        }
        if (!APP.isLogin() && InquiryContactActivity.instance != null){
            InquiryContactActivity.instance.finish();
        }
        finish();
    }
}
