// Stand-in for the IM SDK's message service (outside code).
package com.netease.nimlib.sdk.msg;

public interface MsgService {
  /** Deletes the messages kept on this device; clearRecent also drops the recent conversations. */
  void clearMsgDatabase(boolean clearRecent);
}
