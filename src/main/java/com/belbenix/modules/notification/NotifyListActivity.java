package com.belbenix.modules.notification;

import com.belbenix.base.BaseActivity;

/**
 * 通知列表
 */
public class NotifyListActivity extends BaseActivity {
}
