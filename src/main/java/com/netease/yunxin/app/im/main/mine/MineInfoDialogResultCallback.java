/*
 * Adapts CommonConfirmDialog's result to MineInfoActivityDialog, sending it to the camera handler
 * for index 0 and to the album handler for every other index.
 */
package com.netease.yunxin.app.im.main.mine;

import com.netease.yunxin.kit.common.ui.dialog.CommonConfirmDialog;

public final class MineInfoDialogResultCallback implements CommonConfirmDialog.Callback {
    public final MineInfoActivityDialog dialog;
    public final int resultIndex;

    public MineInfoDialogResultCallback(MineInfoActivityDialog dialog, int resultIndex) {
        this.resultIndex = resultIndex;
        this.dialog = dialog;
    }

    @Override
    public final void result(Boolean result) {
        switch (resultIndex) {
            case 0:
                MineInfoActivityDialog.onCameraConfirmed(dialog, result);
                break;
            default:
                MineInfoActivityDialog.onAlbumConfirmed(dialog, result);
                break;
        }
    }
}
