/*
 * Opens the AI search page signed in or out, types questions and plays the AI account's replies
 * through PushServer, then checks the requests AIServer recorded and what the page lists. ask
 * returns the newest recorded request, whose account and request ids answer reuses so the page can
 * match the reply. Replies are handled on the main looper, so answer idles it before the page is
 * checked.
 */
package com.netease.yunxin.kit.aisearchkit.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginOption;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.ai.params.V2NIMProxyAIModelCallParams;
import com.netease.nimlib.server.AIServer;
import com.netease.nimlib.server.ImServer;
import com.netease.nimlib.server.PushServer;
import com.netease.yunxin.kit.aisearchkit.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Questions go to the AI account through the IM server; its answers are listed newest first. */
@RunWith(RobolectricTestRunner.class)
public class AISearchPageTest {

  private AISearchPage open(boolean loggedIn) {
    V2NIMLoginService login = NIMClient.getService(V2NIMLoginService.class);
    // Registering on every open lets one test open the page twice with the same account.
    ImServer.get().register("amy9", "a9", "Amy", null);
    if (loggedIn) {
      // Login and logout callbacks are ignored; only the resulting signed-in state matters.
      login.login("amy9", "a9", new V2NIMLoginOption(), v -> {}, e -> {});
    } else {
      login.logout(v -> {}, e -> {});
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AISearchPage.class)
        .putExtra(AISearchPage.KEY_AI_ACCOUNT, "bot9");
    return Robolectric.buildActivity(AISearchPage.class, intent).setup().get();
  }

  private V2NIMProxyAIModelCallParams ask(AISearchPage page, String question) {
    ((TextView) page.findViewById(R.id.ai_search_edit)).setText(question);
    page.findViewById(R.id.tv_confirm).performClick();
    List<V2NIMProxyAIModelCallParams> requests = AIServer.get().requests();
    // The newest request is last; if the click sent nothing this returns an older one or throws on
    // an empty list.
    return requests.get(requests.size() - 1);
  }

  private void answer(V2NIMProxyAIModelCallParams request, String text) {
    PushServer.get().aiReply(request.getAccountId(), request.getRequestId(), text, false);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private String row(RecyclerView list, int position) {
    // Measuring and laying out first makes the list create view holders for the positions read.
    list.measure(1000, 1000);
    list.layout(0, 0, 1000, 1000);
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
        .findViewById(R.id.tvMessage)).getText().toString();
  }

  @Test
  public void answersAreListedNewestFirst() {
    AISearchPage page = open(true);
    View progress = page.findViewById(R.id.ai_search_progress);

    // Spaces around the question are trimmed before sending, as the content assert shows.
    V2NIMProxyAIModelCallParams first = ask(page, "  Where is the lake? ");
    assertEquals("bot9", first.getAccountId());
    assertEquals("Where is the lake?", first.getContent().getMsg());
    // Progress stays visible from sending until the answer arrives.
    assertEquals(View.VISIBLE, progress.getVisibility());
    answer(first, "North of the town");
    assertEquals(View.GONE, progress.getVisibility());
    answer(ask(page, "How deep?"), "Ten metres");

    RecyclerView list = page.findViewById(R.id.ai_search_recycler);
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals("Ten metres", row(list, 0));
    assertEquals("North of the town", row(list, 1));
  }

  @Test
  public void onlyTheAnswerToTheLastQuestionIsShownAndAnEmptyQuestionIsNotSent() {
    AISearchPage page = open(true);
    // An empty question must leave the request count unchanged.
    int asked = AIServer.get().requests().size();
    page.findViewById(R.id.tv_confirm).performClick();
    assertEquals(asked, AIServer.get().requests().size());

    V2NIMProxyAIModelCallParams old = ask(page, "Old question");
    V2NIMProxyAIModelCallParams last = ask(page, "New question");
    // The old answer arrives after a newer question was asked, so the page drops it and the list
    // stays empty.
    answer(old, "Old answer");

    RecyclerView list = page.findViewById(R.id.ai_search_recycler);
    assertEquals(0, list.getAdapter().getItemCount());
    answer(last, "New answer");
    assertEquals(1, list.getAdapter().getItemCount());
  }

  @Test
  public void aQuestionSignedOutFailsAndStopsLoading() {
    AISearchPage page = open(false);
    ((TextView) page.findViewById(R.id.ai_search_edit)).setText("Anyone there?");
    page.findViewById(R.id.tv_confirm).performClick();

    // Signed out, the request fails at once, so loading stops and the button is enabled again
    // without idling.
    assertEquals(View.GONE, page.findViewById(R.id.ai_search_progress).getVisibility());
    assertTrue(page.findViewById(R.id.tv_confirm).isEnabled());
  }

  @Test
  public void extendFillsTheScreenAndCancelOrATapAboveClosesThePage() {
    AISearchPage page = open(true);
    // Extend hides the blank area above the panel; the page stays open until cancel.
    page.findViewById(R.id.ai_search_extend).performClick();
    assertEquals(View.GONE, page.findViewById(R.id.blank_view).getVisibility());
    assertFalse(page.isFinishing());
    page.findViewById(R.id.ai_search_cancel).performClick();
    assertTrue(page.isFinishing());

    AISearchPage other = open(true);
    // A tap on the blank area closes the page as well.
    other.findViewById(R.id.blank_view).performClick();
    assertTrue(other.isFinishing());
  }
}
