// Stand-in for the delete-for-self option of the IM SDK (outside code): a type only.
package com.netease.nimlib.sdk.msg.model;

public class MsgDeleteSelfOption {
}
