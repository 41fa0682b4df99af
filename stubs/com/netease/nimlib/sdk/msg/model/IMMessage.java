// Stand-in for the message model of the IM SDK (outside code): a type only.
package com.netease.nimlib.sdk.msg.model;

public interface IMMessage {
}
