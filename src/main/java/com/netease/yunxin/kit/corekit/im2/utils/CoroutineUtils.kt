/*
 * Runs a CoroutineCallback's runIO on the IO dispatcher, then run passes its result to runMain on
 * the Main dispatcher, while runIO drops it.
 */
package com.netease.yunxin.kit.corekit.im2.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutineUtils {

    @JvmStatic
    fun <T> run(callback: CoroutineCallback<T>) {
        // Each call builds a new scope that nothing keeps, so callers get no handle to cancel the
        // job.
        CoroutineScope(Dispatchers.IO).launch {
            val result = callback.runIO()
            withContext(Dispatchers.Main) {
                callback.runMain(result)
            }
        }
    }

    @JvmStatic
    fun <T> runIO(callback: CoroutineCallback<T>) {
        CoroutineScope(Dispatchers.IO).launch {
            callback.runIO()
        }
    }

    interface CoroutineCallback<T> {
        fun runIO(): T
        fun runMain(data: T)
    }
}
