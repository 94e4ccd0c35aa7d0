/*
 * Shows a customer-service screen whose only behaviour is a title bar with a back icon that
 * finishes the activity. ButterKnife.bind fills titleBar after setContentView and before initView
 * uses it.
 */
package com.belbenix.modules.user;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.base.BaseActivity;
import com.belbenix.widget.TitleBar;

public class MyServiceActivity extends BaseActivity {
    TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Customer Service", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
    }
}
