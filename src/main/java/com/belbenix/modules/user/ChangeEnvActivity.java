/*
 * Shows the stored base path, file host and out-match path in three fields, writes the trimmed
 * edits back to EasySP when save is pressed, then closes.
 */
package com.belbenix.modules.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belbenix.R;
import com.belbenix.base.BaseActivity;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.TitleBar;
import com.white.easysp.EasySP;

/**
 * 切换环境: the server settings app/C reads from EasySP when it loads. They are shown, edited and
 * kept here; C only sees new values after the app restarts.
 */
public class ChangeEnvActivity extends BaseActivity {
    /**
     * The four views are set by ButterKnife.bind through ChangeEnvActivity_ViewBinding, which is
     * why they are not private.
     */
    TitleBar titleBar;
    EditText edtBasePath;
    EditText edtFileHost;
    EditText edtImHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_env);
        ButterKnife.bind(this);
        titleBar.setTitle(R.drawable.back_black, "", "Servers", 0, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        titleBar.setTitleColor(R.color.black);
        EasySP sp = EasySP.init(this);
        edtBasePath.setText(sp.getString(R.string.sp_base_path));
        edtFileHost.setText(sp.getString(R.string.sp_file_host_url));
        // The IM host field is backed by the sp_out_match_path key.
        edtImHost.setText(sp.getString(R.string.sp_out_match_path));
    }

    /**
     * Bound to the save button by the view binding. Each field is trimmed and stored as is, so a
     * cleared field saves an empty string.
     */
    public void onClick(View view) {
        EasySP.init(this)
                .putString(R.string.sp_base_path, edtBasePath.getText().toString().trim())
                .putString(R.string.sp_file_host_url, edtFileHost.getText().toString().trim())
                .putString(R.string.sp_out_match_path, edtImHost.getText().toString().trim());
        ToastUtil.show(this, "Saved. Restart the app to use these servers");
        finish();
    }
}
