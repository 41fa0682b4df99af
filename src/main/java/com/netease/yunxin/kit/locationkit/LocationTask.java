package com.netease.yunxin.kit.locationkit;

public final class LocationTask implements Runnable {

  public final int kind;
  public final Object target;

  public LocationTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // Kind 0 needs a LocationPageActivity$2 target; every other kind casts target to
    // LocationPageLayoutHelper.
    switch (kind) {
      case 0:
        LocationPageActivity$2.runScheduledTask((LocationPageActivity$2) target);
        break;
      default:
        LocationPageLayoutHelper.runLayoutTask((LocationPageLayoutHelper) target);
    }
  }
}
