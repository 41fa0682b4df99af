// Stand-in for a protocol packet of the IM SDK (outside code): a type only.
package com.netease.nimlib.push.packet.b;

public class c {
}
