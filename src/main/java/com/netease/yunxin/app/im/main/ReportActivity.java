/*
 * Collects a report about another user and posts it as a form to a server endpoint. onCreate needs
 * a "userId" extra and closes at once without one; otherwise initView wires the back icon and the
 * submit button, whose length checks gate submitReport. submitReport builds the form from the
 * checked category boxes, the two text fields and the signed-in account. It sends the form
 * asynchronously through MyCallBack, whose onBack shows a success toast and closes the screen.
 */
package com.netease.yunxin.app.im.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.app.im.databinding.ActivityReportBinding;
import com.netease.yunxin.app.im.utils.MyCallBack;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ReportActivity extends BaseActivity {
    private static final String TAG = "ReportActivity";
    /**
     * Empty defaults last only until onCreate copies the intent extras; userName becomes null when
     * that extra is absent.
     */
    String userId = "";
    String userName = "";
    ActivityReportBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(R.color.color_e9eff5);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without the userId extra there is nobody to report, so the screen finishes before
        // initView runs and no listeners are attached.
        if (getIntent()==null  || !getIntent().hasExtra("userId")){
            finish();
        }else {
            userId  = getIntent().getStringExtra("userId");
            userName = getIntent().getStringExtra("userName");
            initView();
        }
    }

    private void initView() {
        binding.titleBar.setOnBackIconClickListener(v -> onBackPressed());
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report text must be at least 20 characters and the contact at least 5. Each
                // failing check shows a toast and stops, so submitReport runs only when both pass.
                if (binding.edReportText.getText().length()<20){
                    ToastX.showShortToast("举报内容太少了.");
                }else if (binding.edReportTel.getText().length()<5){
                    ToastX.showShortToast("您的联系方式太短了.");
                }else {
                    submitReport();
                }
            }
        });
    }

    private void submitReport(){
        // Each checked box appends its label plus a comma, except cb6, which adds no comma. With
        // cb1 and cb3 checked the value is "label1,label3,", with cb2 and cb6 it is
        // "label2,label6", and with none checked it stays empty.
        String reportTypes = "";
        if (binding.cb1.isChecked()){
            reportTypes = reportTypes + binding.cb1.getText().toString()+",";
        }
        if (binding.cb2.isChecked()){
            reportTypes = reportTypes + binding.cb2.getText().toString()+",";
        }
        if (binding.cb3.isChecked()){
            reportTypes = reportTypes + binding.cb3.getText().toString()+",";
        }
        if (binding.cb4.isChecked()){
            reportTypes = reportTypes + binding.cb4.getText().toString()+",";
        }
        if (binding.cb5.isChecked()){
            reportTypes = reportTypes + binding.cb5.getText().toString()+",";
        }
        if (binding.cb6.isChecked()){
            reportTypes = reportTypes + binding.cb6.getText().toString();
        }
        // The signed-in user's account is sent as myUserId alongside the reported user's id and
        // name.
        String myUserId = IMKitClient.account();
        FormBody body = new FormBody.Builder()
                .add("reportUserId",userId)
                .add("reportUserName",userName)
                .add("reportType",reportTypes)
                .add("reportContext",binding.edReportText.getText().toString())
                .add("reportTel",binding.edReportTel.getText().toString())
                .add("myUserId", myUserId)
                .build();
        Request request = new Request.Builder()
                .url("http://app.example/index.php/api/sygmsg/reportuser")
                .post(body)
                .build();
        // A new client is built for each submission; enqueue runs the request off the calling
        // thread and the outcome arrives in the MyCallBack overrides.
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new MyCallBack(this) {
            @Override
            public void onBack(Call call, String response) {
                try {
                    // The response text is not inspected: any body delivered to onBack leads to
                    // the success toast and finish.
                    ToastX.showShortToast("举报成功");
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinsih() {

            }
        });
    }
}
