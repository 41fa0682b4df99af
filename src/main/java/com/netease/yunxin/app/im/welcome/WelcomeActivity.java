/*
 * Signs the user in and then opens MainActivity. A saved account and token in SharedPreferences
 * trigger loginIM at once. Otherwise the user requests an SMS code for a mobile number and then
 * submits number and code, and the login server's JSON reply supplies the IM account, token and
 * VIP text for loginIM. Only a successful IM login saves those three values, sets up the call UI
 * with the manifest app key, and replaces this screen with MainActivity. Both server calls are
 * form POSTs sent asynchronously through OkHttp.
 */
package com.netease.yunxin.app.im.welcome;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.netease.yunxin.app.im.bean.LoginResBean;
import com.netease.yunxin.app.im.databinding.ActivityWelcomeBinding;
import com.netease.yunxin.app.im.main.MainActivity;
import com.netease.yunxin.app.im.utils.Constant;
import com.netease.yunxin.app.im.utils.MyCallBack;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;
import com.netease.yunxin.kit.call.p2p.model.NESetupConfig;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.nertc.ui.p2p.CallUIOperationsMgr;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The launcher: sign-in with a mobile number and an SMS code, or straight on with a saved login. */
public class WelcomeActivity extends BaseActivity {
  private static final String SMS_URL = "http://app.example/index.php/api/syguser/sendsms";
  private static final String LOGIN_URL = "http://app.example/index.php/api/syguser/login";

  private ActivityWelcomeBinding binding;
  private SharedPreferences preferences;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    // The form is wired before the automatic login, so it still works if that login fails.
    binding.tvGetSMS.setOnClickListener(v -> requestSms());
    binding.tvLoginsubmit.setOnClickListener(v -> login());
    String account = preferences.getString(Constant.account, null);
    String token = preferences.getString(Constant.token, null);
    // Both values are needed, and SettingActivity's logout removes them, which turns this off. A
    // missing VIP text is passed on as an empty string.
    if (account != null && token != null) {
      loginIM(account, token, preferences.getString(Constant.vipdata, ""));
    }
  }

  private void requestSms() {
    String mobile = binding.etMobile.getText().toString().trim();
    if (TextUtils.isEmpty(mobile)) {
      ToastX.showShortToast("请输入手机号");
      return;
    }
    post(SMS_URL, new FormBody.Builder().add("mobile", mobile).build(), new MyCallBack(this) {
      @Override
      public void onBack(Call call, String response) {
        // Any reply passed to onBack counts as sent, and the response body is not read.
        ToastX.showShortToast("验证码已发送");
      }

      @Override
      public void onFinsih() {}
    });
  }

  private void login() {
    String mobile = binding.etMobile.getText().toString().trim();
    String smsCode = binding.etSmscode.getText().toString().trim();
    // The mobile number is checked before the code, so when both are empty only the number prompt
    // shows.
    if (TextUtils.isEmpty(mobile)) {
      ToastX.showShortToast("请输入手机号");
      return;
    }
    if (TextUtils.isEmpty(smsCode)) {
      ToastX.showShortToast("请输入验证码");
      return;
    }
    FormBody body = new FormBody.Builder().add("mobile", mobile).add("smscode", smsCode).build();
    post(LOGIN_URL, body, new MyCallBack(this) {
      @Override
      public void onBack(Call call, String response) {
        // Gson maps the reply onto LoginResBean and only its data part is used; user_id becomes
        // the IM account.
        LoginResBean.LoginData data = new Gson().fromJson(response, LoginResBean.class).data;
        loginIM(data.getUser_id(), data.getToken(), data.getVipdata());
      }

      @Override
      public void onFinsih() {}
    });
  }

  private void loginIM(String account, String token, String vipdata) {
    IMKitClient.login(account, token, new FetchCallback<Void>() {
      @Override
      public void onSuccess(@Nullable Void param) {
        // The values are saved only here, after the IM login succeeds, so a form login that fails
        // never stores them for the next automatic start.
        preferences.edit().putString(Constant.account, account).putString(Constant.token, token)
            .putString(Constant.vipdata, vipdata).apply();
        // The call UI is set up after login and before MainActivity opens. appKey may be null when
        // the meta-data is missing.
        CallUIOperationsMgr.setup(WelcomeActivity.this, new NESetupConfig(appKey()));
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();
      }

      @Override
      public void onError(int errorCode, @Nullable String errorMsg) {
        ToastX.showShortToast("登录失败 " + errorCode);
      }
    });
  }

  /** The IM app key from the manifest's meta-data, or null. */
  private String appKey() {
    try {
      // GET_META_DATA is needed for metaData to be filled in; without it the Bundle is null.
      Bundle metaData = getPackageManager()
          .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
      return metaData == null ? null : metaData.getString(Constant.CONFIG_APPKEY_KEY);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  private static void post(String url, FormBody body, MyCallBack callBack) {
    // enqueue returns at once, and OkHttp runs the callback on its own background thread. A new
    // client is built for each request.
    new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).enqueue(callBack);
  }
}
