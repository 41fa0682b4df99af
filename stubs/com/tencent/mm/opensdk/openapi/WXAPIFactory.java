// Stand-in for the WeChat SDK's factory (billing): WeChat is not installed, so no payment is ever sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
  public static IWXAPI createWXAPI(Context context, String appId) {
    // Each method here always returns false, so WeChat never counts as installed and no payment
    // request is sent; the WeChat SDK's API registers the app, checks the device and sends
    // requests to WeChat.
    return new IWXAPI() {
      public boolean registerApp(String id) {
        return false;
      }

      public boolean isWXAppInstalled() {
        return false;
      }

      public boolean sendReq(BaseReq req) {
        return false;
      }
    };
  }
}
