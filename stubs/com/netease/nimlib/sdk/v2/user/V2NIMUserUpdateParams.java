// Stand-in for the IM SDK's V2 profile update (outside code): the fields set are the ones changed.
package com.netease.nimlib.sdk.v2.user;

public class V2NIMUserUpdateParams {
  String name;
  String avatar;
  String sign;
  String email;
  String birthday;
  String mobile;
  Integer gender;

  public void setName(String name) {
    this.name = name;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setGender(int gender) {
    this.gender = gender;
  }
}
