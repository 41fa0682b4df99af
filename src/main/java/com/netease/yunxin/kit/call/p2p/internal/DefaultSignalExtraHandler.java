package com.netease.yunxin.kit.call.p2p.internal;

/** The hook SignalHelper starts with: it takes nothing over. */
public class DefaultSignalExtraHandler implements SignalExtraHandler {}
