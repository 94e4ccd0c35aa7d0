/*
 * Subclasses the JZVideoPlayerStandard player without changing its behavior, exposing only its
 * single Context constructor.
 */
package com.belbenix.widget;

import android.content.Context;

import cn.jzvd.JZVideoPlayerStandard;

public class DDUVideoPlayerStandard extends JZVideoPlayerStandard {

    public DDUVideoPlayerStandard(Context context) {
        super(context);
    }
}
