/*
 * Offers two sources for a new avatar on MineInfoActivity. Each choice first shows a
 * CommonConfirmDialog that says why access is needed, and its answer reaches choose as allowed.
 * choose launches the camera-capture or gallery-pick intent through the activity's launcher, so
 * the image arrives in MineInfoActivity.handleActivityResult. Every path ends in dismiss, and the
 * dismiss listener set in onCreate clears the activity's photoDialog.
 */
package com.netease.yunxin.app.im.main.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.netease.yunxin.app.im.databinding.CommonDialogPhotoChoiceBinding;
import com.netease.yunxin.kit.common.ui.dialog.CommonConfirmDialog;

/** Avatar choice: take a photo or pick one from the album, each after the user allows it. */
public class MineInfoActivityDialog extends Dialog {
  private final MineInfoActivity activity;

  public MineInfoActivityDialog(MineInfoActivity activity) {
    super(activity);
    this.activity = activity;
  }

  public static void onTakePhotoClick(MineInfoActivityDialog dialog, View view) {
    CommonConfirmDialog.show(dialog.activity, "使用相机", "拍摄照片作为头像，需要使用相机",
        new MineInfoDialogResultCallback(dialog, 0));
  }

  public static void onAlbumClick(MineInfoActivityDialog dialog, View view) {
    CommonConfirmDialog.show(dialog.activity, "访问相册", "从相册选择头像，需要读取相册",
        new MineInfoDialogResultCallback(dialog, 1));
  }

  public static void onCancelClick(MineInfoActivityDialog dialog, View view) {
    dialog.dismiss();
  }

  public static void onCameraConfirmed(MineInfoActivityDialog dialog, Boolean allowed) {
    // Launched without an output location, so the camera returns only a small Bitmap in the
    // result's data extra, which MineInfoActivity saves to a file.
    dialog.choose(allowed, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
  }

  public static void onAlbumConfirmed(MineInfoActivityDialog dialog, Boolean allowed) {
    // A pick from the shared image collection returns the chosen image's content Uri as the result
    // data.
    dialog.choose(allowed,
        new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
  }

  public static void handleDismiss(MineInfoActivityDialog dialog, DialogInterface dialogInterface) {
    dialog.activity.photoDialog = null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CommonDialogPhotoChoiceBinding binding = CommonDialogPhotoChoiceBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.tvTakePhoto.setOnClickListener(new MineInfoDialogClickListener(this, 0));
    binding.tvGetFromAlbum.setOnClickListener(new MineInfoDialogClickListener(this, 1));
    binding.tvCancel.setOnClickListener(new MineInfoDialogClickListener(this, 2));
    setOnDismissListener(new MineDialogDismissListener(this, 0));
  }

  private void choose(Boolean allowed, Intent intent) {
    // Boolean.TRUE.equals treats a null answer like a refusal, and then the dialog only closes.
    if (Boolean.TRUE.equals(allowed)) {
      activity.launcher.launch(intent);
    }
    // Dismissing right after the launch is fine because the result goes to the activity's
    // launcher, not to this dialog.
    dismiss();
  }
}
