package com.netease.yunxin.kit.call.group.result;

/** The result of accepting a group call. */
public class GroupAcceptResult {}
