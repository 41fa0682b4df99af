/*
 * Sends group call requests through the NIM passthrough HTTP proxy and turns each reply into a
 * typed response. sendRequest converts the request to PassthroughProxyData and posts it through
 * the PassthroughService. In the callback it builds an instance of the given response class
 * reflectively from the code, exception and data, calls parse(data) on it, and hands it to the
 * observer. The service is kept in a public static field that getService fills on first use, and
 * it may also be set directly beforehand.
 */
package com.netease.yunxin.kit.call.group.internal.net;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.passthrough.PassthroughService;
import com.netease.nimlib.sdk.passthrough.model.PassthroughProxyData;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.kit.call.NEResultObserver;
import com.netease.yunxin.kit.call.group.internal.net.request.BaseRequest;
import com.netease.yunxin.kit.call.group.internal.net.response.BaseResponse;

import java.lang.reflect.Constructor;

/**
 * 云端透传消息发送和接收封装
 */
public final class NEGroupCallNetCore {

    private static final String TAG = "NEGroupCallNetCore";

    // 云端透传消息发送接口
    public static PassthroughService passthroughService;

    /**
     * 发送请求消息
     *
     * @param request  请求
     * @param clazz    请求回调反序列化类类型
     * @param observer 请求回调
     */
    public static <T extends BaseResponse> void sendRequest(BaseRequest request, Class<T> clazz, final NEResultObserver<T> observer) {
        ALog.d(TAG, new ParameterMap("sendRequest")
                .append("request", request)
                .append("clazz", clazz)
                .append("observer", observer)
                .toValue());

        // The request builds its own proxy payload. It is logged before sending so the outgoing
        // path, header, method and body can be traced.
        PassthroughProxyData data = request.toProxyData();
        ALog.d(TAG, new ParameterMap("sendRequest")
                .append("data", getDataContent(data))
                .toValue());

        getService()
                .httpProxy(data)
                .setCallback(new RequestCallbackWrapper<PassthroughProxyData>() {
                    @Override
                    public void onResult(int code, PassthroughProxyData data, Throwable exception) {
                        ALog.d(TAG, new ParameterMap("sendRequest-result")
                                .append("code", code)
                                .append("result", describeProxyData(data))
                                .append("exception", exception)
                                .toValue());

                        // With no observer, the reply is only logged and no response object is
                        // built.
                        if (observer == null) {
                            return;
                        }

                        try {
                            // getConstructor finds only public constructors. Every response class
                            // needs a public (int, Throwable, PassthroughProxyData) constructor,
                            // or the reply is logged as an error and the observer is never called.
                            Constructor<T> constructor = clazz.getConstructor(int.class, Throwable.class, PassthroughProxyData.class);
                            BaseResponse response = constructor.newInstance(code, exception, data);
                            // parse runs for every reply, including failed ones where data may be
                            // null. The response class has to cope with that.
                            response.parse(data);

                            //noinspection unchecked
                            observer.onResult((T) response);
                        } catch (Throwable t) {
                            ALog.e(TAG, "sendRequest error.", t);
                        }
                    }
                });
    }

    /**
     * api请求结果转化
     *
     * @param data PassthroughProxyData api请求结果数据模型
     * @return 描述字符串
     */
    public static String describeProxyData(PassthroughProxyData data) {
        // Public alias of getDataContent, used when logging the reply in the callback.
        return getDataContent(data);
    }

    /**
     * api请求结果转化
     *
     * @param data PassthroughProxyData api请求结果数据模型
     * @return 描述字符串
     */
    private static String getDataContent(PassthroughProxyData data) {
        // A null reply, for example on failure, is logged as empty braces instead of throwing.
        if (data == null) {
            return "PassthroughProxyData{}";
        } else {
            return "PassthroughProxyData{"
                    + "path:" + data.getPath()
                    + ",header:" + data.getHeader()
                    + ",method:" + data.getMethod()
                    + ",body:" + data.getBody()
                    + "}";
        }
    }

    /**
     * 获取云端透传消息发射实例
     *
     * @return 实例
     */
    private synchronized static PassthroughService getService() {
        // A preset or cached service is reused. Otherwise it is fetched from NIMClient once and
        // cached, and the class-level lock keeps concurrent first calls from racing on the field.
        if (passthroughService != null) {
            return passthroughService;
        }

        passthroughService = NIMClient.getService(PassthroughService.class);
        return passthroughService;
    }
}
