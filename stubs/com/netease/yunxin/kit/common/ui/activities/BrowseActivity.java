// Stand-in for the IM UI kit's web page screen (outside code): shows a title and opens the URL in a WebView.
package com.netease.yunxin.kit.common.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public class BrowseActivity extends BaseActivity {
  public static final String KEY_TITLE = "title";
  public static final String KEY_URL = "url";
  public static final Companion Companion = new Companion();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    BackTitleBar titleBar = new BackTitleBar(this, null);
    titleBar.setTitle(getIntent().getStringExtra(KEY_TITLE));
    titleBar.setOnBackIconClickListener(v -> finish());
    WebView webView = new WebView(this);
    root.addView(titleBar);
    root.addView(webView, new LinearLayout.LayoutParams(-1, -1));
    setContentView(root);
    webView.loadUrl(getIntent().getStringExtra(KEY_URL));
  }

  public static final class Companion {
    public void launch(Context context, String title, String url) {
      Intent intent = new Intent(context, BrowseActivity.class);
      intent.putExtra(KEY_TITLE, title);
      intent.putExtra(KEY_URL, url);
      if (!(context instanceof android.app.Activity)) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
    }
  }
}
