// Stand-in for the link's address service of the IM SDK (outside code): a type only.
package com.netease.nimlib.push.net.lbs;

public class b_2 {
}
