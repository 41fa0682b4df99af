/*
 * Sends a typed question to the AI account through the IM SDK's proxy model call, and shows the
 * answer that comes back through the AI listener. onConfirmClick stamps each question with a
 * random request id and turns loading on. onProxyAIModelCall checks the reply against that id,
 * turns loading off and posts the content. Two LiveData values carry this state to the UI, so
 * their observers update the list and the progress bar on the main thread while the page is
 * active. The listener is added in onCreate and removed in onDestroy.
 */
package com.netease.yunxin.kit.aisearchkit.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.ai.V2NIMAIListener;
import com.netease.nimlib.sdk.v2.ai.V2NIMAIService;
import com.netease.nimlib.sdk.v2.ai.params.V2NIMAIModelCallContent;
import com.netease.nimlib.sdk.v2.ai.params.V2NIMProxyAIModelCallParams;
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelCallResult;
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelStreamCallResult;
import com.netease.yunxin.kit.aisearchkit.R;
import com.netease.yunxin.kit.aisearchkit.databinding.AiSearchPageLayoutBinding;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.common.ui.utils.ToastX;

import java.util.UUID;

/**
 * Asks an AI account questions; its answers are listed newest first. The AI account is the
 * intent's {@link #KEY_AI_ACCOUNT}.
 */
public class AISearchPage extends BaseActivity implements V2NIMAIListener {
  /**
   * The extra is read each time a question is sent; if it is missing, the call params get a null
   * account.
   */
  public static final String KEY_AI_ACCOUNT = "ai_account";

  private AiSearchPageLayoutBinding binding;
  private final AIMessageAdapter adapter = new AIMessageAdapter();
  /**
   * Carries each matched answer from the listener to the observer registered in onCreate.
   */
  private final MutableLiveData<V2NIMAIModelCallContent> messageLiveData = new MutableLiveData<>();
  /**
   * True from the moment a question is sent until its answer or its failure arrives.
   */
  private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
  // the request whose answer the page waits for
  private String requestId;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = AiSearchPageLayoutBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.aiSearchRecycler.setLayoutManager(new LinearLayoutManager(this));
    binding.aiSearchRecycler.setAdapter(adapter);
    // Each listener gets the page and its own index; the static handlers below take the page as a
    // parameter instead of using this.
    binding.aiSearchCancel.setOnClickListener(new AISearchPageClickListener(this, 0));
    binding.aiSearchExtend.setOnClickListener(new AISearchPageClickListener(this, 1));
    binding.tvConfirm.setOnClickListener(new AISearchPageClickListener(this, 2));
    binding.blankView.setOnClickListener(new AISearchPageClickListener(this, 3));
    messageLiveData.observe(this, new AISearchPageObserver(this, 0));
    loadingLiveData.observe(this, new AISearchPageObserver(this, 1));
    // Registered here so replies are heard only while the page exists; onDestroy undoes it.
    NIMClient.getService(V2NIMAIService.class).addAIListener(this);
  }

  @Override
  protected void onDestroy() {
    // Removed before super.onDestroy, so the service stops calling a page that is finishing and no
    // longer holds a reference to it.
    NIMClient.getService(V2NIMAIService.class).removeAIListener(this);
    super.onDestroy();
  }

  static void onCancelClick(AISearchPage page, View view) {
    page.finish();
  }

  /** The panel takes the whole screen. */
  static void onExtendClick(AISearchPage page, View view) {
    page.binding.blankView.setVisibility(View.GONE);
  }

  static void onConfirmClick(AISearchPage page, View view) {
    // Only surrounding whitespace is trimmed; a blank or whitespace-only question sends nothing
    // and leaves loading off.
    String question = page.binding.aiSearchEdit.getText().toString().trim();
    if (TextUtils.isEmpty(question)) {
      return;
    }
    String requestId = UUID.randomUUID().toString();
    // Stored before the call, so a reply to an earlier question no longer matches and is ignored.
    page.requestId = requestId;
    // The observer disables confirm until the answer or an error arrives, so only one question is
    // in flight at a time.
    page.loadingLiveData.setValue(true);
    V2NIMProxyAIModelCallParams params = new V2NIMProxyAIModelCallParams(
        page.getIntent().getStringExtra(KEY_AI_ACCOUNT), requestId,
        new V2NIMAIModelCallContent(question));
    // The success callback only clears the input; loading stays on until the listener delivers the
    // answer with this request id. The error callback turns loading off and shows a toast, leaving
    // the question in the box.
    NIMClient.getService(V2NIMAIService.class).proxyAIModelCall(params,
        result -> page.binding.aiSearchEdit.setText(""),
        error -> {
          page.loadingLiveData.setValue(false);
          ToastX.showShortToast(R.string.ai_search_failed);
        });
  }

  /** A tap above the panel closes the page. */
  static void onBlankClick(AISearchPage page, View view) {
    page.finish();
  }

  static void onMessageChanged(AISearchPage page, V2NIMAIModelCallContent content) {
    page.adapter.addMessage(content);
    // The list is newest first, so position 0 is the answer just added.
    page.binding.aiSearchRecycler.scrollToPosition(0);
  }

  static void onLoadingChanged(AISearchPage page, Boolean loading) {
    page.binding.aiSearchProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
    page.binding.tvConfirm.setEnabled(!loading);
  }

  @Override
  public void onProxyAIModelCall(V2NIMAIModelCallResult result) {
    // Before any question, requestId is null and equals returns false, so replies to other
    // requests change nothing.
    if (result.getRequestId().equals(requestId)) {
      loadingLiveData.setValue(false);
      messageLiveData.setValue(result.getContent());
    }
  }

  @Override
  public void onProxyAIModelStreamCall(V2NIMAIModelStreamCallResult result) {}
}
