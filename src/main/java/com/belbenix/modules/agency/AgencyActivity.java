/*
 * Shows an agency screen with a title bar whose back icon closes the activity, above a banner
 * image that Glide loads from a drawable.
 */
package com.belbenix.modules.agency;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.base.BaseActivity;
import com.belbenix.widget.TitleBar;

public class AgencyActivity extends BaseActivity {

    TitleBar titleBar;
    ImageView iv_agency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency);
        // Must follow setContentView so the bound views exist; initView dereferences them.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        titleBar.setTitle(R.drawable.back_black, "", "Agency Service", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgencyActivity.this.finish();
            }
        }, null);

        titleBar.setTitleColor(R.color.black);

        // Glide is tied to this activity, so the load follows its lifecycle.
        Glide.with(this).load(R.drawable.agency_banner).into(iv_agency);
    }
}
