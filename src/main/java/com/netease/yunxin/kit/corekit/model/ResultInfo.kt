package com.netease.yunxin.kit.corekit.model

/** The outcome of a kit request: the value when it succeeded, else the error in [msg]. */
class ResultInfo<T>(val value: T, val success: Boolean = true, val msg: ErrorMsg? = null)
