/*
 * Handles OkHttp completion as an abstract Callback. It routes each outcome to the UI thread of
 * the Activity it was given, and subclasses implement onFinsih and onBack. A failure runs onFinsih
 * and then OnError. A response queues onFinsih, reads the body on the calling thread and parses it
 * with Gson into BaseResBean, and posts the raw text to onBack only when its code is 1. Any other
 * outcome shows a toast.
 */
package com.netease.yunxin.app.im.utils;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.netease.yunxin.app.im.bean.BaseResBean;
import com.netease.yunxin.kit.common.ui.utils.ToastX;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class MyCallBack implements Callback {

    /**
     * This Activity's runOnUiThread is used for every posted callback, and it stays referenced
     * until the call completes.
     */
    Activity context;

    public MyCallBack(Activity context) {
        this.context = context;
    }


    /**
     * This default failure handler runs on the UI thread after onFinsih, and subclasses can
     * override it to replace the toast.
     */
    public void OnError(Call call, IOException e) {
        ToastX.showShortToast("链接服务器失败");
    }


    /**
     * Runs on OkHttp's callback thread, so onFinsih and OnError are posted to the UI thread.
     */
    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onFinsih();
                OnError(call, e);
            }
        });
    }

    /**
     * onFinsih and onBack are both posted from this same thread, so onFinsih is queued first and
     * runs before onBack.
     */
    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onFinsih();
            }
        });
        if (response.isSuccessful() && response.body() != null) {
            // string() consumes the whole body and closes it, so it may be read only once, and
            // this raw text is what onBack receives.
            String responseText = response.body().string();
            Log.e("MyCallback", "response 返回: " + responseText);
            BaseResBean summaryResBean;
            try {
                summaryResBean = new Gson().fromJson(responseText, BaseResBean.class);
            } catch (JsonParseException e) {
                summaryResBean = null;
            }

            // only code 1 is treated as success; the callback is delivered on the UI thread. An
            // empty or unreadable body shows the server error.
            if (summaryResBean != null && summaryResBean.getCode() == 1) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onBack(call, responseText);
                    }
                });
            } else if (summaryResBean != null) {
                    // Any code other than 1 ends up here. For example, {"code":0,"msg":"bad"}
                    // toasts "bad", and a missing msg shows as "null" because of the
                    // concatenation.
                    ToastX.showShortToast(""+summaryResBean.getMsg());
            } else {
                ToastX.showShortToast("response 返回 服务器错误 " + response.code());
            }


        } else {

            Log.e("MyCallback", "response 返回 服务器错误 " + response.code());
            ToastX.showShortToast("response 返回 服务器错误 " + response.code());
            // Only this branch closes the response explicitly, because the branch above releases
            // it by reading the body.
            response.close();
        }
    }

    /**
     * It is called once per completed call, on the UI thread, ahead of onBack or OnError, whatever
     * the outcome.
     */
    public abstract void onFinsih();

    /**
     * It gets the unparsed response text, so each subclass parses its own payload type from it.
     */
    public abstract void onBack(Call call, String response);
}
