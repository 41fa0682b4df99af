/*
 * Static helpers for network work. One turns service status codes into ApiException messages.
 * Others put upload tasks on TaskExecutor's shared pool, and one writes byte data to a cache log
 * file. The queuing methods synchronize on the class, so concurrent callers enqueue one at a time.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.cache.CacheStore;

public abstract class NetworkHelper {

    public static volatile UploadEngine instance;
    public static boolean debugEnabled = false;
    public static int requestCount = 0;

    /**
     * Codes 0 and 10000 return normally. Codes 10001 to 10013, 20000 to 20003 and 30000 to 30003
     * throw fixed messages. Any other code, such as 20004, falls through all three switches and
     * throws with the caller's message.
     */
    public static void throwIfError(int code, String message) throws ApiException {
        if (code != 0) {
            switch (code) {
                case 10000:
                    break;
                case 10001:
                    throw new ApiException("用户key不正确或过期");
                case 10002:
                    throw new ApiException("请求服务不存在");
                case 10003:
                    throw new ApiException("访问已超出日访问量");
                case 10004:
                    throw new ApiException("用户访问过于频繁");
                case 10005:
                    throw new ApiException("用户IP无效");
                case 10006:
                    throw new ApiException("用户域名无效");
                case 10007:
                    throw new ApiException("用户签名未通过");
                case 10008:
                    throw new ApiException("用户MD5安全码未通过");
                case 10009:
                    throw new ApiException("请求key与绑定平台不符");
                case 10010:
                    throw new ApiException("IP访问超限");
                case 10011:
                    throw new ApiException("服务不支持https请求");
                case 10012:
                    throw new ApiException("权限不足，服务请求被拒绝");
                case 10013:
                    throw new ApiException("开发者删除了key，key被删除后无法正常使用");
                default:
                    switch (code) {
                        case 20000:
                            throw new ApiException("请求参数非法");
                        case 20001:
                            throw new ApiException("缺少必填参数");
                        case 20002:
                            throw new ApiException("请求协议非法");
                        case 20003:
                            throw new ApiException("其他未知错误");
                        default:
                            switch (code) {
                                case 30000:
                                    throw new ApiException("请求服务响应错误");
                                case 30001:
                                    throw new ApiException("引擎返回数据异常");
                                case 30002:
                                    throw new ApiException("服务端请求链接超时");
                                case 30003:
                                    throw new ApiException("读取服务结果超时");
                            }
                            throw new ApiException(message);
                    }
            }
        }
    }

    /**
     * A null or empty list returns at once, so no task is queued. A queued task is kind 2 and
     * holds the caller's list itself; any error while queuing is swallowed.
     */
    public static synchronized void uploadList(final Context context, final ArrayList data) {
        try {
            if (data == null || data.size() == 0) {
                return;
            }
            final TaskPool pool = TaskExecutor.pool;
            final UploadTask task = new UploadTask(context, 2);
            task.list = data;
            pool.enqueue(task);
        } catch (Throwable ignored) {
        }
    }

    public static void uploadBytes(final Context context, final byte[] data) {
        final CacheSettings settings = CacheStore.getSettings();
        // Applies the same fixed configuration to the shared settings before every write.
        CacheStore.configure(context, settings, "e", 1000, 307200, "2");

        // Gives the settings a Base64 encoder on first use.
        if (settings.encoder == null) {
            settings.encoder = new Base64Encoder(0);
        }

        // Name is a random number from 0 to 99 followed by nanoTime; for example, 42 and 123456789
        // give "42123456789".
        final String s = Integer.toString(new Random().nextInt(100)) + Long.toString(System.nanoTime());
        try {
            com.bumptech.glide.SdkLogUtils.writeLogFile(s, data, settings);
        } catch (Throwable t) {
            Logger.logError("stm", "wts", t);
        }
    }

    /**
     * Queues a kind 1 task carrying the callback; unlike uploadList it neither checks input nor
     * catches errors.
     */
    public static synchronized void submitCallback(final ResultCallback callback, final Context context) {
        final TaskPool pool = TaskExecutor.pool;
        final UploadTask task = new UploadTask(context, 1);
        task.callback = callback;
        pool.enqueue(task);
    }

    /**
     * Adds stored pending uploads onto the caller's own list, which is changed in place, then
     * queues the combined list. If data is null, addAll fails and is swallowed, and uploadList
     * then returns without queuing.
     */
    public static synchronized void collectAndUpload(Context context, ArrayList data) {
        try {
            List pending = PendingUploads.load();
            if (pending != null && pending.size() > 0) {
                data.addAll(pending);
            }
        } catch (Throwable ignored) {
        }

        uploadList(context, data);
    }
}
