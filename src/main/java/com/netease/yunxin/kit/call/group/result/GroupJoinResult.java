package com.netease.yunxin.kit.call.group.result;

/** The result of joining a group call. */
public class GroupJoinResult {}
