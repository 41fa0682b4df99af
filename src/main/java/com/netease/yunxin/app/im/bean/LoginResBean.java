/*
 * Holds a login response: the shared BaseResBean fields plus a LoginData payload. LoginData keeps
 * every value as an unparsed String, with one getter and one setter per field. The accessor names
 * keep each field's spelling, underscores included.
 */
package com.netease.yunxin.app.im.bean;

public class LoginResBean extends BaseResBean {
  /**
   * This is a public field with no accessor, and it stays null until something assigns it.
   */
  public LoginData data;

  /**
   * LoginData is a non-static inner class, so creating one needs an enclosing LoginResBean
   * instance.
   */
  public class LoginData {
    private String avatar;
    private String createtime;
    /**
     * The expires_in and expiretime values are stored separately as raw strings, and no code here
     * converts or cross-checks them.
     */
    private String expires_in;
    private String expiretime;
    private String mobile;
    private String nickname;
    private String score;
    private String token;
    /**
     * The user_id and userid fields are independent. Setting one leaves the other untouched, and
     * neither getter falls back to the other.
     */
    private String user_id;
    private String userid;
    private String vipdata;

    public String getAvatar() {
      return avatar;
    }

    public String getCreatetime() {
      return createtime;
    }

    public String getExpires_in() {
      return expires_in;
    }

    public String getExpiretime() {
      return expiretime;
    }

    public String getMobile() {
      return mobile;
    }

    public String getNickname() {
      return nickname;
    }

    public String getScore() {
      return score;
    }

    public String getToken() {
      return token;
    }

    public String getUser_id() {
      return user_id;
    }

    public String getUserid() {
      return userid;
    }

    public String getVipdata() {
      return vipdata;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }

    public void setCreatetime(String createtime) {
      this.createtime = createtime;
    }

    public void setExpires_in(String expires_in) {
      this.expires_in = expires_in;
    }

    public void setExpiretime(String expiretime) {
      this.expiretime = expiretime;
    }

    public void setMobile(String mobile) {
      this.mobile = mobile;
    }

    public void setNickname(String nickname) {
      this.nickname = nickname;
    }

    public void setScore(String score) {
      this.score = score;
    }

    public void setToken(String token) {
      this.token = token;
    }

    public void setUser_id(String user_id) {
      this.user_id = user_id;
    }

    public void setUserid(String userid) {
      this.userid = userid;
    }

    public void setVipdata(String vipdata) {
      this.vipdata = vipdata;
    }
  }
}
