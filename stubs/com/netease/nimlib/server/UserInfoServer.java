// Stand-in for the IM SDK's user info service (outside code): fetches users from the IM server and keeps
// the fetched ones on this device.
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class UserInfoServer implements UserService {
  /**
   * Held in memory only, so a restart forgets every fetched user, unlike the SDK's local store.
   */
  private final Map<String, NimUserInfo> local = new HashMap<>();

  public synchronized NimUserInfo getUserInfo(String account) {
    return local.get(account);
  }

  public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
    return callback -> ImServer.get().service(V2NIMUserService.class).getUserList(accounts, users -> {
      List<NimUserInfo> found = new ArrayList<>();
      for (V2NIMUser user : users) {
        NimUserInfo info = new NimUserInfo(user.getAccountId(), user.getName(), user.getAvatar());
        synchronized (this) {
          local.put(info.getAccount(), info);
        }
        found.add(info);
      }
      callback.onSuccess(found);
    }, error -> callback.onFailed(error.getCode()));
  }
}
