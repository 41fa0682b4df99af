package com.netease.yunxin.kit.corekit.route;

import com.netease.yunxin.kit.corekit.model.ResultObserver;
import java.util.Map;

/** The kit's page router. */
public class XKitRouter {

  /** Opens the page of one route; answers whether it did. */
  public interface Navigator {
    boolean navigate(Object request, Map params, ResultObserver observer);
  }
}
