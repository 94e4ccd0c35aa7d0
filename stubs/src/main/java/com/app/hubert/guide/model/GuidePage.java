// Stand-in for NewbieGuide's GuidePage: a coloured cover with holes round the highlighted views and the page's layout on top.
package com.app.hubert.guide.model;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes, backgroundColor;
    private Animation enterAnimation, exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** Every hole is a circle round the view (CIRCLE is the one shape), so round, for rounded corners, goes unused. */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding) {
        highLights.add(new HighLight(view, padding));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public GuidePage setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    public GuidePage setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /** The page's view; a tap plays the exit animation, then runs onClosed. */
    public View createView(Activity activity, final Runnable onClosed) {
        final FrameLayout page = new FrameLayout(activity) {
            private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
            private final int[] origin = new int[2], at = new int[2];

            {
                clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                setWillNotDraw(false);
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(backgroundColor);
                getLocationOnScreen(origin);
                for (HighLight h : highLights) {
                    h.view.getLocationOnScreen(at);
                    canvas.drawCircle(at[0] - origin[0] + h.view.getWidth() / 2f, at[1] - origin[1] + h.view.getHeight() / 2f,
                            Math.max(h.view.getWidth(), h.view.getHeight()) / 2f + h.padding, clear);
                }
            }
        };
        LayoutInflater.from(activity).inflate(layoutRes, page);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page.setOnClickListener(null);
                // Neither exitAnimation nor enterAnimation below is checked for null here, whereas
                // NewbieGuide shows and closes a page without animation when none was set.
                page.postDelayed(onClosed, exitAnimation.getDuration());
                page.startAnimation(exitAnimation);
            }
        });
        page.startAnimation(enterAnimation);
        return page;
    }
}
