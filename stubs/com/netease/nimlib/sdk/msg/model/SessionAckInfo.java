// Stand-in for the session read receipt of the IM SDK (outside code): a type only.
package com.netease.nimlib.sdk.msg.model;

public class SessionAckInfo {
}
