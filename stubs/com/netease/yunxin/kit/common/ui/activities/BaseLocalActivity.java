// Stand-in for the IM UI kit's base activity of local pages (outside code).
package com.netease.yunxin.kit.common.ui.activities;

public class BaseLocalActivity extends BaseActivity {}
