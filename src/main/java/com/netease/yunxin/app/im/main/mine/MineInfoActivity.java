/*
 * Shows the signed-in user's profile rows and changes them in three ways. Name, gender, phone,
 * email and sign open EditUserInfoActivity through launcher, the birthday opens a date picker, and
 * the avatar row opens MineInfoActivityDialog, which starts the camera or gallery through the same
 * launcher. Every result reaches handleActivityResult: an image becomes the new avatar through
 * update, and anything else just reruns refresh. refresh reloads the profile, fills every row and
 * keeps the loaded V2NIMUser in user for the birthday and copy handlers.
 */
package com.netease.yunxin.app.im.main.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;
import com.netease.nimlib.sdk.v2.user.V2NIMUserUpdateParams;
import com.netease.yunxin.app.im.R;
import com.netease.yunxin.app.im.databinding.ActivityMineInfoBinding;
import com.netease.yunxin.app.im.utils.Constant;
import com.netease.yunxin.kit.chatkit.repo.ContactRepo;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.common.ui.utils.AvatarColor;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.common.ui.widgets.datepicker.CustomDatePicker;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The user's own profile: each row opens its editor, the avatar row the photo dialog. */
public class MineInfoActivity extends BaseActivity {
  /**
   * Used both to parse the stored birthday and to format a picked one, so a saved value reads back
   * in the picker. Locale.US keeps the digits ASCII.
   */
  private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

  private ActivityMineInfoBinding binding;
  /**
   * Null until the first refresh succeeds, and replaced on every later refresh.
   */
  private V2NIMUser user;
  /**
   * Package-private so MineInfoActivityDialog can launch the camera and gallery intents through it
   * and have their results land here as well.
   */
  ActivityResultLauncher<Intent> launcher;
  /**
   * Set when the avatar row is tapped and cleared by the dialog's handleDismiss.
   */
  MineInfoActivityDialog photoDialog;

  public static void onBackClick(MineInfoActivity activity, View view) {
    activity.finish();
  }

  public static void onAvatarClick(MineInfoActivity activity, View view) {
    activity.photoDialog = new MineInfoActivityDialog(activity);
    activity.photoDialog.show();
  }

  public static void onNameClick(MineInfoActivity activity, View view) {
    activity.edit(Constant.EDIT_NAME);
  }

  public static void onAccountClick(MineInfoActivity activity, View view) {
    activity.copyAccount();
  }

  public static void onAccountCopyClick(MineInfoActivity activity, View view) {
    activity.copyAccount();
  }

  public static void onSexualClick(MineInfoActivity activity, View view) {
    activity.edit(Constant.EDIT_SEXUAL);
  }

  public static void onBirthdayClick(MineInfoActivity activity, View view) {
    long day = System.currentTimeMillis();
    try {
      // A NullPointerException also comes from a user not yet loaded, and a ParseException from
      // stored text not in the DAY pattern. Both leave day at the current time.
      day = DAY.parse(activity.user.getBirthday()).getTime();
    } catch (ParseException | NullPointerException e) {
      // no birthday yet: the picker starts on today
    }
    new CustomDatePicker(activity, new MineInfoCallback(activity)).show(day);
  }

  public static void onPhoneClick(MineInfoActivity activity, View view) {
    activity.edit(Constant.EDIT_PHONE);
  }

  public static void onEmailClick(MineInfoActivity activity, View view) {
    activity.edit(Constant.EDIT_EMAIL);
  }

  public static void onSignClick(MineInfoActivity activity, View view) {
    activity.edit(Constant.EDIT_SIGN);
  }

  /**
   * An edit saved, or a photo picked or taken (its Uri becomes the avatar; the camera hands back
   * a small Bitmap, kept in the app's files).
   */
  public static void handleActivityResult(MineInfoActivity activity, ActivityResult result) {
    // An edit returns RESULT_OK with no Intent, so data is null and only refresh runs. A cancelled
    // camera or gallery also arrives here and just refreshes.
    Intent data = result.getData();
    Uri photo = data == null ? null : data.getData();
    // A gallery pick gives a content Uri in getData. The camera, launched without an output
    // location, gives no Uri but a thumbnail Bitmap in the data extra, which save writes to a
    // file. If that write fails, photo stays null and the branch below refreshes instead.
    if (photo == null && data != null && data.getParcelableExtra("data") instanceof Bitmap bitmap) {
      photo = activity.save(bitmap);
    }
    if (photo != null) {
      V2NIMUserUpdateParams params = new V2NIMUserUpdateParams();
      // The Uri's string form itself becomes the avatar: a content Uri for a gallery pick, or a
      // file Uri inside getFilesDir for a camera shot.
      params.setAvatar(photo.toString());
      activity.update(params);
    } else {
      activity.refresh();
    }
  }

  public static void handleTimeSelected(MineInfoActivity activity, long timeMillis) {
    V2NIMUserUpdateParams params = new V2NIMUserUpdateParams();
    // Stored as a DAY string, which onBirthdayClick can parse back.
    params.setBirthday(DAY.format(timeMillis));
    activity.update(params);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMineInfoBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        new MineInfoCallback(this));
    // Each view's array position is the index its MineInfoClickListener receives, so inserting a
    // view here shifts the index of every view after it.
    View[] targets = {binding.ivBack, binding.flAvatar, binding.flName, binding.flAccount,
        binding.ivAccountCopy, binding.flSexual, binding.flBirthday, binding.flPhone,
        binding.flEmail, binding.flSign};
    for (int i = 0; i < targets.length; i++) {
      targets[i].setOnClickListener(new MineInfoClickListener(this, i));
    }
    refresh();
  }

  private void edit(String type) {
    launcher.launch(new Intent(this, EditUserInfoActivity.class).putExtra(Constant.EDIT_TYPE, type));
  }

  private void copyAccount() {
    ClipboardManager clipboard = getSystemService(ClipboardManager.class);
    clipboard.setPrimaryClip(ClipData.newPlainText("account", user.getAccountId()));
    ToastX.showShortToast("已复制");
  }

  private Uri save(Bitmap bitmap) {
    // The current time in the name gives each shot its own file, so an earlier avatar file is
    // never overwritten.
    File file = new File(getFilesDir(), "avatar" + System.currentTimeMillis() + ".jpg");
    try (OutputStream out = new FileOutputStream(file)) {
      // Written as JPEG at quality 90, and try-with-resources closes the stream before the Uri is
      // returned.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      return Uri.fromFile(file);
    } catch (IOException e) {
      // This also covers a failure to open the file. Null tells handleActivityResult to refresh
      // without changing the avatar.
      return null;
    }
  }

  private void update(V2NIMUserUpdateParams params) {
    // Success reloads the whole profile rather than patching one row, and failure leaves the rows
    // as they were.
    NIMClient.getService(V2NIMUserService.class).updateSelfUserProfile(params,
        done -> refresh(), error -> ToastX.showShortToast(R.string.user_fail));
  }

  private void refresh() {
    String account = IMKitClient.account();
    ContactRepo.getUserInfo(Collections.singletonList(account),
        new FetchCallback<List<V2NIMUser>>() {
          @Override
          public void onSuccess(@Nullable List<V2NIMUser> users) {
            user = users.get(0);
            String name = TextUtils.isEmpty(user.getName()) ? account : user.getName();
            binding.cavAvatar.setData(user.getAvatar(), name, AvatarColor.avatarColor(account));
            binding.tvName.setText(name);
            binding.tvAccount.setText(account);
            binding.tvSexual.setText(EditUserInfoActivity.GENDERS[user.getGender()]);
            binding.tvBirthday.setText(user.getBirthday());
            binding.tvPhone.setText(user.getMobile());
            binding.tvEmail.setText(user.getEmail());
            binding.tvSign.setText(user.getSign());
          }

          @Override
          public void onError(int errorCode, @Nullable String errorMsg) {
            ToastX.showShortToast(R.string.user_fail);
          }
        });
  }
}
