// Stand-in for NewbieGuide (com.app.hubert.guide): lays guide pages over an activity, once per label unless told to always show.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private boolean alwaysShow;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        /** Pages come one after another, each closed by a tap. */
        public void show() {
            SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
            // The label is not checked for null here, unlike NewbieGuide's own show(), which
            // throws IllegalArgumentException when no label was set.
            if (!alwaysShow && sp.getBoolean(label, false)) {
                return;
            }
            sp.edit().putBoolean(label, true).apply();
            showPage(0);
        }

        private void showPage(final int index) {
            if (index == pages.size()) {
                return;
            }
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            final View[] page = new View[1];
            page[0] = pages.get(index).createView(activity, new Runnable() {
                @Override
                public void run() {
                    decor.removeView(page[0]);
                    showPage(index + 1);
                }
            });
            decor.addView(page[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
