// Stand-in for the IM SDK's V2 friend application page (outside code).
package com.netease.nimlib.sdk.v2.friend.result;

public class V2NIMFriendAddApplicationResult {}
