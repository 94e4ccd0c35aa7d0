// Stand-in for the NetEase QR scan module's CaptureActivity: no camera; the code's text is typed into a field inside the scan frame and handed to the scan callback.
package com.netease.scan.ui;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.scan.IScanModuleCallBack;
import com.netease.scan.QrScan;
import com.netease.scan.QrScanConfiguration;
import com.netease.scan.zxing.util.DeviceUtil;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QrScanConfiguration c = QrScan.getInstance().getConfiguration();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(getResources().getColor(c.maskColor));

        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(c.titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, c.titleTextSize);
        title.setTextColor(getResources().getColor(c.titleTextColor));
        root.addView(title, LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(c.titleHeight));

        LinearLayout frame = new LinearLayout(this);
        frame.setOrientation(LinearLayout.VERTICAL);
        int pad = DeviceUtil.dip2px(12);
        frame.setPadding(pad, pad, pad, pad);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(DeviceUtil.dip2px(2), getResources().getColor(c.angleColor));
        frame.setBackground(border);
        if (c.slideIcon != 0) {
            ImageView line = new ImageView(this);
            line.setImageResource(c.slideIcon);
            frame.addView(line);
        }
        final EditText code = new EditText(this);
        code.setHint("QR code text");
        code.setBackgroundColor(0xFFFFFFFF);
        frame.addView(code);
        Button ok = new Button(this);
        ok.setText("OK");
        frame.addView(ok);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(
                (int) (DeviceUtil.getScreenWidthPx(this) * c.scanFrameRectRate), LinearLayout.LayoutParams.WRAP_CONTENT);
        frameParams.topMargin = DeviceUtil.dip2px(40);
        root.addView(frame, frameParams);

        TextView tip = new TextView(this);
        tip.setText(c.tipText);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, c.tipTextSize);
        tip.setTextColor(getResources().getColor(c.tipTextColor));
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = DeviceUtil.dip2px(c.tipMarginTop);
        root.addView(tip, tipParams);
        setContentView(root);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IScanModuleCallBack callBack = QrScan.getInstance().getCallBack();
                String text = code.getText().toString().trim();
                if (callBack != null && text.length() > 0) {
                    callBack.OnReceiveDecodeResult(CaptureActivity.this, text);
                }
            }
        });
    }
}
