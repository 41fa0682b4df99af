/*
 * Shows one AI call content as plain text in a message row, keeping its binding so onBindData
 * writes straight into the row's text view.
 */
package com.netease.yunxin.kit.aisearchkit.page;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.v2.ai.params.V2NIMAIModelCallContent;
import com.netease.yunxin.kit.aisearchkit.databinding.AiSearchMessageHolderBinding;
import com.netease.yunxin.kit.common.ui.viewholder.BaseViewHolder;

public class AIMessageViewHolder extends BaseViewHolder<V2NIMAIModelCallContent> {

  AiSearchMessageHolderBinding binding;

  public AIMessageViewHolder(@NonNull AiSearchMessageHolderBinding binding) {
    super(binding);
    this.binding = binding;
  }

  @Override
  public void onBindData(V2NIMAIModelCallContent messageItem, int position) {
    // The position argument is ignored; the text comes only from getMsg.
    binding.tvMessage.setText(messageItem.getMsg());
  }
}
