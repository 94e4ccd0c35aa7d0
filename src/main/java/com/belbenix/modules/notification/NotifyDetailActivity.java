package com.belbenix.modules.notification;

import com.belbenix.base.BaseActivity;

/**
 * 通知详情
 */
public class NotifyDetailActivity extends BaseActivity {
}
