// Stand-in for the IM SDK's event reporter (outside code, a statistics service): keeps the reports, sends none.
package com.netease.nimlib.report;

import com.netease.nimlib.report.extension.ReportExtension;
import java.util.ArrayList;
import java.util.List;

public class EventReporter {
  /** Each report handed in: its type, its event and its extension. */
  public final List<Object[]> reports = new ArrayList<>();

  public static void handleExtensionReport(EventReporter reporter, int type, String event, ReportExtension extension) {
    reporter.reports.add(new Object[] {type, event, extension});
  }
}
