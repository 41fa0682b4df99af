/*
 * Routes a navigation request to the service's advanced-team or discussion-team creation handler,
 * passing along the context and URL provider captured at construction together with the request,
 * map and result observer.
 */
package com.netease.yunxin.kit.teamkit.ui;

import android.content.Context;

import com.netease.yunxin.kit.corekit.model.ResultObserver;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.util.Map;

/** Forwards router navigation to one of the service's route handlers by its type. */
public final class TeamNavigator implements XKitRouter.Navigator {
    public final int type;
    public final TeamUIService service;
    public final Context context;
    /**
     * Handed unchanged to the creation handler; the navigator itself never asks it for a URL.
     */
    public final TeamUIService.RandomUrlProvider urlProvider;

    @Override
    public final boolean navigate(Object request, Map map, ResultObserver resultObserver) {
        switch (this.type) {
            case 0:
                return TeamUIService.createAdvancedTeam(this.service, this.context, this.urlProvider, request, map, resultObserver);
            // Only type 0 selects the advanced team, so every other value, negatives included,
            // creates a discussion team.
            default:
                return TeamUIService.createDiscussTeam(this.service, this.context, this.urlProvider, request, map, resultObserver);
        }
    }

    public TeamNavigator(TeamUIService teamUIService, Context context, TeamUIService.RandomUrlProvider randomUrlProvider, int type) {
        this.type = type;
        this.service = teamUIService;
        this.context = context;
        this.urlProvider = randomUrlProvider;
    }
}
