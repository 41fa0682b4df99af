/*
 * Resolves account ids to GroupMemberInfo objects through three layers, tried in order: an
 * in-memory map, the NIM SDK's locally stored user info, and an asynchronous server fetch. Every
 * resolved entry is stored in the map, so later lookups return the same instance, and reset
 * changes those shared instances in place. Results reach the caller only through the observer:
 * synchronously when nothing needs fetching, and from the SDK callback otherwise.
 */
package com.netease.yunxin.nertc.ui.group;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.call.NEResultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 通话相关用户信息的获取
 */
public final class GroupUserInfoFetcher {

    private final UserService userService = NIMClient.getService(UserService.class);

    /**
     * Keyed by account. Entries are never removed, only added or overwritten by a newer
     * conversion.
     */
    final Map<String, GroupMemberInfo> localCache = new HashMap<>();

    final GroupMemberInfo toGroupMemberInfo(NimUserInfo nimUserInfo) {
        String account = nimUserInfo.getAccount();

        String name = nimUserInfo.getName();

        // Only the account, name and avatar come from the NIM record; the other fields take fixed
        // starting values.
        return new GroupMemberInfo(
                account, name, nimUserInfo.getAvatar(), false, false, false, null, 0L, 248, null);
    }

    /**
     * 获取单个用户信息
     * @param accId 账号id
     * @param observer 回调
     */
    public final void getUserInfo(final String accId, final NEResultObserver<GroupMemberInfo> observer) {
        // Without an observer there is nowhere to deliver a result, so no lookup or fetch starts.
        if (observer == null) {
            return;
        }

        if (TextUtils.isEmpty(accId)) {
            observer.onResult(null);
            return;
        }

        final GroupMemberInfo local = localCache.get(accId);
        if (local != null) {
            observer.onResult(local);
            return;
        }

        NimUserInfo nimUserInfo = userService.getUserInfo(accId);
        GroupMemberInfo groupMemberInfo = null;
        if (nimUserInfo != null) {
            groupMemberInfo = toGroupMemberInfo(nimUserInfo);
        }

        if (groupMemberInfo != null) {
            localCache.put(accId, groupMemberInfo);
            observer.onResult(groupMemberInfo);
            return;
        }

        // The callback inspects only the list, so a failed request with a null or empty list
        // reports null, and only the first returned record is used.
        userService.fetchUserInfo(kotlin.collections.CollectionsKt.listOf(accId))
                .setCallback((RequestCallback<List<NimUserInfo>>) (RequestCallback) new RequestCallbackWrapper<List<? extends NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<? extends NimUserInfo> list, Throwable exception) {
                        if (list == null || list.isEmpty()) {
                            observer.onResult(null);
                        } else {
                            GroupMemberInfo fetched = toGroupMemberInfo(list.get(0));
                            localCache.put(accId, fetched);
                            observer.onResult(fetched);
                        }
                    }
                });
    }

    /**
     * 获取多个用户信息
     * @param accIds 帐号id列表
     * @param observer 回调
     */
    public final void getUserInfoList(List<String> accIds, final NEResultObserver<List<GroupMemberInfo>> observer) {
        if (observer == null) {
            return;
        }

        if (accIds == null || accIds.isEmpty()) {
            observer.onResult(null);
            return;
        }

        final List<GroupMemberInfo> result = new ArrayList<>();
        // Works on a copy so the caller's list is left unchanged; after the loop the copy holds
        // just the ids found in neither the map nor local storage.
        List<String> refreshList = new ArrayList<>(accIds);
        for (Iterator<String> it = refreshList.iterator(); it.hasNext(); ) {
            String accId = it.next();
            GroupMemberInfo groupMemberInfo = localCache.get(accId);
            if (groupMemberInfo != null) {
                // Cached entries are added in input order, so an id repeated in accIds also
                // appears twice in the result.
                result.add(groupMemberInfo);
                it.remove();
            } else {
                NimUserInfo nimUserInfo = userService.getUserInfo(accId);
                GroupMemberInfo model = null;
                if (nimUserInfo != null) {
                    model = toGroupMemberInfo(nimUserInfo);
                }

                if (model != null) {
                    localCache.put(accId, model);
                    result.add(model);
                    it.remove();
                }
            }
        }

        // When every id resolves locally, the observer is called synchronously with a list that is
        // never null.
        if (refreshList.isEmpty()) {
            observer.onResult(result);
        } else {
            userService.fetchUserInfo(refreshList).setCallback((RequestCallback<List<NimUserInfo>>) (RequestCallback) new RequestCallbackWrapper<List<? extends NimUserInfo>>() {
                @Override
                public void onResult(int code, List<? extends NimUserInfo> infos, Throwable exception) {
                    // Fetched records are appended after the locally resolved ones. Ids the server
                    // does not return are left out, so the result can be shorter than accIds, and
                    // a failed fetch still delivers the partial list.
                    if (infos != null && !infos.isEmpty()) {
                        List<GroupMemberInfo> infoList = new ArrayList<>();
                        for (NimUserInfo info : infos) {
                            if (info == null) {
                                continue;
                            }
                            GroupMemberInfo model = toGroupMemberInfo(info);
                            localCache.put(info.getAccount(), model);
                            infoList.add(model);
                        }

                        result.addAll(infoList);
                    }
                    observer.onResult(result);
                }
            });
        }
    }

    /**
     * Sets a cached member's audio, video, focus and state fields back to fixed values and ignores
     * an uncached id; callers holding the cached object see the change.
     */
    public final void reset(String accId) {
        GroupMemberInfo memberInfo = localCache.get(accId);
        if (memberInfo != null) {
            memberInfo.setEnableAudio(true);
            memberInfo.setEnableVideo(false);
            memberInfo.setFocus(false);
            memberInfo.setState(1);
        }
    }

}
