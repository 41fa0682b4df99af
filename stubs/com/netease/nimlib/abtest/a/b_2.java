// Stand-in for an experiment of the IM SDK (outside code): a type only.
package com.netease.nimlib.abtest.a;

public class b_2 {
}
