// Stand-in for an experiment's config of the IM SDK (outside code): a type only.
package com.netease.nimlib.abtest.a;

public class d {
}
