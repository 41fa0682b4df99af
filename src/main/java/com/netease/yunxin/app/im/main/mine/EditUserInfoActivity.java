/*
 * Shows one profile field of the signed-in user in a text box and saves the edited text to the IM
 * service. onCreate stores the Constant.EDIT_TYPE extra in type. field() turns that into an index
 * from 0 to 4, which picks the title, the value shown once the profile loads, and the branch taken
 * in save. A successful save sets RESULT_OK and finishes, which hands control back to the screen
 * that launched it for a result, such as MineInfoActivity.
 */
package com.netease.yunxin.app.im.main.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;
import com.netease.nimlib.sdk.v2.user.V2NIMUserUpdateParams;
import com.netease.yunxin.app.im.R;
import com.netease.yunxin.app.im.databinding.ActivityEditUserInfoBinding;
import com.netease.yunxin.app.im.utils.Constant;
import com.netease.yunxin.kit.chatkit.repo.ContactRepo;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Edits the one profile field that Constant.EDIT_TYPE names, and saves it. */
public class EditUserInfoActivity extends BaseActivity {
  /**
   * Indexed by the V2NIMUser gender value, both to show it here and in MineInfoActivity. save
   * reverses it with indexOf to turn the typed text back into that value.
   */
  static final String[] GENDERS = {"未知", "男", "女"};
  /**
   * In the same order as the list in field(), so TITLES[field()] is the title of the field being
   * edited.
   */
  private static final String[] TITLES = {"昵称", "个性签名", "邮箱", "手机", "性别"};

  private ActivityEditUserInfoBinding binding;
  private String type;

  public static void onBackClick(EditUserInfoActivity activity, View view) {
    activity.finish();
  }

  public static void onSaveClick(EditUserInfoActivity activity, View view) {
    activity.save();
  }

  public static void onClearClick(EditUserInfoActivity activity, View view) {
    activity.binding.etInput.setText("");
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityEditUserInfoBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    type = getIntent().getStringExtra(Constant.EDIT_TYPE);
    binding.tvTitle.setText(TITLES[field()]);
    binding.ivBack.setOnClickListener(new EditUserInfoClickListener(this, 0));
    binding.tvSave.setOnClickListener(new EditUserInfoClickListener(this, 1));
    binding.ivClear.setOnClickListener(new EditUserInfoClickListener(this, 2));
    // The profile loads asynchronously, and the text box stays empty until onSuccess fills in the
    // value at the field's index.
    ContactRepo.getUserInfo(Collections.singletonList(IMKitClient.account()),
        new FetchCallback<List<V2NIMUser>>() {
          @Override
          public void onSuccess(@Nullable List<V2NIMUser> users) {
            V2NIMUser user = users.get(0);
            String[] values = {user.getName(), user.getSign(), user.getEmail(), user.getMobile(),
                GENDERS[user.getGender()]};
            binding.etInput.setText(values[field()]);
          }

          @Override
          public void onError(int errorCode, @Nullable String errorMsg) {
            ToastX.showShortToast(R.string.user_fail);
          }
        });
  }

  /** The field's index in EDIT_NAME, EDIT_SIGN, EDIT_EMAIL, EDIT_PHONE, EDIT_SEXUAL. */
  private int field() {
    // This order must match TITLES, the values array in onCreate and the case numbers in save.
    // indexOf compares with equals and gives -1 when type is null or matches none.
    return Arrays.asList(Constant.EDIT_NAME, Constant.EDIT_SIGN, Constant.EDIT_EMAIL,
        Constant.EDIT_PHONE, Constant.EDIT_SEXUAL).indexOf(type);
  }

  private void save() {
    // The text is trimmed first, so a name of only spaces counts as empty. Only the name is
    // refused when empty; the other fields can be saved as an empty string.
    String value = binding.etInput.getText().toString().trim();
    V2NIMUserUpdateParams params = new V2NIMUserUpdateParams();
    switch (field()) {
      case 0:
        if (TextUtils.isEmpty(value)) {
          ToastX.showShortToast("昵称不能为空");
          return;
        }
        params.setName(value);
        break;
      case 1:
        params.setSign(value);
        break;
      case 2:
        params.setEmail(value);
        break;
      case 3:
        params.setMobile(value);
        break;
      default:
        // Reached for index 4 and for any other index. The typed text is looked up in GENDERS:
        // text equal to GENDERS[2] gives 2, while text matching no label gives -1, which Math.max
        // raises to 0.
        params.setGender(Math.max(0, Arrays.asList(GENDERS).indexOf(value)));
        break;
    }
    // Only the single field set above is sent. On failure the screen stays open with the text
    // kept, so the user can save again.
    NIMClient.getService(V2NIMUserService.class).updateSelfUserProfile(params, done -> {
      setResult(RESULT_OK);
      finish();
    }, error -> ToastX.showShortToast(R.string.user_fail));
  }
}
