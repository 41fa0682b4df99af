// Stand-in for the IM server's sign-in part (outside code): checks an account's token, keeps which account this
// device is signed in as, and tells the login listeners.
package com.netease.nimlib.server;

import com.netease.nimlib.SdkState;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginOption;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMKickedOfflineDetail;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoginServer implements V2NIMLoginService {
  public static final int CODE_WRONG_TOKEN = 302;

  private final List<V2NIMLoginListener> listeners = new ArrayList<>();
  final Map<String, String> tokens = new HashMap<>();

  public void login(String account, String token, V2NIMLoginOption option,
      V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
    if (token == null || !token.equals(tokens.get(account))) {
      failure.onFailure(new V2NIMError(CODE_WRONG_TOKEN, "wrong account or token"));
    } else {
      login(account);
      success.onSuccess(null);
    }
  }

  public void logout(V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
    login(null);
    success.onSuccess(null);
  }

  public void addLoginListener(V2NIMLoginListener listener) {
    listeners.add(listener);
  }

  public void removeLoginListener(V2NIMLoginListener listener) {
    listeners.remove(listener);
  }

  /** Signs this device in as the account; null signs it out. */
  public void login(String account) {
    ImServer.get().setCurrentAccount(account);
    SdkState.ready = account != null;
    for (V2NIMLoginListener listener : new ArrayList<>(listeners)) {
      listener.onLoginStatus(account == null ? V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT
          : V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED);
    }
  }

  /** Another device signed in as the same account and pushed this one out. */
  public void kickOffline() {
    ImServer.get().setCurrentAccount(null);
    SdkState.ready = false;
    for (V2NIMLoginListener listener : new ArrayList<>(listeners)) {
      listener.onKickedOffline(new V2NIMKickedOfflineDetail());
    }
  }
}
