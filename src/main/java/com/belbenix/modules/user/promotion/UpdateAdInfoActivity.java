/*
 * Edits an ad's headline text and returns it to the caller as a result. newInstanceForResult
 * passes the current headline, the promotion id and an isEdit flag. On save, the trimmed text is
 * checked; if isEdit is set, it is sent to the server as the "title" field before returning,
 * otherwise it is returned at once. The result carries the text under "headLine", plus "show" set
 * to true for server error code "208". A label tracks the text length as the user types.
 */
package com.belbenix.modules.user.promotion;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.biz.AdPromotionBiz;
import com.belbenix.http.network.NetworkListener;
import com.belbenix.util.StringUtils;
import com.belbenix.util.ToastUtil;

/**
 * 类描述：编辑广告标题
 */
public class UpdateAdInfoActivity extends NewBaseActivity {

    /**
     * Starts the screen with no extras. The headline field then starts empty, promotionId stays
     * null and isEdit is false, so save returns the text without calling the server.
     */
    public static void newInstance(Activity context) {
        Intent intent = new Intent(context, UpdateAdInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra keys written here must match those read in initView; the caller gets the edited
     * text back through onActivityResult with this request code.
     */
    public static void newInstanceForResult(Activity context, String promotionId,String keyword,boolean isEdit ,int code) {
        Intent intent = new Intent(context, UpdateAdInfoActivity.class);
        intent.putExtra("headLine",keyword);
        intent.putExtra("promotion_id",promotionId);
        intent.putExtra("isEdit",isEdit);
        context.startActivityForResult(intent, code);
    }

    EditText edtHeadline;

    TextView countTv;

    private String edtContent;
    private String promotionId;
    private boolean isEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_adinfo;
    }

    @Override
    public void initView() {
        countTv.setText(String.format(getString(R.string.str_add_text_count2), 0));
        String headLine=getIntent().getStringExtra("headLine");
        promotionId=getIntent().getStringExtra("promotion_id");
        isEdit=getIntent().getBooleanExtra("isEdit",false);
        edtHeadline.setText(headLine);
        edtHeadline.setSelection(edtHeadline.length());
        // The counter is reset to show the length of the pre-filled headline, after the cursor has
        // been moved to its end.
        countTv.setText(String.format(getString(R.string.str_add_text_count2), edtHeadline.length()));
        edtHeadline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // The label changes only while the text is 200 characters or fewer. At 201
                // characters it keeps showing the count last set at 200.
                if (length <= 200){
                    countTv.setText(String.format(getString(R.string.str_add_text_count2), s.length()));
                }
            }
        });

    }



    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // setText("") also fires afterTextChanged, which sets the count to 0 again.
                countTv.setText(String.format(getString(R.string.str_add_text_count2), 0));
                edtHeadline.setText("");
                break;
            case R.id.tv_save:
                // The text is trimmed, so input made only of spaces counts as empty and saving
                // does nothing.
                edtContent = edtHeadline.getText().toString().trim();
                if (edtContent.equals("")) {
                    return;
                }
                // Text containing Chinese characters is refused with a message, and nothing is
                // saved or returned.
                if (!TextUtils.isEmpty(edtContent) && StringUtils.isContainChinese(edtContent)){
                    ToastUtil.show(this, "Sorry , you have to enter English characters or integer numbers");
                    return;
                }
                if (isEdit){
                    // Only the "title" field of the promotion is updated. On success, the text is
                    // returned and the screen closes.
                    AdPromotionBiz.getInstance().updatePromotion(promotionId, "title", edtContent, new NetworkListener<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            Intent intent = new Intent();
                            intent.putExtra("headLine", edtContent);
                            UpdateAdInfoActivity.this.setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(String code, String rsg, Object result) {
                            // Code "208" still returns the text, with "show" set to true. Any
                            // other error shows its message and leaves the screen open.
                            if (code.equals("208")){
                                Intent intent = new Intent();
                                intent.putExtra("show", true);
                                intent.putExtra("headLine", edtContent);
                                UpdateAdInfoActivity.this.setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtil.show(UpdateAdInfoActivity.this, rsg);
                            }

                        }
                    });
                }else {
                    // In add mode, the text is returned to the caller right away with no server
                    // call.
                    Intent intent = new Intent();
                    intent.putExtra("headLine", edtContent);
                    UpdateAdInfoActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }

                break;
            default:
        }
    }
}
