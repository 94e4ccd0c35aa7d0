package com.belbenix.listener;

/**
 * ClassName:  OnItemClickPopupMenuListener
 * Description 聊天界面点击消息菜单按钮弹出PopupMenuView的Listener
 */

public interface OnItemClickPopupMenuListener {
    /**
     * Each callback receives the position of the message whose menu entry was tapped.
     */
    void onItemClickHideTranslation(int position);// 隐藏翻译
    void onItemClickTranslation(int position);// 翻译
    void onItemClickCopy(int position);// 复制
    void onItemClickCollection(int position);// 收藏
}
