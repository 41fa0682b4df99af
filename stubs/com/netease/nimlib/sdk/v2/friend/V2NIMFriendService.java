// Stand-in for the IM SDK's friend service (outside code).
package com.netease.nimlib.sdk.v2.friend;

import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import java.util.List;

/**
 * The IM SDK's friend service also has calls to add and delete friends and to accept or reject
 * applications; this stub declares only these four.
 */
public interface V2NIMFriendService {
  void getFriendList(V2NIMSuccessCallback<List<V2NIMFriend>> success, V2NIMFailureCallback failure);

  void getAddApplicationUnreadCount(V2NIMSuccessCallback<Integer> success, V2NIMFailureCallback failure);

  void addFriendListener(V2NIMFriendListener listener);

  void removeFriendListener(V2NIMFriendListener listener);
}
