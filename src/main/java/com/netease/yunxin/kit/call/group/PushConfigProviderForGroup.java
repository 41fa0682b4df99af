package com.netease.yunxin.kit.call.group;

/** Gives the push settings of a group call. */
public interface PushConfigProviderForGroup {}
