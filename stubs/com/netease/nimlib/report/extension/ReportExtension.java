// Stand-in for the IM SDK's extra data of an event report (outside code).
package com.netease.nimlib.report.extension;

import java.io.Serializable;

public class ReportExtension implements Serializable {}
