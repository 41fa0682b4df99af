// Stand-in for the IM SDK's tagged log (outside code): the core log under another name.
package com.netease.nimlib.log.core.base;

public class TagLog extends CoreLog {
}
