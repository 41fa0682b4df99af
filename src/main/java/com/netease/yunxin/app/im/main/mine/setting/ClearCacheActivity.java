/*
 * Shows the SDK cache size and offers to clear it or the message cache. The ViewModel is created
 * in onCreate, the listeners and the LiveData observer are attached in initView, and every
 * onResume asks the ViewModel for the size again. That result reaches onSdkCacheSizeChanged
 * through the observer and the static dispatch methods.
 */
package com.netease.yunxin.app.im.main.mine.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.app.im.databinding.ActivityClearCacheBinding;
import com.netease.yunxin.app.im.utils.DataUtils;
import com.netease.yunxin.kit.common.ui.activities.BaseLocalActivity;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;

/** Clear cache page */
public class ClearCacheActivity extends BaseLocalActivity {

  private ActivityClearCacheBinding viewBinding;
  private ClearCacheViewModel viewModel;

  // Entry points used by the listeners and observer created in initView()
  public static void dispatchBackClick(ClearCacheActivity activity, View view) {
    activity.onBackClick(view);
  }

  public static void dispatchClearSdkClick(ClearCacheActivity activity, View view) {
    activity.onClearSdkClick(view);
  }

  public static void dispatchSdkCacheSizeChanged(ClearCacheActivity activity, FetchResult result) {
    activity.onSdkCacheSizeChanged(result);
  }

  public static void dispatchClearMessageClick(ClearCacheActivity activity, View view) {
    activity.onClearMessageClick(view);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    changeStatusBarColor(com.netease.yunxin.app.im.R.color.color_e9eff5);
    viewBinding = ActivityClearCacheBinding.inflate(getLayoutInflater());
    // The ViewModel must exist before initView, which subscribes to its cache-size LiveData.
    viewModel = new ViewModelProvider(this).get(ClearCacheViewModel.class);
    setContentView(viewBinding.getRoot());
    initView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Requesting the size on each resume refreshes the label whenever the page comes back into
    // view; the value is delivered through the observer, not returned here.
    viewModel.getSdkCacheSize();
  }

  private void initView() {
    viewBinding.clearSdkFl.setOnClickListener(new ClearCacheClickListener(this, 0));
    viewBinding.clearMessageFl.setOnClickListener(new ClearCacheClickListener(this, 1));
    viewModel.getSdkCacheLiveData().observe(this, new ClearCacheObserver(this, 2));
    // This index 2 belongs to the click listener and is unrelated to the observer's index 2 above,
    // since they are separate classes.
    viewBinding.settingTitleBar.setOnBackIconClickListener(new ClearCacheClickListener(this, 2));
  }

  private void onClearSdkClick(View view) {
    // The label is reset at once to the empty-size text rather than waiting for a new size to be
    // fetched.
    viewModel.clearSDKCache();
    viewBinding.clearSdkSizeTv.setText(getString(R.string.cache_size_null_text));
  }

  private void onClearMessageClick(View view) {
    viewModel.clearMessageCache();
    ToastX.showShortToast(R.string.clear_message_tips);
  }

  private void onSdkCacheSizeChanged(FetchResult result) {
    // Any other load status is ignored, leaving the previous text on screen.
    if (result.getLoadStatus() == LoadStatus.Success) {
      long cacheSize = 0;
      // Null data counts as zero bytes; otherwise the data is unboxed as a long before
      // DataUtils.getSizeToM formats it.
      if (result.getData() != null) {
        cacheSize = (long) result.getData();
      }
      String cacheSizeText =
          String.format(getString(R.string.cache_size_text), DataUtils.getSizeToM(cacheSize));
      viewBinding.clearSdkSizeTv.setText(cacheSizeText);
    }
  }

  private void onBackClick(View view) {
    onBackPressed();
  }
}
