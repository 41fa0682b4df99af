// Stand-in for the IM SDK's V2 message collection (outside code).
package com.netease.nimlib.sdk.v2.message;

public class V2NIMCollection {}
