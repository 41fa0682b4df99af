// Stand-in for the IM SDK's custom notification (outside code).
package com.netease.nimlib.sdk.v2.notification;

public class V2NIMCustomNotification {}
