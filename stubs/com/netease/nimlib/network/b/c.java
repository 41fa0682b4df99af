// Stand-in for a network broadcast result of the IM SDK (outside code): a type only.
package com.netease.nimlib.network.b;

public class c {
}
