// Stand-in for the chat kit's contact repository (outside code): user info from the IM SDK's user service.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import java.util.List;

public class ContactRepo {
  public static void getUserInfo(List<String> accountIds, FetchCallback<List<V2NIMUser>> callback) {
    NIMClient.getService(V2NIMUserService.class).getUserList(accountIds, callback::onSuccess,
        error -> callback.onError(error.getCode(), error.getDesc()));
  }
}
