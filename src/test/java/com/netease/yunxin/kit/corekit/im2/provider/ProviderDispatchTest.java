/*
 * Checks that each dispatcher kind forwards an SDK success, failure or progress value to a kit
 * callback. Recorder turns every callback into one entry in an ordered list: the value itself,
 * "code message" for errors, or "n%" for progress. One recorder shared across several dispatchers
 * shows, through the order of its entries, that each dispatcher forwards synchronously as it is
 * called. The user-info test alone goes through ContactRepo to the in-process IM server.
 */
package com.netease.yunxin.kit.corekit.im2.provider;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.result.V2NIMSendMessageResult;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.nimlib.server.ImServer;
import com.netease.yunxin.kit.chatkit.repo.ContactRepo;
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** SDK answers reach the kit callbacks through the dispatchers and the providers' handlers. */
public class ProviderDispatchTest {
  /**
   * Every failure below uses this error, so it is recorded as "408 timeout".
   */
  private final V2NIMError error = new V2NIMError(408, "timeout");

  /** Records what a callback hears, in order. */
  static class Recorder<T> implements ProgressFetchCallback<T> {
    final List<Object> heard = new ArrayList<>();

    @Override
    public void onSuccess(T param) {
      heard.add(param);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
      heard.add(errorCode + " " + errorMsg);
    }

    @Override
    public void onProgress(int progress) {
      heard.add(progress + "%");
    }
  }

  @Test
  public void userInfoFetchGoesThroughTheUserProviderToTheImServer() {
    // Only ann8 is registered, so the lookup of nobody8 must reach onError and never onSuccess.
    ImServer.get().register("ann8", "token", "Ann", null);
    Recorder<List<V2NIMUser>> found = new Recorder<>();
    Recorder<List<V2NIMUser>> missing = new Recorder<>();

    ContactRepo.getUserInfo(List.of("ann8"), found);
    ContactRepo.getUserInfo(List.of("nobody8"), missing);

    // heard is a list of Object, so the recorded success is cast back to the user list.
    assertEquals("Ann", ((List<V2NIMUser>) found.heard.get(0)).get(0).getName());
    assertEquals(List.of(ImServer.CODE_NOT_FOUND + " user not found"), missing.heard);
  }

  @Test
  public void legacyFetchesOfTeamsAndLocalConversations() {
    Recorder<Object> recorder = new Recorder<>();
    List<Object> teams = List.of(new V2NIMTeam("1", "team", null));
    List<Object> conversations = List.of("p2p|ann8");

    // Legacy success and failure dispatchers with the same first argument forward alternately to
    // one recorder.
    new LegacyFetchSuccessDispatcher(8, recorder).onSuccess(teams);
    new LegacyFetchFailureDispatcher(8, recorder).onFailure(error);
    new LegacyFetchSuccessDispatcher(1, recorder).onSuccess(conversations);
    new LegacyFetchFailureDispatcher(1, recorder).onFailure(error);
    // A null success is forwarded as null. That is why the expected list uses Arrays.asList, since
    // List.of rejects null elements.
    new LegacyFetchSuccessDispatcher(0, recorder).onSuccess(null);

    assertEquals(Arrays.asList(teams, "408 timeout", conversations, "408 timeout", null),
        recorder.heard);
  }

  @Test
  public void v2FetchesOfATeamAndFriends() {
    Recorder<Object> recorder = new Recorder<>();
    V2NIMTeam team = new V2NIMTeam("1", "team", null);
    List<Object> friends = List.of(new V2NIMUser("bob8", "Bob", null));

    // The same dispatchers carry either a single team or a list of friends, passing each object
    // through unchanged.
    new V2FetchSuccessDispatcher(0, recorder).onSuccess(team);
    new V2FetchFailureDispatcher(0, recorder).onFailure(error);
    new V2FetchSuccessDispatcher(5, recorder).onSuccess(friends);
    new V2FetchFailureDispatcher(5, recorder).onFailure(error);

    assertEquals(List.of(team, "408 timeout", friends, "408 timeout"), recorder.heard);
  }

  @Test
  public void mixedFetchOfAMessage() {
    Recorder<Object> recorder = new Recorder<>();
    V2NIMMessage message = new V2NIMMessage();

    new V2MixedFetchSuccessDispatcher(0, recorder).onSuccess(message);
    new V2MixedFetchFailureDispatcher(0, recorder).onFailure(error);

    assertEquals(List.of(message, "408 timeout"), recorder.heard);
  }

  @Test
  public void sendWithProgress() {
    Recorder<V2NIMSendMessageResult> sent = new Recorder<>();
    Recorder<V2NIMSendMessageResult> failed = new Recorder<>();
    V2NIMSendMessageResult result = new V2NIMSendMessageResult();

    // Each progress call makes a new dispatcher, yet both reach the same recorder in call order.
    // Success follows the 40 and 100 updates.
    new ProgressUpdateDispatcher(sent, 1).onProgress(40);
    new ProgressUpdateDispatcher(sent, 1).onProgress(100);
    new ProgressSuccessDispatcher(sent, 1).onSuccess(result);
    new ProgressUpdateDispatcher(failed, 1).onProgress(10);
    // A failure after progress is recorded after the progress entry, and no success is recorded.
    new ProgressFailureDispatcher(failed, 1).onFailure(error);

    assertEquals(List.of("40%", "100%", result), sent.heard);
    assertEquals(List.of("10%", "408 timeout"), failed.heard);
  }
}
