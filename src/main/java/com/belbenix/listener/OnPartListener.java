/*
 * Receives left and right button clicks with the clicked View.
 */
package com.belbenix.listener;

import android.view.View;

/**
 * ClassName: OnPartListener
 * Description 左右按钮点击事件
 */

public interface OnPartListener {
    void onLeftClick(View view);

    void onRightClick(View view);
}
