// Stand-in for the IM SDK's V2 team read receipt detail (outside code).
package com.netease.nimlib.sdk.v2.message;

public class V2NIMTeamMessageReadReceiptDetail {}
