/*
 * Shows a contact page with a back-arrow title bar; its one action opens the feedback screen with
 * an empty string argument.
 */
package com.belbenix.modules.user;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.base.BaseActivity;
import com.belbenix.widget.TitleBar;

/**
 * Contact page: the way to reach the team from the app is the feedback form.
 */
public class ContactActivity extends BaseActivity {
    /**
     * Set by ContactActivity_ViewBinding, which also wires the feedback button to onClick.
     */
    TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        titleBar.setTitle(R.drawable.back_black, "", "Contact Us", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
    }

    /**
     * Ignores which view was clicked, as only the feedback button is bound to it.
     */
    public void onClick(View view) {
        FeedBackActivity.newIntance(this, "");
    }
}
