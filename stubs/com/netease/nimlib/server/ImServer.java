// Stand-in for the IM server behind the IM SDK (outside code): accounts, users and the SDK's file cache,
// kept in memory. Tests and the start act as the other party through it.
package com.netease.nimlib.server;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.ai.V2NIMAIService;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationGroupService;
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationService;
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationService;
import com.netease.nimlib.sdk.v2.passthrough.V2NIMPassthroughService;
import com.netease.nimlib.sdk.v2.setting.V2NIMSettingService;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;
import com.netease.nimlib.sdk.v2.user.V2NIMUserUpdateParams;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImServer {
  public static final int CODE_NOT_FOUND = 404;
  public static final int CODE_NOT_LOGGED_IN = 509;
  private static final ImServer INSTANCE = new ImServer();

  private final Map<Class<?>, Object> services = new HashMap<>();
  private final Map<String, V2NIMUser> users = new LinkedHashMap<>();
  private final LoginServer loginServer = new LoginServer();
  private final List<Object> localMessages = new ArrayList<>();
  private String currentAccount;

  private ImServer() {
    services.put(V2NIMLoginService.class, loginServer);
    services.put(com.netease.nimlib.sdk.v2.avsignalling.V2NIMSignallingService.class,
        SignallingServer.get().client(this::currentAccount));
    services.put(MiscService.class, new MiscService() {
      public InvocationFuture<Long> getSizeOfDirCache() {
        return done(sizeOf(cacheDir()));
      }

      public InvocationFuture<Void> clearDirCache() {
        delete(cacheDir());
        return done(null);
      }
    });
    services.put(MsgService.class, (MsgService) clearRecent -> localMessages.clear());
    services.put(V2NIMUserService.class, new V2NIMUserService() {
      public void getUserList(List<String> ids, V2NIMSuccessCallback<List<V2NIMUser>> success,
          V2NIMFailureCallback failure) {
        ArrayList<V2NIMUser> found = new ArrayList<>();
        for (String id : ids) {
          if (users.containsKey(id)) {
            found.add(users.get(id));
          }
        }
        if (found.isEmpty()) {
          failure.onFailure(new V2NIMError(CODE_NOT_FOUND, "user not found"));
        } else {
          success.onSuccess(found);
        }
      }

      public void updateSelfUserProfile(V2NIMUserUpdateParams params,
          V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        if (currentAccount == null) {
          failure.onFailure(new V2NIMError(CODE_NOT_LOGGED_IN, "not logged in"));
        } else {
          users.get(currentAccount).update(params);
          success.onSuccess(null);
        }
      }
    });
    services.put(V2NIMConversationService.class, new V2NIMConversationService() {});
    services.put(V2NIMLocalConversationService.class, new V2NIMLocalConversationService() {});
    services.put(V2NIMConversationGroupService.class, new V2NIMConversationGroupService() {});
    services.put(V2NIMAIService.class, AIServer.get());
    services.put(V2NIMPassthroughService.class, new V2NIMPassthroughService() {});
    services.put(V2NIMFriendService.class, FriendServer.get());
    // Only listener registration is available here, through the interface's default methods, while
    // the IM SDK's setting service also sets and reads mute modes.
    services.put(V2NIMSettingService.class, new V2NIMSettingService() {});
    services.put(V2NIMTeamService.class, TeamServer.get());
    services.put(com.netease.nimlib.sdk.passthrough.PassthroughService.class, GroupCallServer.get());
    services.put(com.netease.nimlib.sdk.uinfo.UserService.class, new UserInfoServer());
  }

  public static ImServer get() {
    return INSTANCE;
  }

  public <T> T service(Class<T> clazz) {
    return clazz.cast(services.get(clazz));
  }

  public String currentAccount() {
    return currentAccount;
  }

  /** Creates or updates an account with its login token and user info (the app server does). */
  public void register(String account, String token, String name, String avatar) {
    loginServer.tokens.put(account, token);
    users.put(account, new V2NIMUser(account, name, avatar));
  }

  public void setCurrentAccount(String account) {
    currentAccount = account;
  }

  /** The messages kept on this device. */
  public List<Object> localMessages() {
    return localMessages;
  }

  /** The folder where the SDK keeps the files it downloads. */
  public File cacheDir() {
    File dir = new File(System.getProperty("java.io.tmpdir"), "nim-sdk-cache");
    dir.mkdirs();
    return dir;
  }

  private static long sizeOf(File file) {
    long size = file.isFile() ? file.length() : 0;
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        size += sizeOf(child);
      }
    }
    return size;
  }

  private static void delete(File dir) {
    File[] children = dir.listFiles();
    if (children != null) {
      for (File child : children) {
        delete(child);
        child.delete();
      }
    }
  }

  private static <T> InvocationFuture<T> done(T value) {
    return callback -> callback.onSuccess(value);
  }
}
