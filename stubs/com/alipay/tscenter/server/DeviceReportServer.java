// Stand-in for the payment SDK's device-report and log-collect RPC servers: in memory, reached by
// setting it as the report services in use (app.report.ReportBridge).
package com.alipay.tscenter.server;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DeviceReportServer implements DataReportService, BugTrackMessageService {
    /** Device data last reported, by apdid. */
    public final Map<String, Map<String, String>> devices = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final List<String> logs = new ArrayList<>();

    /**
     * A device without an apdid, or with one the server never gave, gets a new apdid; each report
     * gets a new token. A known apdid reported with another token is refused.
     */
    @Override
    public synchronized DataReportResult reportData(DataReportRequest request) {
        DataReportResult result = new DataReportResult();
        String apdid = request.bizData.get("apdid");
        if (tokens.containsKey(apdid) && !tokens.get(apdid).equals(request.bizData.get("apdidToken"))) {
            result.resultCode = "TOKEN_MISMATCH";
            return result;
        }
        if (!tokens.containsKey(apdid)) {
            apdid = UUID.randomUUID().toString();
        }
        String token = UUID.randomUUID().toString();
        tokens.put(apdid, token);
        devices.put(apdid, request.deviceData);
        result.success = true;
        result.resultCode = "OK";
        result.resultData = new HashMap<>();
        result.resultData.put("apdid", apdid);
        result.resultData.put("apdidToken", token);
        return result;
    }

    @Override
    public synchronized String logCollect(String message) {
        logs.add(message);
        return "{\"success\":true}";
    }
}
