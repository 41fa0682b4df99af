/*
 * Shows AI call contents as a newest-first list of text rows. addMessage prepends an item and
 * signals a single insertion; onCreateViewHolder inflates a message row binding per holder;
 * onBindViewHolder hands the item at the given position to the holder.
 */
package com.netease.yunxin.kit.aisearchkit.page;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.v2.ai.params.V2NIMAIModelCallContent;
import com.netease.yunxin.kit.aisearchkit.databinding.AiSearchMessageHolderBinding;

import java.util.ArrayList;
import java.util.List;

public class AIMessageAdapter extends RecyclerView.Adapter<AIMessageViewHolder> {

  private List<V2NIMAIModelCallContent> messages = new ArrayList<>();

  public void addMessage(V2NIMAIModelCallContent message) {
    // Inserting at index 0 puts the newest item on top; with two items held, the new one takes
    // position 0 and the old ones move from 0 and 1 to 1 and 2.
    messages.add(0, message);
    notifyItemInserted(0);
  }

  @Override
  public int getItemCount() {
    return messages.size();
  }

  @Override
  public void onBindViewHolder(@NonNull AIMessageViewHolder holder, int position) {
    holder.onBindData(messages.get(position), position);
  }

  @NonNull
  @Override
  public AIMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    AiSearchMessageHolderBinding binding =
        AiSearchMessageHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
            false);
    return new AIMessageViewHolder(binding);
  }
}
