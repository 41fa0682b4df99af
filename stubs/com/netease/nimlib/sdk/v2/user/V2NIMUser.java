// Stand-in for the IM SDK's V2 user (outside code).
package com.netease.nimlib.sdk.v2.user;

public class V2NIMUser {
  private final String accountId;
  String name;
  String avatar;
  String sign;
  String email;
  String birthday;
  String mobile;
  int gender;

  public V2NIMUser(String accountId, String name, String avatar) {
    this.accountId = accountId;
    this.name = name;
    this.avatar = avatar;
  }

  public String getAccountId() {
    return accountId;
  }

  public String getName() {
    return name;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getSign() {
    return sign;
  }

  public String getEmail() {
    return email;
  }

  public String getBirthday() {
    return birthday;
  }

  public String getMobile() {
    return mobile;
  }

  /** 0 unknown, 1 male, 2 female. */
  public int getGender() {
    return gender;
  }

  /** Applies the fields that the params set. */
  public void update(V2NIMUserUpdateParams params) {
    if (params.name != null) name = params.name;
    if (params.avatar != null) avatar = params.avatar;
    if (params.sign != null) sign = params.sign;
    if (params.email != null) email = params.email;
    if (params.birthday != null) birthday = params.birthday;
    if (params.mobile != null) mobile = params.mobile;
    if (params.gender != null) gender = params.gender;
  }
}
