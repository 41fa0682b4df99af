package com.netease.yunxin.kit.conversationkit.local.ui;

public final class R {
   private R() {
   }

   public static final class color {
      public static int color_333333 = 2131099710;
      public static int color_337eff = 2131099712;
      public static int color_50_000000 = 2131099717;
      public static int color_5a5a5a = 2131099724;
      public static int color_666666 = 2131099726;
      public static int color_999999 = 2131099732;
      public static int color_cccccc = 2131099752;
      public static int color_e9eff5 = 2131099772;
      public static int color_ededef = 2131099775;
      public static int color_f24957 = 2131099780;
      public static int color_fc596a = 2131099790;
      public static int color_fceeee = 2131099791;
      public static int color_fee3e6 = 2131099793;
      public static int color_white = 2131099802;
      public static int fun_conversation_add_pop_bg_color = 2131099888;
      public static int fun_conversation_add_pop_text_color = 2131099889;
      public static int fun_conversation_item_bg_color = 2131099890;
      public static int fun_conversation_item_divide_line_color = 2131099891;
      public static int fun_conversation_item_stick_bg_color = 2131099892;
      public static int fun_conversation_item_sub_title_text_color = 2131099893;
      public static int fun_conversation_item_time_text_color = 2131099894;
      public static int fun_conversation_item_title_text_color = 2131099895;
      public static int fun_conversation_page_bg_color = 2131099896;
      public static int fun_conversation_search_text_color = 2131099897;
      public static int fun_conversation_secondary_page_bg_color = 2131099898;

      private color() {
      }
   }

   public static final class dimen {
      public static int alert_dialog_width = 2131165266;
      public static int dimen_100_dp = 2131165348;
      public static int dimen_14_dp = 2131165362;
      public static int dimen_18_dp = 2131165369;
      public static int dimen_38_dp = 2131165388;
      public static int dimen_42_dp = 2131165392;
      public static int dimen_52_dp = 2131165401;
      public static int dimen_5_dp = 2131165406;
      public static int dimen_60_dp = 2131165407;
      public static int dimen_62_dp = 2131165409;
      public static int dimen_74_dp = 2131165413;
      public static int dimen_8_dp = 2131165420;
      public static int fun_add_pop_item_height = 2131165431;
      public static int fun_add_pop_item_margin_right_top = 2131165432;
      public static int fun_add_pop_item_padding = 2131165433;
      public static int fun_add_pop_item_width = 2131165434;
      public static int pop_item_height = 2131166091;
      public static int pop_margin_right = 2131166092;
      public static int pop_text_margin_left = 2131166093;
      public static int pop_text_margin_right_top = 2131166094;
      public static int text_size_12 = 2131166099;

      private dimen() {
      }
   }

   public static final class drawable {
      public static int bg_conversation_red_dot = 2131230869;
      public static int conversation_common_view_holder_selector = 2131230940;
      public static int conversation_radio_button_not_selected = 2131230941;
      public static int conversation_radio_button_selected = 2131230942;
      public static int conversation_radio_button_selector = 2131230943;
      public static int conversation_view_holder_selector = 2131230944;
      public static int conversation_view_holder_stick_selector = 2131230945;
      public static int fun_conversation_view_holder_selector = 2131230989;
      public static int fun_conversation_view_holder_stick_selector = 2131230990;
      public static int fun_conversation_view_pop_bg = 2131230991;
      public static int fun_ic_conversation_add_friend = 2131231024;
      public static int fun_ic_conversation_create_team = 2131231025;
      public static int fun_ic_conversation_empty = 2131231026;
      public static int fun_ic_conversation_mute = 2131231027;
      public static int fun_ic_conversation_search = 2131231028;
      public static int ic_conversation_add_friend = 2131231101;
      public static int ic_conversation_advanced_team = 2131231102;
      public static int ic_conversation_empty = 2131231103;
      public static int ic_conversation_group_team = 2131231104;
      public static int ic_conversation_mute = 2131231105;
      public static int ic_conversation_radio_button_not_selected = 2131231106;
      public static int ic_conversation_radio_button_selected = 2131231107;
      public static int ic_error = 2131231111;
      public static int selector_covnersation_radio_button = 2131231315;

      private drawable() {
      }
   }

   public static final class id {
      public static int aitTv = 2131296364;
      public static int avatarLayout = 2131296388;
      public static int avatarView = 2131296389;
      public static int avatar_view = 2131296390;
      public static int bodyLayout = 2131296405;
      public static int bodyTopLayout = 2131296406;
      public static int bottomLayout = 2131296408;
      public static int contentLayout = 2131296582;
      public static int conversationView = 2131296590;
      public static int conversation_ait_tv = 2131296591;
      public static int conversation_avatar_fl = 2131296592;
      public static int conversation_body_layout = 2131296593;
      public static int conversation_body_top_layout = 2131296594;
      public static int conversation_bottom_layout = 2131296595;
      public static int conversation_container = 2131296597;
      public static int conversation_empty_view = 2131296599;
      public static int conversation_line = 2131296600;
      public static int conversation_message_tv = 2131296601;
      public static int conversation_mute_iv = 2131296602;
      public static int conversation_name_tv = 2131296603;
      public static int conversation_network_error_tv = 2131296604;
      public static int conversation_rv = 2131296605;
      public static int conversation_selector_cb = 2131296606;
      public static int conversation_selector_title_bar = 2131296607;
      public static int conversation_selector_view = 2131296608;
      public static int conversation_subtitle_tv = 2131296609;
      public static int conversation_time = 2131296610;
      public static int conversation_time_fl = 2131296611;
      public static int conversation_title_bar = 2131296612;
      public static int conversation_top_layout = 2131296613;
      public static int conversation_unread_tv = 2131296614;
      public static int conversation_view = 2131296615;
      public static int emptyLayout = 2131296696;
      public static int empty_tv = 2131296704;
      public static int errorTv = 2131296711;
      public static int horizontalLine = 2131296791;
      public static int horizontalRecyclerView = 2131296792;
      public static int messageTv = 2131297051;
      public static int muteIv = 2131297095;
      public static int nameTv = 2131297100;
      public static int nameView = 2131297101;
      public static int rootLayout = 2131297253;
      public static int rootView = 2131297254;
      public static int root_view = 2131297255;
      public static int searchLayout = 2131297282;
      public static int timeTv = 2131297408;
      public static int titleBar = 2131297410;
      public static int topLayout = 2131297426;
      public static int unreadTv = 2131297607;

      private id() {
      }
   }

   public static final class layout {
      public static int fun_local_conversation_activity = 2131493128;
      public static int fun_local_conversation_fragment = 2131493129;
      public static int fun_local_conversation_top_item = 2131493130;
      public static int fun_local_conversation_view_holder = 2131493131;
      public static int fun_local_conversation_view_layout = 2131493132;
      public static int local_conversation_activity = 2131493160;
      public static int local_conversation_fragment = 2131493161;
      public static int local_conversation_header_layout = 2131493162;
      public static int local_conversation_select_activity = 2131493163;
      public static int local_conversation_top_item = 2131493164;
      public static int local_conversation_view_holder = 2131493165;
      public static int local_conversation_view_layout = 2131493166;
      public static int local_p2p_view_holder_layout = 2131493167;
      public static int local_selector_view_holder_layout = 2131493168;
      public static int local_team_view_holder_layout = 2131493169;

      private layout() {
      }
   }

   public static final class string {
      public static int add_friend = 2131820575;
      public static int cancel_stick_title = 2131820745;
      public static int cancel_title = 2131820746;
      public static int conversation_ait_tip = 2131821028;
      public static int conversation_empty_tip = 2131821029;
      public static int conversation_network_error_tip = 2131821031;
      public static int conversation_title = 2131821032;
      public static int create_advanced_team = 2131821033;
      public static int create_advanced_team_success = 2131821034;
      public static int create_group_team = 2131821035;
      public static int delete_title = 2131821039;
      public static int fun_conversation_search_text = 2131821068;
      public static int msg_type_audio = 2131821157;
      public static int msg_type_custom = 2131821158;
      public static int msg_type_file = 2131821159;
      public static int msg_type_image = 2131821160;
      public static int msg_type_location = 2131821161;
      public static int msg_type_no_tips = 2131821163;
      public static int msg_type_notification = 2131821164;
      public static int msg_type_revoke_tips = 2131821165;
      public static int msg_type_rtc_audio = 2131821166;
      public static int msg_type_rtc_video = 2131821167;
      public static int msg_type_tip = 2131821168;
      public static int msg_type_video = 2131821169;
      public static int recent_title = 2131821254;
      public static int stick_title = 2131821326;
      public static int sure_count_title = 2131821327;
      public static int sure_title = 2131821328;

      private string() {
      }
   }

   public static final class style {
      public static int ConversationSelectorRadioBtn = 2131886375;

      private style() {
      }
   }
}
