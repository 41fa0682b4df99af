/*
 * Runs one report call and stores the answer in a static field shared by every bridge.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

/**
 * Sends one device-data report and publishes its result.
 */
public final class DataReportTask implements Runnable {
    public final int kind;
    public final ReportBridge bridge;
    public final DataReportRequest request;

    public DataReportTask(int kind, ReportBridge bridge, DataReportRequest request) {
        this.kind = kind;
        this.bridge = bridge;
        this.request = request;
    }

    @Override
    public void run() {
        // The field is volatile, so other threads see the newest result; each run overwrites the
        // one before.
        ReportBridge.reportResult = bridge.dataReportService.reportData(request);
    }
}
