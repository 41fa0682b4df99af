/*
 * Registers four router paths whose navigators create teams, and creates a team through
 * TeamProvider with a name, members and an avatar from a RandomUrlProvider. Each route gets its
 * own dispatcher index and a kind: 0 on the advanced paths and 1 on the discussion paths. Route
 * parameters arrive in a map under KEY_TEAM_NAME and KEY_TEAM_MEMBERS. createAdvancedTeam takes
 * the name from the map, while createDiscussTeam builds it from the members. The outcome reaches
 * the ResultObserver as a ResultInfo from TeamProvider's callback.
 */
package com.netease.yunxin.kit.teamkit.ui;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.v2.team.params.V2NIMCreateTeamParams;
import com.netease.nimlib.sdk.v2.team.result.V2NIMCreateTeamResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.kit.corekit.im2.provider.TeamProvider;
import com.netease.yunxin.kit.corekit.model.ErrorMsg;
import com.netease.yunxin.kit.corekit.model.ResultInfo;
import com.netease.yunxin.kit.corekit.model.ResultObserver;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.util.List;
import java.util.Map;
import java.util.Random;

/** The team module: registers the team routes, which create teams with a random default avatar. */
public class TeamUIService {
    public static final String PATH_CREATE_ADVANCED_TEAM = "imkit://team/create/advanced";
    public static final String PATH_CREATE_DISCUSS_TEAM = "imkit://team/create/discuss";
    public static final String PATH_FUN_CREATE_ADVANCED_TEAM = "imkit://fun/team/create/advanced";
    public static final String PATH_FUN_CREATE_DISCUSS_TEAM = "imkit://fun/team/create/discuss";
    public static final String KEY_TEAM_NAME = "teamName";
    public static final String KEY_TEAM_MEMBERS = "teamMembers";

    /**
     * The %d placeholder takes the icon index that randomIcon draws.
     */
    private static final String ICON_URL = "http://app.example/team/icon_%d.png";
    /**
     * Icon indices run from 0 to ICON_COUNT - 1.
     */
    private static final int ICON_COUNT = 5;
    /**
     * One generator shared by all four icon methods.
     */
    private static final Random random = new Random();

    /** Supplies the avatar of a new team. */
    public interface RandomUrlProvider {
        String getRandomUrl();
    }

    /** Registers the team routes; the app calls it once at start. */
    public void create(Context context) {
        XKitRouter.registerRouter(PATH_CREATE_ADVANCED_TEAM, new TeamNavigator(this, context, new RandomUrlDispatcher(0), 0));
        XKitRouter.registerRouter(PATH_CREATE_DISCUSS_TEAM, new TeamNavigator(this, context, new RandomUrlDispatcher(1), 1));
        XKitRouter.registerRouter(PATH_FUN_CREATE_ADVANCED_TEAM, new TeamNavigator(this, context, new RandomUrlDispatcher(2), 0));
        XKitRouter.registerRouter(PATH_FUN_CREATE_DISCUSS_TEAM, new TeamNavigator(this, context, new RandomUrlDispatcher(3), 1));
    }

    /**
     * All four icon methods do the same thing: a fresh random pick on each call, so two calls can
     * differ.
     */
    public static String advancedTeamIconUrl() {
        return randomIcon();
    }

    public static String discussTeamIconUrl() {
        return randomIcon();
    }

    public static String funAdvancedTeamIconUrl() {
        return randomIcon();
    }

    public static String funDiscussTeamIconUrl() {
        return randomIcon();
    }

    private static String randomIcon() {
        // nextInt(5) yields 0 to 4; a draw of 3 fills the placeholder with 3.
        return String.format(ICON_URL, random.nextInt(ICON_COUNT));
    }

    /** Advanced team: the caller names it. */
    static boolean createAdvancedTeam(TeamUIService service, Context context, RandomUrlProvider urlProvider,
            Object request, Map params, ResultObserver resultObserver) {
        // The cast is unchecked, and a missing key gives null members, which go on to TeamProvider
        // as they are.
        List<String> members = (List<String>) params.get(KEY_TEAM_MEMBERS);
        createTeam((String) params.get(KEY_TEAM_NAME), members, urlProvider, resultObserver);
        // Always true: the route reports the request handled, whatever createTeam later reports.
        return true;
    }

    /** Discussion team: named after its members. */
    static boolean createDiscussTeam(TeamUIService service, Context context, RandomUrlProvider urlProvider,
            Object request, Map params, ResultObserver resultObserver) {
        List<String> members = (List<String>) params.get(KEY_TEAM_MEMBERS);
        // Members [a, b, c] give the name a、b、c, and an empty list gives an empty name.
        // TextUtils.join throws on a null list, so this route needs the members key.
        createTeam(TextUtils.join("、", members), members, urlProvider, resultObserver);
        return true;
    }

    private static void createTeam(String name, List<String> members, RandomUrlProvider urlProvider,
            ResultObserver<V2NIMCreateTeamResult> observer) {
        V2NIMCreateTeamParams params = new V2NIMCreateTeamParams();
        params.setName(name);
        // The avatar is drawn once per team, from the provider the route was registered with.
        params.setAvatar(urlProvider.getRandomUrl());
        TeamProvider.createTeam(params, members, new FetchCallback<V2NIMCreateTeamResult>() {
            @Override
            public void onSuccess(V2NIMCreateTeamResult result) {
                // Success carries the SDK result and no error.
                observer.onResult(new ResultInfo<>(result, true, null));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Failure carries only the code: the observer gets null data and an ErrorMsg with
                // no text.
                observer.onResult(new ResultInfo<>(null, false, new ErrorMsg(errorCode, null)));
            }
        });
    }
}
