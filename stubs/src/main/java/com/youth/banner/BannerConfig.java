// Stand-in for youth Banner's BannerConfig: the style and indicator-gravity values Banner takes.
package com.youth.banner;

public class BannerConfig {
    /** Style: a dot per image, the current one filled. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred along the bottom. */
    public static final int CENTER = 6;
}
