// Stand-in for the IM SDK's collection checks (outside code): the same checks as EventHub.
package com.netease.nimlib.util;

public class CollectionUtil extends EventHub {
}
