// Stand-in for the IM SDK's V2 login service (outside code).
package com.netease.nimlib.sdk.v2.auth;

import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;

public interface V2NIMLoginService {
  void login(String accountId, String token, V2NIMLoginOption option,
      V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure);

  void logout(V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure);

  void addLoginListener(V2NIMLoginListener listener);

  void removeLoginListener(V2NIMLoginListener listener);
}
