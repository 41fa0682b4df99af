package com.netease.yunxin.kit.call.group.param;

/** The group-call engine's setup. */
public class GroupConfigParam {}
