package com.netease.yunxin.app.im.main;

import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

/** The home screen. */
public class MainActivity extends BaseActivity {}
