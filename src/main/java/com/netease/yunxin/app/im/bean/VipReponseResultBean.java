/*
 * Carries a list of VipResultBean entries in the BaseResBean response shape. The getter and setter
 * pass the list reference itself, so changes made through either one are seen by all holders of
 * that list.
 */
package com.netease.yunxin.app.im.bean;

import java.io.Serializable;
import java.util.List;

public class VipReponseResultBean extends BaseResBean implements Serializable {
  private List<VipResultBean> data;

  public List<VipResultBean> getData() {
    return data;
  }

  public void setData(List<VipResultBean> data) {
    this.data = data;
  }

  /**
   * This is a non-static inner class. Its fields are public and also have accessors, and both
   * paths read and write the same values. Prices are kept as strings with no numeric parsing.
   */
  public class VipResultBean {
    public String id;
    public String viplijian;
    public String vipname;
    public String vippayprice;
    public String vipprice;

    public String getId() {
      return id;
    }

    public String getViplijian() {
      return viplijian;
    }

    public String getVipname() {
      return vipname;
    }

    public String getVippayprice() {
      return vippayprice;
    }

    public String getVipprice() {
      return vipprice;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setViplijian(String viplijian) {
      this.viplijian = viplijian;
    }

    public void setVipname(String vipname) {
      this.vipname = vipname;
    }

    public void setVippayprice(String vippayprice) {
      this.vippayprice = vippayprice;
    }

    public void setVipprice(String vipprice) {
      this.vipprice = vipprice;
    }
  }
}
