// Stand-in for the payment SDK's device-fingerprint RPC service (log collection).
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String message);
}
