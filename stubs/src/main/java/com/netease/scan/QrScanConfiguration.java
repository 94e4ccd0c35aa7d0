// Stand-in for the NetEase QR scan module's QrScanConfiguration: title, tip, mask, frame and scan-line settings of the capture screen (sizes in dp, colours as resource ids).
package com.netease.scan;

import android.content.Context;

public class QrScanConfiguration {
    public int titleHeight = 48, titleTextSize = 18, titleTextColor = android.R.color.white;
    public String titleText = "";
    public String tipText = "";
    public int tipTextSize = 14, tipMarginTop = 40, tipTextColor = android.R.color.white;
    public int maskColor = android.R.color.black, angleColor = android.R.color.white, slideIcon;
    public float scanFrameRectRate = 0.7f;

    public static class Builder {
        private final QrScanConfiguration c;

        public Builder(Context context) {
            c = new QrScanConfiguration();
        }

        public Builder setTitleHeight(int dp) {
            c.titleHeight = dp;
            return this;
        }

        public Builder setTitleText(String text) {
            c.titleText = text;
            return this;
        }

        public Builder setTitleTextSize(int sp) {
            c.titleTextSize = sp;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            c.titleTextColor = colorRes;
            return this;
        }

        public Builder setTipText(String text) {
            c.tipText = text;
            return this;
        }

        public Builder setTipTextSize(int sp) {
            c.tipTextSize = sp;
            return this;
        }

        public Builder setTipMarginTop(int dp) {
            c.tipMarginTop = dp;
            return this;
        }

        public Builder setTipTextColor(int colorRes) {
            c.tipTextColor = colorRes;
            return this;
        }

        public Builder setMaskColor(int colorRes) {
            c.maskColor = colorRes;
            return this;
        }

        public Builder setSlideIcon(int drawableRes) {
            c.slideIcon = drawableRes;
            return this;
        }

        public Builder setAngleColor(int colorRes) {
            c.angleColor = colorRes;
            return this;
        }

        public Builder setScanFrameRectRate(float rate) {
            c.scanFrameRectRate = rate;
            return this;
        }

        public QrScanConfiguration build() {
            return c;
        }
    }
}
