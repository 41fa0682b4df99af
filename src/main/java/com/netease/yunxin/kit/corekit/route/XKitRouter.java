/*
 * Maps route paths to navigators: modules register one navigator per path, and navigate looks the
 * path up and lets that navigator open the page.
 */
package com.netease.yunxin.kit.corekit.route;

import com.netease.yunxin.kit.corekit.model.ResultObserver;
import java.util.HashMap;
import java.util.Map;

/** The kit's page router. */
public class XKitRouter {
  private static final Map<String, Navigator> navigators = new HashMap<>();

  /** Opens the page of one route; answers whether it did. */
  public interface Navigator {
    boolean navigate(Object request, Map params, ResultObserver observer);
  }

  /** A kit module registers the navigator of each of its routes. */
  public static void registerRouter(String path, Navigator navigator) {
    // A second registration for the same path replaces the first, as HashMap.put keeps one value
    // per key.
    navigators.put(path, navigator);
  }

  /** Hands the request to the route's navigator; false when no module registered the route. */
  public static boolean navigate(String path, Object request, Map params, ResultObserver observer) {
    Navigator navigator = navigators.get(path);
    // For an unregistered path the answer is false and no navigator runs; otherwise it is whatever
    // the navigator returns.
    return navigator != null && navigator.navigate(request, params, observer);
  }
}
