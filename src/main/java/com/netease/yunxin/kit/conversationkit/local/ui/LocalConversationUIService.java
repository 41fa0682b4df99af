/*
 * Routes the kit's local conversation URLs to Android activities. create registers one navigator
 * per path with XKitRouter. Each open method builds an intent for its activity and hands it to
 * open, which decides how to start it from the arg and params passed in. create must run before
 * any of these paths is opened through the router.
 */
package com.netease.yunxin.kit.conversationkit.local.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.yunxin.kit.conversationkit.local.ui.page.LocalConversationActivity;
import com.netease.yunxin.kit.conversationkit.local.ui.page.LocalConversationSelectActivity;
import com.netease.yunxin.kit.corekit.model.ResultObserver;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.util.Map;

/**
 * The local conversation module: registers the routes to its pages, the conversation list and the
 * conversation selector, in the standard and the fun look (both looks open the same pages).
 */
public class LocalConversationUIService {
    public static final String PATH_LOCAL_CONVERSATION_PAGE = "imkit://local/conversation/page";
    public static final String PATH_FUN_LOCAL_CONVERSATION_PAGE = "imkit://fun/local/conversation/page";
    public static final String PATH_LOCAL_CONVERSATION_SELECTOR_PAGE = "imkit://local/conversation/selector";
    public static final String PATH_FUN_LOCAL_CONVERSATION_SELECTOR_PAGE = "imkit://fun/local/conversation/selector";
    /** A caller activity that wants the selector's result puts its request code here. */
    public static final String KEY_REQUEST_CODE = "requestCode";

    /** Registers the routes; the app calls it once at start. */
    public void create(Context context) {
        // Each navigator gets this service, the context and its own number, one per path.
        XKitRouter.registerRouter(PATH_LOCAL_CONVERSATION_PAGE, new ConversationNavigator(this, context, 0));
        XKitRouter.registerRouter(PATH_FUN_LOCAL_CONVERSATION_PAGE, new ConversationNavigator(this, context, 1));
        XKitRouter.registerRouter(PATH_LOCAL_CONVERSATION_SELECTOR_PAGE, new ConversationNavigator(this, context, 2));
        XKitRouter.registerRouter(PATH_FUN_LOCAL_CONVERSATION_SELECTOR_PAGE, new ConversationNavigator(this, context, 3));
    }

    /**
     * The service and observer are not passed on; the conversation list opens through open. For
     * example, an activity arg with params holding requestCode 7 as an Integer starts for result
     * with code 7, while 7 stored as a Long falls back to a plain startActivity.
     */
    static boolean openConversationPage(LocalConversationUIService service, Context context, Object arg, Map params, ResultObserver observer) {
        return open(context, arg, new Intent(context, LocalConversationActivity.class), params);
    }

    static boolean openFunConversationPage(LocalConversationUIService service, Context context, Object arg, Map params, ResultObserver observer) {
        return open(context, arg, new Intent(context, LocalConversationActivity.class), params);
    }

    static boolean openSelectorPage(LocalConversationUIService service, Context context, Object arg, Map params, ResultObserver observer) {
        return open(context, arg, new Intent(context, LocalConversationSelectActivity.class), params);
    }

    static boolean openFunSelectorPage(LocalConversationUIService service, Context context, Object arg, Map params, ResultObserver observer) {
        return open(context, arg, new Intent(context, LocalConversationSelectActivity.class), params);
    }

    /**
     * Opens the page from the caller's activity (for its result when the params hold a request
     * code), else from the app's context as a new task.
     */
    private static boolean open(Context context, Object arg, Intent intent, Map params) {
        // Without an activity to start from, the intent needs FLAG_ACTIVITY_NEW_TASK, which
        // Android requires when an activity is started from a non-activity context; a null arg
        // also lands here.
        if (!(arg instanceof Activity)) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (params != null && params.get(KEY_REQUEST_CODE) instanceof Integer) {
            ((Activity) arg).startActivityForResult(intent, (Integer) params.get(KEY_REQUEST_CODE));
        } else {
            ((Activity) arg).startActivity(intent);
        }
        // Always reports success. Only the request code is read from params, and no param is
        // copied into the intent.
        return true;
    }
}
