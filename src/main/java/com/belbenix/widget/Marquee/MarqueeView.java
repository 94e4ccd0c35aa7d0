/*
 * A ViewFlipper whose children are replaced as a whole by showViews, which the factory calls on
 * attach and on each setData.
 */
package com.belbenix.widget.Marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Flips through the views of its MarqueeFactory, each sliding up out of the next, every 3 s.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        factory.attachTo(this);
    }

    void showViews(List<? extends View> views) {
        // Clearing first makes a new data set replace the old views rather than add to them.
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
    }

    private static Animation slide(float fromY, float toY) {
        // Offsets are fractions of the view's own height: the incoming view moves from 1 (one
        // height below) to 0, the outgoing one from 0 to -1 (one height above).
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
