// Stand-in for the IM SDK's user info service (outside code).
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.util.List;

public interface UserService {
  /** The user as this device keeps it; null until fetched. */
  NimUserInfo getUserInfo(String account);

  InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
