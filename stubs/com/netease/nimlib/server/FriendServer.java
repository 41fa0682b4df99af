// Stand-in for the friend side of the IM server (outside code): friends and unread friend applications per
// account, in memory; the logged-in account's listeners hear of each change on the main thread.
package com.netease.nimlib.server;

import com.netease.nimlib.callback.CallbackDispatcher;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriend;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendListener;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FriendServer implements V2NIMFriendService {
  private static final FriendServer INSTANCE = new FriendServer();

  private final Map<String, Set<String>> friends = new HashMap<>();
  private final Map<String, Integer> unreadApplications = new HashMap<>();
  private final List<V2NIMFriendListener> listeners = new CopyOnWriteArrayList<>();

  public static FriendServer get() {
    return INSTANCE;
  }

  private Set<String> friendsOf(String account) {
    return friends.computeIfAbsent(account, a -> new LinkedHashSet<>());
  }

  private boolean isCurrent(String account) {
    return account.equals(ImServer.get().currentAccount());
  }

  /** Makes the two accounts friends of each other. */
  public synchronized void addFriend(String account, String other) {
    friendsOf(account).add(other);
    friendsOf(other).add(account);
    for (String[] pair : new String[][] {{account, other}, {other, account}}) {
      if (isCurrent(pair[0])) {
        listeners.forEach(l -> CallbackDispatcher.post(() -> l.onFriendAdded(new V2NIMFriend(pair[1]))));
      }
    }
  }

  /** applicant asks account to become friends. */
  public synchronized void applyFriend(String applicant, String account) {
    int unread = unreadApplications.merge(account, 1, Integer::sum);
    if (isCurrent(account)) {
      listeners.forEach(l -> CallbackDispatcher.post(() -> l.onFriendAddApplication(applicant, unread)));
    }
  }

  public synchronized void getFriendList(V2NIMSuccessCallback<List<V2NIMFriend>> success,
      V2NIMFailureCallback failure) {
    List<V2NIMFriend> list = new ArrayList<>();
    friendsOf(ImServer.get().currentAccount()).forEach(id -> list.add(new V2NIMFriend(id)));
    success.onSuccess(list);
  }

  public synchronized void getAddApplicationUnreadCount(V2NIMSuccessCallback<Integer> success,
      V2NIMFailureCallback failure) {
    success.onSuccess(unreadApplications.getOrDefault(ImServer.get().currentAccount(), 0));
  }

  public void addFriendListener(V2NIMFriendListener listener) {
    listeners.add(listener);
  }

  public void removeFriendListener(V2NIMFriendListener listener) {
    listeners.remove(listener);
  }
}
