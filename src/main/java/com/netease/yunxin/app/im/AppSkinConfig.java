package com.netease.yunxin.app.im;

/** Holds the app's UI skin. */
public class AppSkinConfig {
  private static final AppSkinConfig INSTANCE = new AppSkinConfig();
  private final AppSkin appSkin = AppSkin.baseSkin;

  public static AppSkinConfig getInstance() {
    return INSTANCE;
  }

  public AppSkin getAppSkinStyle() {
    return appSkin;
  }

  public enum AppSkin {
    baseSkin,
    commonSkin
  }
}
