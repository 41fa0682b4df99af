// Stand-in for the IM SDK's handler owner (outside code): an object that runs its work on its own handler.
package com.netease.nimlib.handler;

import android.os.Handler;

public interface HandlerOwner {
  Handler getHandler();
}
