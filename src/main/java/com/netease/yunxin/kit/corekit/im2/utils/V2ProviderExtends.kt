/*
 * Turns SDK results into FetchCallback calls, and Java callers reach these functions as static
 * methods of V2ProviderExtends. The suspend ResultInfo extension converts a success on one
 * coroutine context and delivers it on another. The toFetchCallback overloads register a
 * RequestCallback on an SDK future and forward its outcome on the thread the SDK uses. A failure
 * becomes onError, with -1 as the code when none is given.
 */
@file:JvmName("V2ProviderExtends")

package com.netease.yunxin.kit.corekit.im2.utils

import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.RequestCallback
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 从后台SDK内部返回的callback中转发至主线程
 */
suspend fun <Source, Dest> ResultInfo<Source>.toDispatchInformV2(
    callback: FetchCallback<Dest>?, dispatchContext: CoroutineContext =
        Dispatchers.IO,
    callbackDispatcher: CoroutineContext = Dispatchers.Main,
    convert: suspend (Source) -> Dest
) {
    // Returning here skips logging and convert entirely when nobody listens.
    if (callback == null) {
        return
    }
    if (success) {
        ALog.d("ChatKit", "toInform", "success")
        // convert runs on dispatchContext (IO by default); the nested switch then delivers on
        // callbackDispatcher (Main by default).
        withContext(dispatchContext) {
            val transformedData = convert(value)
            withContext(callbackDispatcher) {
                callback.onSuccess(transformedData)
            }
        }

    } else {
        val msg = msg
        // With no exception, the SDK code is passed on, or -1 if msg is null, with an empty
        // message; for example, code 404 gives onError(404, "").
        if (msg?.exception == null) {
            ALog.d("ChatKit", "toInform", "onFailed" + (msg?.code ?: -1))
            withContext(callbackDispatcher) {
                callback.onError(msg?.code ?: -1, "")
            }
        } else {
            ALog.d("ChatKit", "toInform", "onException" + (msg.exception?.message))
            withContext(callbackDispatcher) {
                // An exception takes precedence over any code, so the error code is always -1 and
                // the text is its message or empty.
                callback.onError(-1, msg.exception?.message ?: "")
            }
        }
    }
}

fun <Source, Dest> AbortableFuture<Source>.toFetchCallback(
    convert: (Source) -> Dest,
    callback: FetchCallback<Dest>?
) {
    setCallback(object : RequestCallback<Source> {
        override fun onSuccess(param: Source) {
            ALog.d("ChatKit", "FetchCallback", "success")
            // convert is an argument of a safe call, so it is not evaluated when callback is null.
            callback?.onSuccess(convert(param))
        }

        override fun onFailed(code: Int) {
            ALog.d("ChatKit", "FetchCallback", "onFailed$code")
            callback?.onError(code, "failed")
        }

        override fun onException(exception: Throwable?) {
            ALog.d("ChatKit", "FetchCallback", "onException${exception?.message}")
            // The message may reach onError as null here, while toDispatchInformV2 substitutes an
            // empty string.
            callback?.onError(-1, exception?.message)
        }
    })
}

/**
 * Same mapping without conversion; the InvocationFuture overload below repeats it.
 */
fun <T> AbortableFuture<T>.toFetchCallback(callback: FetchCallback<T>?) {
    setCallback(object : RequestCallback<T> {
        override fun onSuccess(param: T) {
            ALog.d("ChatKit", "FetchCallback", "success")
            callback?.onSuccess(param)
        }

        override fun onFailed(code: Int) {
            ALog.d("ChatKit", "FetchCallback", "onFailed$code")
            callback?.onError(code, "failed")
        }

        override fun onException(exception: Throwable?) {
            ALog.d("ChatKit", "FetchCallback", "onException${exception?.message}")
            callback?.onError(-1, exception?.message)
        }
    })
}

fun <T> InvocationFuture<T>.toFetchCallback(callback: FetchCallback<T>?) {
    setCallback(object : RequestCallback<T> {
        override fun onSuccess(param: T) {
            ALog.d("ChatKit", "FetchCallback", "success")
            callback?.onSuccess(param)
        }

        override fun onFailed(code: Int) {
            ALog.d("ChatKit", "FetchCallback", "onFailed$code")
            callback?.onError(code, "failed")
        }

        override fun onException(exception: Throwable?) {
            ALog.d("ChatKit", "FetchCallback", "onException${exception?.message}")
            callback?.onError(-1, exception?.message)
        }
    })
}
