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
    // Kind 0 needs a LocationSearchWatcher target; every other kind casts target to
    // LocationPageLayoutHelper.
    switch (kind) {
      case 0:
        LocationSearchWatcher.runScheduledTask((LocationSearchWatcher) target);
        break;
      default:
        LocationPageLayoutHelper.runLayoutTask((LocationPageLayoutHelper) target);
    }
  }
}
