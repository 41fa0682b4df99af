// Stand-in for the IM SDK's local conversation filter (outside code).
package com.netease.nimlib.sdk.v2.conversation.params;

public class V2NIMLocalConversationFilter {
}
