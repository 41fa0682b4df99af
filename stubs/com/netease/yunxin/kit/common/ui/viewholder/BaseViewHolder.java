// Stand-in for the IM UI kit's list row holder (outside code): a ViewHolder over a view binding.
package com.netease.yunxin.kit.common.ui.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
  public BaseViewHolder(ViewBinding binding) {
    super(binding.getRoot());
  }

  public abstract void onBindData(T data, int position);
}
