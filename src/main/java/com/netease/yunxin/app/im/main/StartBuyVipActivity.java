/*
 * Shows membership plans and starts an in-app payment for the selected one. onCreate sets up the
 * horizontal plan list, the click handlers and the user header; initVipData then fetches plans,
 * and setVipData refills the shared dataList and preselects the first plan. setPayShowMoney writes
 * the chosen price, discount and plan id into text views. The pay button's startPayWX reads the id
 * back from totolVipid, posts an order request and passes the server's order fields to the IWXAPI
 * SDK, so the totolVipid text is the only record of the selected plan.
 */
package com.netease.yunxin.app.im.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.yunxin.app.im.AppSkinConfig;
import com.netease.yunxin.app.im.R;
import com.netease.yunxin.app.im.bean.PayWXReponseResultBean;
import com.netease.yunxin.app.im.bean.PayWXResultBean;
import com.netease.yunxin.app.im.bean.VipReponseResultBean;
import com.netease.yunxin.app.im.databinding.ActivityStartbuyvipBinding;
import com.netease.yunxin.app.im.utils.Constant;
import com.netease.yunxin.app.im.utils.MyCallBack;
import com.netease.yunxin.kit.chatkit.repo.ContactRepo;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.common.ui.activities.BrowseActivity;
import com.netease.yunxin.kit.common.ui.utils.AvatarColor;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.common.utils.SizeUtils;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class StartBuyVipActivity extends BaseActivity {
    String TAG ="StartBuyVipActivity";
    ActivityStartbuyvipBinding viewBinding;
    StartBuyVipActivityAdapter startBuyVipActivityAdapter;
    private final String user1Url = "https://app.example/user.html";
    /**
     * The same list instance is handed to the adapter in initView, so it must be changed in place;
     * reassigning the field would leave the adapter showing the old list.
     */
    List<VipReponseResultBean.VipResultBean> dataList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(R.color.color_e9eff5);
        viewBinding = ActivityStartbuyvipBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        initView();
        initVipData();
    }
    public void setVipData(List<VipReponseResultBean.VipResultBean> vipData){
        // Clear-and-add keeps the adapter's reference valid, and notifyDataSetChanged then rebinds
        // every row.
        dataList.clear();
        dataList.addAll(vipData);
        startBuyVipActivityAdapter.notifyDataSetChanged();
        // The first plan becomes the default selection. For example, a plan with pay price 30 and
        // discount 10 shows "30" and the discount label with 10, and its id is stored for the pay
        // button.
        if (dataList!=null && dataList.size()>0){
            VipReponseResultBean.VipResultBean vipResultBean = vipData.get(0);
            setPayShowMoney(vipResultBean.getId(),vipResultBean.getVippayprice()+"",vipResultBean.getViplijian()+"");
        }
    }

    /**
     * Called both from setVipData and from the adapter's card click; whichever call ran last
     * decides which vipid startPayWX sends.
     */
    public void setPayShowMoney(String vipid,String money,String rec){
        viewBinding.totolMoney.setText(money);
        viewBinding.totolRec.setText("已减"+rec);
        viewBinding.totolVipid.setText(""+vipid);
    }

    private void initView(){
        // The adapter is built before the first fetch, so it starts empty and fills when
        // setVipData runs.
        startBuyVipActivityAdapter = new StartBuyVipActivityAdapter(this,dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.rcVip.setLayoutManager(linearLayoutManager);
        viewBinding.rcVip.setAdapter(startBuyVipActivityAdapter);
        startBuyVipActivityAdapter.notifyDataSetChanged();
        viewBinding.tvBuyAlert.setSelected(true);
        viewBinding.settingTitleBar.setOnBackIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.tvUseragreement.setOnClickListener(v -> {
            BrowseActivity.Companion.launch(this, "用户协议", user1Url);
        });
        viewBinding.tvPaySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    startPayWX();
            }
        });
        // The header shows the signed-in user's avatar and name.
        refreshUserInfo(IMKitClient.account());
    }

    private void refreshUserInfo(String accId) {
        // A 4dp corner radius is applied only under the common skin; other skins keep the view's
        // default shape.
        if (AppSkinConfig.getInstance().getAppSkinStyle() == AppSkinConfig.AppSkin.commonSkin) {
            int radius = SizeUtils.dp2px(4.0F);
            viewBinding.cavIcon.setCornerRadius(radius);
        }

        List<String> accountList = Collections.singletonList(accId);
        // Only the first user in the result is used. A null or empty list leaves the header
        // unchanged, and an error shows a toast.
        ContactRepo.getUserInfo(
                accountList,
                new FetchCallback<List<V2NIMUser>>() {
                    @Override
                    public void onError(int errorCode, @Nullable String errorMsg) {
                        ToastX.showShortToast(R.string.user_fail);
                    }

                    @Override
                    public void onSuccess(@Nullable List<V2NIMUser> param) {
                        if (param != null && !param.isEmpty()) {
                            updateUI(param.get(0));
                        }
                    }
                });
    }

    private void initVipData(){
        // The plan menu request has an empty form body; the response is parsed as
        // VipReponseResultBean and its data list is passed to setVipData.
        FormBody body = new FormBody.Builder()
                .build();
        Request request = new Request.Builder()
                .url("http://app.example/index.php/api/Sygpay/vipmenu")
                .post(body)
                .build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new MyCallBack(this) {
            @Override
            public void onBack(Call call, String response) {
                try {
                    Log.e(TAG,"套餐信息"+response);
                    Gson gson = new Gson();
                    VipReponseResultBean baseReponseBean = gson.fromJson(response,VipReponseResultBean.class);
                    setVipData(baseReponseBean.getData());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinsih() {

            }
        });
    }

    private void startPayWX(){
        FormBody body = new FormBody.Builder()
                        .add("userid",IMKitClient.account())
                        .add("paytype","wxandroid")
                        .add("vipid",viewBinding.totolVipid.getText().toString())
                        .build();
        Request request = new Request.Builder()
                .url("http://app.example/index.php/api/sygpay/createOrder")
                .post(body)
                .build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new MyCallBack(this) {
            @Override
            public void onBack(Call call, String response) {
                try {
                    Log.e(TAG,"支付"+response);
                    Gson gson = new Gson();
                    // The response's data field carries the order fields that the overloaded
                    // startPayWX copies into a PayReq.
                    PayWXReponseResultBean baseReponseBean = gson.fromJson(response, PayWXReponseResultBean.class);
                    startPayWX(baseReponseBean.getData());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinsih() {

            }
        });
    }

    private void startPayWX(PayWXResultBean payWXResultBean){
        ToastX.showShortToast("正在打开支付...");
        IWXAPI api;
        // The assignment inside the argument also stores the server's appid in Constant.wxId
        // before the API object is created with it.
        api = WXAPIFactory.createWXAPI(this, Constant.wxId = payWXResultBean.appid);
        api.registerApp(payWXResultBean.appid);
        // When the payment app is not installed, nothing is sent and only a toast is shown.
        if (!api.isWXAppInstalled()){
            ToastX.showShortToast("您手机尚未安装微信，支付失败");
        }else {
            PayReq req = new PayReq();
            req.appId = payWXResultBean.appid;
            req.partnerId = payWXResultBean.partnerid;
            req.prepayId = payWXResultBean.prepayid;
            req.nonceStr = payWXResultBean.noncestr;
            req.timeStamp = payWXResultBean.timestamp;
            // All other request fields come from the order response; only the package value is a
            // fixed constant.
            req.packageValue = "Sign=WXPay";
            req.sign = payWXResultBean.sign;
            // The request goes to the payment app; no payment result is handled in this class.
            api.sendReq(req);
        }
    }

    private void updateUI(V2NIMUser user) {
        String name;
        // Falls back to the account id when the user has no display name. The avatar color is
        // derived from the signed-in account rather than from the fetched user.
        if (TextUtils.isEmpty(user.getName())) {
            name = user.getAccountId();
        } else {
            name = user.getName();
        }
        viewBinding.cavIcon.setData(user.getAvatar(), name, AvatarColor.avatarColor(IMKitClient.account()));
        viewBinding.tvName.setText(name);
    }
}
