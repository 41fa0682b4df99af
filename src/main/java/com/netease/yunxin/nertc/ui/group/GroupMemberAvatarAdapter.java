/*
 * Shows group member avatars in a RecyclerView. Each row inflates one fixed item layout, and
 * binding loads the member's avatar URL through Glide with a 4dp rounded-corner center crop. The
 * list only grows, through addAll, which appends and reports the inserted range so RecyclerView
 * updates just the new rows.
 */
package com.netease.yunxin.nertc.ui.group;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.netease.yunxin.nertc.ui.R;
import com.netease.yunxin.nertc.ui.utils.Dip2PxKt;
import com.netease.yunxin.nertc.ui.utils.image.RoundedCornersCenterCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * 头像列表adapter
 */
public final class GroupMemberAvatarAdapter
        extends RecyclerView.Adapter<GroupMemberAvatarAdapter.ViewHolder> {

    private final Context context;

    private final int layoutId;

    /**
     * Owned by the adapter; getItemCount and getItem read it, and only addAll changes it.
     */
    private final List<GroupMemberInfo> userModelList;

    public GroupMemberAvatarAdapter(Context context) {
        super();
        this.context = context;
        this.userModelList = new ArrayList<>();
        this.layoutId = R.layout.view_item_group_member_avatart_layout;
    }

    /**
     * Returns null instead of throwing for an index outside the list, such as -1 or one equal to
     * the size.
     */
    private GroupMemberInfo getItem(int position) {
        return position < userModelList.size() && position >= 0 ? userModelList.get(position) : null;
    }

    /**
     * Null or empty input is ignored. New members are appended after the existing ones, and are
     * notified as inserted there.
     */
    public final void addAll(List<GroupMemberInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        userModelList.addAll(list);
        // The start index is the old size: with 3 existing members and 2 added, the size becomes
        // 5, so rows 3 and 4 are reported as inserted.
        notifyItemRangeInserted(userModelList.size() - list.size(), list.size());
    }

    @Override
    public int getItemCount() {
        return userModelList.size();
    }

    static public final class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivUser;

        public ViewHolder(View v) {
            super(v);
            ivUser = v.findViewById(R.id.iv_user);
        }

        public final ImageView getIvUser() {
            return ivUser;
        }

        public final void setIvUser(ImageView imageView) {
            ivUser = imageView;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupMemberInfo item = getItem(position);
        // A null item leaves the holder untouched and starts no image load.
        if (item == null) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.getAvatarUrl());
        // The 4dp corner radius is converted to pixels for the current display density on every
        // bind.
        RoundedCornersCenterCrop roundedCrop = new RoundedCornersCenterCrop(Dip2PxKt.dip2Px(4, context));
        requestBuilder.apply(new RequestOptions().transform(roundedCrop))
                .into(holder.getIvUser());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the view itself but the parent's layout
        // params still apply.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

}
