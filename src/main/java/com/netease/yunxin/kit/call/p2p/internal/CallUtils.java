/*
 * Resolves a display name for an account, with a fallback.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import android.text.TextUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;
import java.util.Collections;

final class CallUtils {
  private CallUtils() {}

  /** The user's name that the IM SDK already holds, or defaultName when it has none at hand. */
  static String getName(String accId, String defaultName) {
    // The success lambda writes the name through this array. An empty or null accId skips the
    // lookup; a failure, an empty list or an empty name leaves defaultName.
    String[] name = {defaultName};
    if (!TextUtils.isEmpty(accId)) {
      NIMClient.getService(V2NIMUserService.class).getUserList(Collections.singletonList(accId), users -> {
        if (!users.isEmpty() && !TextUtils.isEmpty(users.get(0).getName())) {
          name[0] = users.get(0).getName();
        }
      }, error -> {});
    }
    return name[0];
  }
}
