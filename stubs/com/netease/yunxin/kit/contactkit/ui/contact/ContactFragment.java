// Stand-in for the contact kit's contact list (outside code): the friends of the logged-in account, and the
// unread friend applications, which go to the page callback, through the kit's friend provider.
package com.netease.yunxin.kit.contactkit.ui.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriend;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendListener;
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService;
import com.netease.yunxin.kit.contactkit.ui.interfaces.IContactCallback;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.kit.corekit.im2.provider.V2FriendProvider;
import java.util.List;

public class ContactFragment extends Fragment implements V2NIMFriendListener {
  private IContactCallback callback;
  private TextView list;

  public void setContactCallback(IContactCallback callback) {
    this.callback = callback;
  }

  private V2NIMFriendService service() {
    return NIMClient.getService(V2NIMFriendService.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    list = new TextView(inflater.getContext());
    list.setPadding(32, 32, 32, 32);
    service().addFriendListener(this);
    show();
    V2FriendProvider.getAddApplicationUnreadCount(new FetchCallback<Integer>() {
      @Override
      public void onSuccess(Integer unread) {
        report(unread);
      }

      @Override
      public void onError(int errorCode, String errorMsg) {}
    });
    return list;
  }

  @Override
  public void onDestroyView() {
    service().removeFriendListener(this);
    super.onDestroyView();
  }

  private void show() {
    V2FriendProvider.getFriendList(new FetchCallback<List<V2NIMFriend>>() {
      @Override
      public void onSuccess(List<V2NIMFriend> friends) {
        StringBuilder text = new StringBuilder();
        friends.forEach(friend -> text.append(friend.getAccountId()).append('\n'));
        list.setText(text);
      }

      @Override
      public void onError(int errorCode, String errorMsg) {}
    });
  }

  private void report(int unread) {
    if (callback != null) {
      callback.updateUnreadCount(unread);
    }
  }

  public void onFriendAdded(V2NIMFriend friend) {
    show();
  }

  public void onFriendAddApplication(String applicantAccountId, int unreadCount) {
    report(unreadCount);
  }
}
