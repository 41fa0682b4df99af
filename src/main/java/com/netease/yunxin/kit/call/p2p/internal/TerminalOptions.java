/*
 * Immutable set of parameters describing how a call should be terminated, filled in through the
 * nested Builder and read afterwards through package-private final fields. Each Builder setter
 * overwrites one field and returns the same Builder for chaining, and build() hands the current
 * values to the constructor. build() does not reset the builder, so the builder can be reused.
 * toString renders every field for logging.
 */
package com.netease.yunxin.kit.call.p2p.internal;

import com.netease.yunxin.kit.call.p2p.model.NEHangupReasonCode;

class TerminalOptions {

  /**
   * Fields never set through a setter keep these defaults: checkType 1, terminalNotifyType 1,
   * fromSignalType 0, both reason codes 0, both flags false, and the three strings null.
   */
  public static class Builder {
    private String checkId;
    private String extraInfo;
    private String reasonMessage;
    @CheckType private int checkType = 1;
    @NEHangupReasonCode private int reasonCode;
    @NEHangupReasonCode private int notifyReasonCode;
    private boolean enableStateCheck = false;
    private boolean needRecord = false;
    @TerminalNotifyType private int terminalNotifyType = 1;
    private @FromSignalType int fromSignalType = 0;

    public TerminalOptions build() {
      // Arguments follow the constructor's positional order, in which reasonMessage comes before
      // extraInfo. Both are Strings, so swapping them would still compile and would quietly cross
      // the two values.
      return new TerminalOptions(
          this.checkId,
          this.checkType,
          this.reasonCode,
          this.notifyReasonCode,
          this.reasonMessage,
          this.extraInfo,
          this.enableStateCheck,
          this.needRecord,
          this.terminalNotifyType,
          this.fromSignalType);
    }

    public Builder checkId(String checkId) {
      this.checkId = checkId;
      return this;
    }

    public Builder checkType(int checkType) {
      this.checkType = checkType;
      return this;
    }

    public Builder enableStateCheck(boolean enableStateCheck) {
      this.enableStateCheck = enableStateCheck;
      return this;
    }

    public Builder extraInfo(String extraInfo) {
      this.extraInfo = extraInfo;
      return this;
    }

    public Builder fromSignalType(int fromSignalType) {
      this.fromSignalType = fromSignalType;
      return this;
    }

    public Builder needRecord(boolean needRecord) {
      this.needRecord = needRecord;
      return this;
    }

    public Builder notifyReasonCode(int notifyReasonCode) {
      this.notifyReasonCode = notifyReasonCode;
      return this;
    }

    public Builder reasonCode(int reasonCode) {
      this.reasonCode = reasonCode;
      return this;
    }

    public Builder reasonMessage(String reasonMessage) {
      this.reasonMessage = reasonMessage;
      return this;
    }

    public Builder terminalNotifyType(int terminalNotifyType) {
      this.terminalNotifyType = terminalNotifyType;
      return this;
    }
  }

  final String checkId;
  @CheckType final int checkType;
  @NEHangupReasonCode final int reasonCode;
  @NEHangupReasonCode final int notifyReasonCode;
  final String extraInfo;
  final String reasonMessage;
  final boolean enableStateCheck;
  final boolean needRecord;
  @TerminalNotifyType final int terminalNotifyType;
  @FromSignalType final int fromSignalType;

  /**
   * Stores every argument as given, with no checks on ranges or nulls.
   */
  public TerminalOptions(
      String checkId,
      int checkType,
      @NEHangupReasonCode int reasonCode,
      @NEHangupReasonCode int notifyReasonCode,
      String reasonMessage,
      String extraInfo,
      boolean enableStateCheck,
      boolean needRecord,
      @TerminalNotifyType int terminalNotifyType,
      @FromSignalType int fromSignalType) {
    this.checkId = checkId;
    this.checkType = checkType;
    this.reasonCode = reasonCode;
    this.notifyReasonCode = notifyReasonCode;
    // Assignment is by field name rather than by parameter order, so extraInfo and reasonMessage
    // each land in their own field despite the reordered parameter list.
    this.extraInfo = extraInfo;
    this.reasonMessage = reasonMessage;
    this.enableStateCheck = enableStateCheck;
    this.needRecord = needRecord;
    this.terminalNotifyType = terminalNotifyType;
    this.fromSignalType = fromSignalType;
  }

  @Override
  public String toString() {
    return "TerminalOptions{"
        + "checkId='"
        + checkId
        + '\''
        + ", checkType="
        + checkType
        + ", reasonCode="
        + reasonCode
        + ", notifyReasonCode="
        + notifyReasonCode
        + ", extraInfo='"
        + extraInfo
        + '\''
        + ", reasonMessage='"
        + reasonMessage
        + '\''
        + ", enableStateCheck="
        + enableStateCheck
        + ", needRecord="
        + needRecord
        + ", terminalNotifyType="
        + terminalNotifyType
        + ", fromSignalType="
        + fromSignalType
        + '}';
  }
}
