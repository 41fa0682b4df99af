// Stand-in for the IM SDK's V2 user service (outside code).
package com.netease.nimlib.sdk.v2.user;

import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import java.util.List;

public interface V2NIMUserService {
  void getUserList(List<String> accountIds, V2NIMSuccessCallback<List<V2NIMUser>> success,
      V2NIMFailureCallback failure);

  void updateSelfUserProfile(V2NIMUserUpdateParams params, V2NIMSuccessCallback<Void> success,
      V2NIMFailureCallback failure);
}
