// Stand-in for the IM SDK's V2 login service (outside code).
package com.netease.nimlib.sdk.v2.auth;

public interface V2NIMLoginService {
  void addLoginListener(V2NIMLoginListener listener);

  void removeLoginListener(V2NIMLoginListener listener);
}
