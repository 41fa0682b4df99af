// Stand-in for the IM SDK's V2 send result (outside code).
package com.netease.nimlib.sdk.v2.message.result;

/**
 * Empty here, while the SDK's result carries the sent message.
 */
public class V2NIMSendMessageResult {}
