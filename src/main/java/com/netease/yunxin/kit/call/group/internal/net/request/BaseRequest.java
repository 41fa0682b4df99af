/*
 * Builds the pieces of a passthrough proxy request and packs them into PassthroughProxyData.
 * Subclasses override the prepareFor hooks for path, method and body map, and toProxyData calls
 * each hook once, JSON-encoding the header and body maps through GsonUtils. The static
 * currentUserAccId and appKey are shared by every instance and must be set before any request is
 * built.
 */
package com.netease.yunxin.kit.call.group.internal.net.request;

import com.netease.lava.nertc.sdk.NERtc;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.passthrough.model.PassthroughProxyData;
import com.netease.yunxin.nertc.nertcvideocall.utils.GsonUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BaseRequest {

  public static String currentUserAccId;

  public static String appKey;

  /**
   * Joins language and country with an underscore, e.g. en and US give "en_US"; with no country
   * set the result is "en_".
   */
  private String getLanguageCode() {
    Locale locale = Locale.getDefault();
    return locale.getLanguage() + "_" + locale.getCountry();
  }

  public String prepareForZone() {
    return null;
  }

  public String prepareForPath() {
    return null;
  }

  public int prepareForMethod() {
    return 2;
  }

  public Map<String, Object> prepareForBodyWithMap() {
    return null;
  }

  public String prepareForBody() {
    // A null map means no body, so subclasses that keep the base map hook send a null body.
    Map<String, Object> map = prepareForBodyWithMap();
    return map != null ? GsonUtils.toJson(map) : null;
  }

  public Map<String, String> prepareForHeaderWithMap() {
    Map<String, String> map = new HashMap<>();
    map.put("user", currentUserAccId);
    map.put("clientType", "aos");
    //noinspection ConstantConditions
    map.put("rtcVer", NERtc.version().versionName);
    map.put("imVer", NIMClient.getSDKVersion());
    map.put("Accept-Language", getLanguageCode());
    map.put("groupCallVer", "3.5.0");
    map.put("Content-Type", "application/json;charset=utf-8");
    return map;
  }

  public String prepareForHeader() {
    Map<String, String> map = prepareForHeaderWithMap();
    return map != null ? GsonUtils.toJson(map) : null;
  }

  public PassthroughProxyData toProxyData() {
    return new PassthroughProxyData(
        prepareForZone(), prepareForPath(), prepareForMethod(), prepareForHeader(), prepareForBody());
  }
}
