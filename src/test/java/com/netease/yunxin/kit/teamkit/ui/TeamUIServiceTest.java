/*
 * Checks the team-creation routes that TeamUIService registers with XKitRouter. setUp registers
 * the routes, login signs in through the SDK's login service, and create navigates a route with a
 * parameter map and returns the team from the last ResultInfo the router reported. The tests cover
 * the four create routes with and without a team name, creating while signed out, and a path that
 * was never registered.
 */
package com.netease.yunxin.kit.teamkit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginOption;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.result.V2NIMCreateTeamResult;
import com.netease.nimlib.server.ImServer;
import com.netease.yunxin.kit.corekit.model.ResultInfo;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The team routes create teams on the IM server, each with a random default avatar. */
@RunWith(RobolectricTestRunner.class)
public class TeamUIServiceTest {
  /**
   * Regular expression for the default avatar: a URL ending in icon_0.png to icon_4.png, with the
   * dots escaped.
   */
  private static final String ICON = "http://app\\.example/team/icon_[0-4]\\.png";
  private final List<ResultInfo<V2NIMCreateTeamResult>> results = new ArrayList<>();
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    // create registers the routes with XKitRouter; without it, every navigate below would behave
    // like the unregistered path.
    new TeamUIService().create(context);
  }

  private void login() {
    // The account must exist on the server before the login call; the login callbacks are ignored.
    ImServer.get().register("tom9", "t9", "Tom", null);
    NIMClient.getService(V2NIMLoginService.class)
        .login("tom9", "t9", new V2NIMLoginOption(), v -> {}, e -> {});
  }

  private V2NIMTeam create(String path, Map<String, Object> params) {
    // navigate returns true for a registered path and reports through results::add. The very next
    // line reads the last result, which works only because the result arrives before navigate
    // returns.
    assertTrue(XKitRouter.navigate(path, context, params, results::add));
    ResultInfo<V2NIMCreateTeamResult> result = results.get(results.size() - 1);
    assertTrue(result.getSuccess());
    return result.getValue().getTeam();
  }

  @Test
  public void eachTeamRouteCreatesATeamWithARandomAvatar() {
    login();
    List<String> members = List.of("ann9", "bob9");
    Map<String, Object> named = Map.of(TeamUIService.KEY_TEAM_NAME, "Hikers",
        TeamUIService.KEY_TEAM_MEMBERS, members);
    Map<String, Object> unnamed = Map.of(TeamUIService.KEY_TEAM_MEMBERS, members);

    V2NIMTeam advanced = create(TeamUIService.PATH_CREATE_ADVANCED_TEAM, named);
    V2NIMTeam discuss = create(TeamUIService.PATH_CREATE_DISCUSS_TEAM, unnamed);
    V2NIMTeam funAdvanced = create(TeamUIService.PATH_FUN_CREATE_ADVANCED_TEAM, named);
    V2NIMTeam funDiscuss = create(TeamUIService.PATH_FUN_CREATE_DISCUSS_TEAM, unnamed);

    assertEquals("Hikers", advanced.getName());
    // A team created without KEY_TEAM_NAME is named after its member accounts joined with "、".
    assertEquals("ann9、bob9", discuss.getName());
    assertEquals("Hikers", funAdvanced.getName());
    assertEquals("ann9、bob9", funDiscuss.getName());
    for (V2NIMTeam team : List.of(advanced, discuss, funAdvanced, funDiscuss)) {
      assertTrue(team.getAvatar(), team.getAvatar().matches(ICON));
    }
  }

  @Test
  public void creatingATeamSignedOutReportsTheServerError() {
    // After logout, the create is still routed and navigate returns true. The server's refusal
    // comes back as a failed ResultInfo carrying CODE_NOT_LOGGED_IN rather than as an exception.
    NIMClient.getService(V2NIMLoginService.class).logout(v -> {}, e -> {});

    assertTrue(XKitRouter.navigate(TeamUIService.PATH_CREATE_ADVANCED_TEAM, context,
        Map.of(TeamUIService.KEY_TEAM_MEMBERS, List.of("ann9")), results::add));

    assertFalse(results.get(0).getSuccess());
    assertEquals(ImServer.CODE_NOT_LOGGED_IN, results.get(0).getMsg().getCode());
  }

  @Test
  public void anUnregisteredRouteIsNotOpened() {
    assertFalse(XKitRouter.navigate("imkit://team/none", context, Map.of(), results::add));
  }
}
