// Stand-in for the chat kit's message row model (outside code): a type only.
package com.netease.yunxin.kit.chatkit.ui.model;

public class ChatMessageBean {
}
