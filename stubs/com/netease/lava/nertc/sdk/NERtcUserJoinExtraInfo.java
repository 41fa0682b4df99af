// Stand-in for the RTC SDK's extra information of a user's join (outside code).
package com.netease.lava.nertc.sdk;

public class NERtcUserJoinExtraInfo {}
