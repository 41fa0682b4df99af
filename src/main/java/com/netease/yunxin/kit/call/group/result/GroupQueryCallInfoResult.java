package com.netease.yunxin.kit.call.group.result;

/** A group call's info as the server gives it. */
public class GroupQueryCallInfoResult {}
