// Stand-in for the chat kit's contact repository (outside code): user info through the kit's user provider.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.kit.corekit.im2.provider.V2UserInfoProvider;
import java.util.List;

public class ContactRepo {
  public static void getUserInfo(List<String> accountIds, FetchCallback<List<V2NIMUser>> callback) {
    V2UserInfoProvider.getUserInfo(accountIds, callback);
  }
}
