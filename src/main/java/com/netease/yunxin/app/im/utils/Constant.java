/*
 * Groups the app's shared constants in one holder class: string keys for extras and settings
 * entries, names of configuration files and keys, a server endpoint, an application id, a
 * start-page string, two region selectors and two numeric error codes. All fields but one are
 * static final. Callers read them by name, so the literal values are written only here.
 */
package com.netease.yunxin.app.im.utils;

public class Constant {

    /**
     * Because this is a static final constant expression, it is copied into every class that reads
     * it, so changing it means recompiling those classes too.
     */
    public static final String BaseUrl = "https://server.example/index.php";
    public final static String TITLE = "title";
    public final static String TOP_MSG = "TOP_MSG";
    public final static String CalcuAlert = "CalcuAlert";
    public final static String AGREENMENT = "agreement";

    public static final String vipdata = "vipdata";
    public final static String account = "account";
    public final static String token = "token";
    public final static String PWD = "PWD";
    public final static String QSN = "QSN";

    /**
     * Unlike the fields around it, this one is not final, so any code can reassign it at runtime
     * and the literal here is only its starting value.
     */
    public static String wxId = "YOUR_WX_APP_ID";

  public static final String PROJECT_TAG = "imkit-sample";

  public static final String CONFIG_APPKEY_KEY = "com.netease.nim.appKey";
  public static final String CONFIG_APPKEY_KEY_OVERSEA = "com.netease.nim.oversea.appKey";
  public static final String CONFIG_AMAP_SERVER_KEY = "com.amap.api.v2.web.apikey";

  public static final String CONFIG_KIT_FILE = "setting_kit_config";
  /**
   * It holds the same text as CONFIG_KIT_FILE, so the two compare equal, yet editing one later
   * leaves the other unchanged.
   */
  public static final String CONFIG_KIT_KEY = "setting_kit_config";

  public static final String EDIT_TYPE = "setting_type";
  public static final String EDIT_NAME = "setting_name";
  public static final String EDIT_SIGN = "setting_sign";
  public static final String EDIT_EMAIL = "setting_email";
  public static final String EDIT_PHONE = "setting_phone";
  public static final String EDIT_BIRTHDAY = "setting_birthday";
  public static final String EDIT_SEXUAL = "setting_sexual";

  public static final String SERVER_CONFIG_FILE = "imkit_config_info";
  public static final String SERVER_PRIVATE_CONFIG_FILE = "imkit_private_config_info";
  public static final String SERVER_CONFIG_PARAM = "imkit_server_config_param";

  public static final String SERVER_CONFIG_SWITCH_PARAM = "imkit_server_config_switch_param";
  public static final String SERVER_PRIVATE_CONFIG_SWITCH_FILE = "imkit_private_config_switch";

  public static final String SERVER_CONFIG = "imkit_server_config";
  public static final String CONVERSATION_CONFIG_FILE = "imkit_conversation_info";

  public static final String CONVERSATION_LOCAL_CONFIG = "local_conversation";

  public static final String AI_STREAM_CONFIG = "ai_stream";
  public static final String AI_STREAM_CONFIG_FILE = "imkit_ai_stream_info";

  /**
   * OVERSEA_CONFIG (1) and CHINA_CONFIG (0) are distinct ints, so a stored region choice can be
   * checked with a plain equality test against either one.
   */
  public static final int OVERSEA_CONFIG = 1;
  public static final int CHINA_CONFIG = 0;

  /**
   * These are named numeric codes for callers to compare against received codes instead of
   * repeating the literals.
   */
  public static final int NETWORK_ERROR_CODE = 192003;
  public static final int ANTI_ERROR_CODE = 103451;

  public static final String SELECTED_INDEX = "selected_index";
  public static final String CHOICE_LIST = "choice_list";

   public static final String PAGE_MAIN = "https://netease.yunxin.im.demo.home";

}
