package com.netease.yunxin.kit.corekit.model

/** Why a kit request failed: the SDK's code, and the exception when one was thrown. */
class ErrorMsg(val code: Int, val exception: Throwable? = null)
