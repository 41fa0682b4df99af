/*
 * Holds the SDK directory cache size for the clear-cache screen in a LiveData and offers two clear
 * calls on the NIM services. getSdkCacheSize asks MiscService asynchronously and publishes a
 * FetchResult when the callback returns.
 */
package com.netease.yunxin.app.im.main.mine.setting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;

/** The SDK's cache size, and clearing of that cache and of the local messages. */
public class ClearCacheViewModel extends ViewModel {
  private final MutableLiveData<FetchResult<Long>> sdkCacheLiveData = new MutableLiveData<>();

  public LiveData<FetchResult<Long>> getSdkCacheLiveData() {
    return sdkCacheLiveData;
  }

  public void getSdkCacheSize() {
    NIMClient.getService(MiscService.class).getSizeOfDirCache().setCallback(
        new RequestCallback<Long>() {
          @Override
          public void onSuccess(Long size) {
            sdkCacheLiveData.setValue(new FetchResult<>(LoadStatus.Success, size));
          }

          @Override
          public void onFailed(int code) {
            // Failure and exception both publish Error with a null size, so observers must check
            // the status before reading the value.
            sdkCacheLiveData.setValue(new FetchResult<>(LoadStatus.Error, null));
          }

          @Override
          public void onException(Throwable exception) {
            // The exception itself is dropped, and -1 is passed as the code.
            onFailed(-1);
          }
        });
  }

  public void clearSDKCache() {
    // The size is not republished, so call getSdkCacheSize again afterwards to show the new value.
    NIMClient.getService(MiscService.class).clearDirCache();
  }

  public void clearMessageCache() {
    NIMClient.getService(MsgService.class).clearMsgDatabase(true);
  }
}
