// Stand-in for the IM server's sign-in part (outside code): which account this device is signed in as, told to
// the login listeners.
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMKickedOfflineDetail;
import java.util.ArrayList;
import java.util.List;

public final class LoginServer implements V2NIMLoginService {
  private final List<V2NIMLoginListener> listeners = new ArrayList<>();

  public void addLoginListener(V2NIMLoginListener listener) {
    listeners.add(listener);
  }

  public void removeLoginListener(V2NIMLoginListener listener) {
    listeners.remove(listener);
  }

  /** Signs this device in as the account; null signs it out. */
  public void login(String account) {
    ImServer.get().setCurrentAccount(account);
    for (V2NIMLoginListener listener : new ArrayList<>(listeners)) {
      listener.onLoginStatus(account == null ? V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT
          : V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED);
    }
  }

  /** Another device signed in as the same account and pushed this one out. */
  public void kickOffline() {
    ImServer.get().setCurrentAccount(null);
    for (V2NIMLoginListener listener : new ArrayList<>(listeners)) {
      listener.onKickedOffline(new V2NIMKickedOfflineDetail());
    }
  }
}
