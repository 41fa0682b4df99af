package com.netease.yunxin.kit.locationkit;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int choice_dialog_title = 2131099697;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_location_marker = 2131231125;
    public static int ic_my_location_in = 2131231164;
    public static int ic_my_location_to = 2131231165;
  }

  public static final class id {
    private id() {}

    public static int location_button = 2131296959;
    public static int location_desc = 2131296961;
    public static int location_icon = 2131296962;
    public static int location_list = 2131296966;
    public static int location_search = 2131296967;
    public static int location_search_bar = 2131296968;
    public static int location_search_cancel = 2131296969;
    public static int location_search_empty = 2131296970;
    public static int location_search_list = 2131296971;
    public static int location_selected = 2131296972;
    public static int location_title = 2131296973;
    public static int map_bottom_barrier = 2131296977;
    public static int map_detail = 2131296978;
    public static int map_detail_address = 2131296979;
    public static int map_detail_back = 2131296980;
    public static int map_detail_bottom = 2131296981;
    public static int map_detail_navigation = 2131296982;
    public static int map_detail_title = 2131296983;
    public static int map_location = 2131296984;
    public static int map_view_cancel = 2131296985;
    public static int map_view_container = 2131296986;
    public static int map_view_empty = 2131296987;
    public static int map_view_empty_icon = 2131296988;
    public static int map_view_empty_tip = 2131296989;
    public static int map_view_send = 2131296990;
    public static int map_view_top = 2131296991;
  }

  public static final class layout {
    private layout() {}

    public static int activity_location = 2131492909;
    public static int search_location_view_holder = 2131493251;
  }

  public static final class string {
    private string() {}

    public static int chat_message_location_distance = 2131820850;
    public static int location_amap_nav_title = 2131821096;
    public static int location_tencent_nav_title = 2131821097;
  }
}
