/*
 * Routes a navigation request to one of four page-opening handlers on LocalConversationUIService,
 * chosen by the route type fixed at construction. The service and context stored then are passed
 * along with the caller's argument, params and observer, and the handler's boolean result is
 * returned.
 */
package com.netease.yunxin.kit.conversationkit.local.ui;

import android.content.Context;

import com.netease.yunxin.kit.corekit.model.ResultObserver;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.util.Map;

/**
 * 会话插件路由对象
 */
public final class ConversationNavigator implements XKitRouter.Navigator {
    // selects which service handler this navigator forwards to
    public final int routeType;
    public final LocalConversationUIService service;
    public final Context context;

    public ConversationNavigator(LocalConversationUIService service, Context context, int type) {
        this.routeType = type;
        this.service = service;
        this.context = context;

    }

    @Override
    public final boolean navigate(Object arg, Map params, ResultObserver observer) {
        // Types 0 to 2 each pick their own handler; any other value, such as 3 or -1, falls to the
        // fun selector page.
        switch (routeType) {
            case 0:
                return LocalConversationUIService.openConversationPage(service, context, arg, params, observer);
            case 1:
                return LocalConversationUIService.openFunConversationPage(service, context, arg, params, observer);
            case 2:
                return LocalConversationUIService.openSelectorPage(service, context, arg, params, observer);
            default:
                return LocalConversationUIService.openFunSelectorPage(service, context, arg, params, observer);
        }
    }
}
