/*
 * Routes clicks on the photo-source dialog's buttons to static handlers on MineInfoActivityDialog:
 * index 0 takes a photo, 1 opens the album, and anything else cancels.
 */
package com.netease.yunxin.app.im.main.mine;

import android.view.View;

public final class MineInfoDialogClickListener implements View.OnClickListener {
    /**
     * Dialog whose handlers receive each click; set once in the constructor and never changed.
     */
    public final MineInfoActivityDialog dialog;
    public final int clickIndex;

    public MineInfoDialogClickListener(MineInfoActivityDialog dialog, int clickIndex) {
        this.clickIndex = clickIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (clickIndex) {
            case 0:
                MineInfoActivityDialog.onTakePhotoClick(dialog, view);
                break;
            case 1:
                MineInfoActivityDialog.onAlbumClick(dialog, view);
                break;
            default:
                MineInfoActivityDialog.onCancelClick(dialog, view);
                break;
        }
    }
}
