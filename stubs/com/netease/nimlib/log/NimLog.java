// Stand-in for the IM SDK's log (outside code): the core log under another name.
package com.netease.nimlib.log;

import com.netease.nimlib.log.core.base.CoreLog;

public class NimLog extends CoreLog {
}
