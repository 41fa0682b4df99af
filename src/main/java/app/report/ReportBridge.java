/*
 * Holds the two service instances per bridge, while the latest report result is one static value
 * for the whole process.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * The report services in use and the last report's result.
 */
public final class ReportBridge {
    public static volatile DataReportResult reportResult;
    public BugTrackMessageService bugTrackService;
    public DataReportService dataReportService;
}
