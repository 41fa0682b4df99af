/*
 * Collects timing and outcome data for one HTTP request into a RequestInfo and hands it to
 * RequestStats and to the logging channel. startTime and phaseStart start at zero and serve as
 * elapsedRealtime bases, so they must be set before the mark and finish methods run, or the times
 * equal the full uptime. A request ends in finishWithError or in one of the recordResult methods.
 * These compute totalTime, update the host's degrade state, queue the record and report the
 * outcome. reportStats turns a copy of the record into a JSON log message. Both type branches do
 * the same work, except for which of backupRecord and statRecord is queued and which is reported.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;

import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONObject;

import compat.CompatHttpExecutor;

public final class HttpRequestTracker {
    /**
     * Executor that created this tracker; the finish methods read its shouldRecord, useDegrade and
     * backupHost through an HttpExecutor cast.
     */
    public final Object owner;
    /**
     * Request address passed as a string to RequestStats.recordUrl when the request ends.
     */
    public URL url;
    /**
     * Used instead of record.hostname when degrade codes 5 or 2 reset the host degrade flag in the
     * recordResult methods.
     */
    public String hostName;
    public long startTime;
    /**
     * Each mark measures from the current value, so without a reset between phases the later times
     * include the earlier ones.
     */
    public long phaseStart;
    /**
     * The record is changed in place by every method here, and the same object may be queued in
     * RequestStats.pendingRecords.
     */
    public final RequestInfo record;
    /**
     * Holds either a RequestInfo queued to pendingRecords or a ResultStat passed to reportResult,
     * depending on type. In finishWithError, type 0 queues it and the other type reports it, and
     * recordResultCompat reports it.
     */
    public Cloneable backupRecord;
    /**
     * Counterpart slot to backupRecord: type 0 reports it as a ResultStat, and the other type
     * queues it as a RequestInfo in finishWithError.
     */
    public Cloneable statRecord;
    // 0: the executor's own copy, otherwise the compat copy; both record a RequestInfo
    public final int type;

    /**
     * Executor variant, type 0. The text fields start empty, except serverTime and datasize, which
     * start as a dash. Times and error codes start at zero, and degrade starts as
     * FIRST_NONDEGRADE.
     */
    public HttpRequestTracker(HttpExecutor ref) {
        this.type = 0;
        this.owner = ref;
        this.startTime = 0L;
        this.phaseStart = 0L;
        RequestInfo info = new RequestInfo();
        info.csid = "";
        info.degradeType = DegradeStrategy.FIRST_NONDEGRADE;
        info.serverIp = "";
        info.path = "";
        info.hostname = "";
        info.totalTime = 0L;
        info.lookupTime = 0L;
        info.connectionTime = 0L;
        info.writeTime = 0L;
        info.readTime = 0L;
        info.serverTime = "-";
        info.datasize = "-";
        info.errorcode = 0;
        info.errorcodeSub = 0;
        this.record = info;
    }

    /**
     * Compat variant, type 1, with the same record defaults as the executor constructor.
     */
    public HttpRequestTracker(CompatHttpExecutor ref) {
        this.type = 1;
        this.owner = ref;
        this.startTime = 0L;
        this.phaseStart = 0L;
        RequestInfo info = new RequestInfo();
        info.csid = "";
        info.degradeType = DegradeStrategy.FIRST_NONDEGRADE;
        info.serverIp = "";
        info.path = "";
        info.hostname = "";
        info.totalTime = 0L;
        info.lookupTime = 0L;
        info.connectionTime = 0L;
        info.writeTime = 0L;
        info.readTime = 0L;
        info.serverTime = "-";
        info.datasize = "-";
        info.errorcode = 0;
        info.errorcodeSub = 0;
        this.record = info;
    }

    /**
     * Stores the size in kilobytes with two decimals; for example 1536 bytes gives 1536 / 1024 =
     * 1.5, formatted as 1.50.
     */
    public final void setDataSize(long size) {
        RequestInfo rec = this.record;
        switch (this.type) {
            case 0: {
                DecimalFormat fmt = new DecimalFormat("0.00");
                rec.datasize = fmt.format(((float) size) / 1024.0F);
                break;
            }
            default: {
                DecimalFormat fmt = new DecimalFormat("0.00");
                rec.datasize = fmt.format(((float) size) / 1024.0F);
                break;
            }
        }
    }

    /**
     * Ends a failed request: sets totalTime and errorcode, updates the degrade flags, and queues,
     * reports and logs the error only when the executor records this host.
     */
    public final void finishWithError(int code) {
        int t = this.type;
        Object ref = this.owner;
        switch (t) {
            case 0:
                "----errorcode-----".concat(String.valueOf(code));
                // Any Throwable stops the remaining steps of this block and is discarded.
                try {
                    RequestInfo rec = this.record;
                    rec.totalTime = SystemClock.elapsedRealtime() - this.startTime;
                    rec.errorcode = code;
                    // Degrade code 1 sets the host degrade flag to false whether or not the host
                    // is recorded.
                    if (rec.degradeType.code == 1) {
                        RequestStats.setHostDegrade(false, rec.hostname);
                    }
                    boolean recordHost = ((HttpExecutor) ref).shouldRecord(this.record.hostname);
                    if (recordHost) {
                        // checkDegrade runs only when degrading is enabled, a backup host is set
                        // and this attempt was not degraded.
                        if (((HttpExecutor) ref).useDegrade && !TextUtils.isEmpty(((HttpExecutor) ref).backupHost) && this.record.degradeType.isNonDegrade()) {
                            RequestStats.checkDegrade();
                        }
                        if (this.record.degradeType.isDegrade()) {
                            RequestStats.setHostDegrade(this.record.degradeType.isDegrade(), this.record.hostname);
                        }
                        RequestInfo backup = (RequestInfo) this.backupRecord;
                        // Entries are queued only while collecting is set. The shared static queue
                        // is locked around offer.
                        if (backup != null && RequestStats.collecting) {
                            LinkedList queue = RequestStats.pendingRecords;
                            synchronized (queue) {
                                queue.offer(backup);
                            }
                        }
                        // The failure is reported with the ResultStat in statRecord, and then the
                        // record itself is logged as an error.
                        RequestStats.reportResult(false, (ResultStat) this.statRecord);
                        RequestStats.recordError(this.record);
                    }
                    // The URL is recorded even when the host is not. recordHost passes that choice
                    // along, and url must be set by now or the rest is skipped.
                    RequestStats.recordUrl(this.url.toString(), this.record.degradeType.isDegrade(), true, recordHost);
                    this.record.toString();
                } catch (Throwable ignored) {
                }
                break;
            default:
                "----errorcode-----".concat(String.valueOf(code));
                try {
                    RequestInfo rec = this.record;
                    rec.totalTime = SystemClock.elapsedRealtime() - this.startTime;
                    rec.errorcode = code;
                    if (rec.degradeType.code == 1) {
                        RequestStats.setHostDegrade(false, rec.hostname);
                    }
                    boolean recordHost = ((HttpExecutor) ref).shouldRecord(this.record.hostname);
                    if (recordHost) {
                        if (((HttpExecutor) ref).useDegrade && !TextUtils.isEmpty(((HttpExecutor) ref).backupHost) && this.record.degradeType.isNonDegrade()) {
                            RequestStats.checkDegrade();
                        }
                        if (this.record.degradeType.isDegrade()) {
                            RequestStats.setHostDegrade(this.record.degradeType.isDegrade(), this.record.hostname);
                        }
                        // In this branch the two slots swap roles: statRecord is the queued
                        // RequestInfo and backupRecord the reported ResultStat.
                        RequestInfo backup = (RequestInfo) this.statRecord;
                        if (backup != null && RequestStats.collecting) {
                            LinkedList queue = RequestStats.pendingRecords;
                            synchronized (queue) {
                                queue.offer(backup);
                            }
                        }
                        RequestStats.reportResult(false, (ResultStat) this.backupRecord);
                        RequestStats.recordError(this.record);
                    }
                    RequestStats.recordUrl(this.url.toString(), this.record.degradeType.isDegrade(), true, recordHost);
                    this.record.toString();
                } catch (Throwable ignored) {
                }
        }
    }

    /**
     * Ends a successful request for the executor variant. A null result is allowed and only skips
     * setting encrypted, which mirrors whether the attempt was degraded.
     */
    public final void recordResult(CachedResult result) {
        try {
            RequestInfo rec = this.record;
            rec.totalTime = SystemClock.elapsedRealtime() - this.startTime;
            if (result != null) {
                result.encrypted = rec.degradeType.isDegrade();
            }
            // A non-degraded request that takes longer than 10000 ms sets the host degrade flag to
            // false.
            if (this.record.degradeType.isNonDegrade() && this.record.totalTime > 10000L) {
                RequestStats.setHostDegrade(false, this.record.hostname);
            }
            // Degrade codes 5 and 2 also set the flag to false, keyed by hostName rather than
            // record.hostname.
            if (this.record.degradeType.code == 5 || this.record.degradeType.code == 2) {
                RequestStats.setHostDegrade(false, this.hostName);
            }
            boolean recordHost = ((HttpExecutor) this.owner).shouldRecord(this.record.hostname);
            if (recordHost) {
                RequestInfo rec2 = this.record;
                // The record itself is queued, not a copy, so later changes to record show in the
                // queued entry.
                RequestInfo backup = rec2;
                if (backup != null && RequestStats.collecting) {
                    LinkedList queue = RequestStats.pendingRecords;
                    synchronized (queue) {
                        queue.offer(backup);
                    }
                }
                // The success is reported with the ResultStat held in statRecord.
                RequestStats.reportResult(true, (ResultStat) this.statRecord);
                // slow requests are recorded as errors with code 1
                if (rec2.totalTime > RequestStats.slowThreshold) {
                    // Changing a copy leaves the queued original's errorcode untouched; for
                    // example, with slowThreshold 3000 and totalTime 3500 an extra entry is
                    // logged. A null copy skips that entry.
                    RequestInfo copy = rec2.copy();
                    if (copy != null) {
                        copy.errorcode = 1;
                        RequestStats.recordError(copy);
                        copy.toString();
                    }
                }
            }
            // Passes false in the place where finishWithError passes true.
            RequestStats.recordUrl(this.url.toString(), this.record.degradeType.isDegrade(), false, recordHost);
            this.record.toString();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Compat counterpart of recordResult that reports the ResultStat held in backupRecord. result
     * must not be null: the encrypted assignment would throw, and the catch would skip all the
     * remaining work.
     */
    public final void recordResultCompat(CachedResult result) {
        try {
            RequestInfo rec = this.record;
            rec.totalTime = SystemClock.elapsedRealtime() - this.startTime;
            result.encrypted = rec.degradeType.isDegrade();
            if (this.record.degradeType.isNonDegrade() && this.record.totalTime > 10000L) {
                RequestStats.setHostDegrade(false, this.record.hostname);
            }
            if (this.record.degradeType.code == 5 || this.record.degradeType.code == 2) {
                RequestStats.setHostDegrade(false, this.hostName);
            }
            boolean recordHost = ((HttpExecutor) this.owner).shouldRecord(this.record.hostname);
            if (recordHost) {
                RequestInfo rec2 = this.record;
                RequestInfo backup = rec2;
                if (backup != null && RequestStats.collecting) {
                    LinkedList queue = RequestStats.pendingRecords;
                    synchronized (queue) {
                        queue.offer(backup);
                    }
                }
                RequestStats.reportResult(true, (ResultStat) this.backupRecord);
                if (rec2.totalTime > RequestStats.slowThreshold) {
                    RequestInfo copy = rec2.copy();
                    if (copy != null) {
                        copy.errorcode = 1;
                        RequestStats.recordError(copy);
                        copy.toString();
                    }
                }
            }
            RequestStats.recordUrl(this.url.toString(), this.record.degradeType.isDegrade(), false, recordHost);
            this.record.toString();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Connect duration is measured from phaseStart, not from startTime.
     */
    public final void markConnectTime() {
        RequestInfo rec = this.record;
        switch (this.type) {
            case 0:
                rec.connectionTime = SystemClock.elapsedRealtime() - this.phaseStart;
                break;
            default:
                rec.connectionTime = SystemClock.elapsedRealtime() - this.phaseStart;
                break;
        }
    }

    /**
     * Write duration since phaseStart; overwrites any earlier value.
     */
    public final void markWriteTime() {
        RequestInfo rec = this.record;
        switch (this.type) {
            case 0:
                rec.writeTime = SystemClock.elapsedRealtime() - this.phaseStart;
                break;
            default:
                rec.writeTime = SystemClock.elapsedRealtime() - this.phaseStart;
                break;
        }
    }

    /**
     * Read duration since phaseStart; overwrites any earlier value.
     */
    public final void markReadTime() {
        RequestInfo rec = this.record;
        switch (this.type) {
            case 0:
                rec.readTime = SystemClock.elapsedRealtime() - this.phaseStart;
                break;
            default:
                rec.readTime = SystemClock.elapsedRealtime() - this.phaseStart;
                break;
        }
    }

    /**
     * Secondary error code, sent as errorsubcode by reportStats.
     */
    public final void setErrorSubCode(int code) {
        RequestInfo rec = this.record;
        switch (this.type) {
            case 0:
                rec.errorcodeSub = code;
                break;
            default:
                rec.errorcodeSub = code;
                break;
        }
    }

    /**
     * Builds a JSON object from a copy of record and submits it as a log message when
     * RequestStats.context is set. Every value is turned into a string, so a totalTime of 3500
     * becomes the text 3500.
     */
    public final void reportStats() {
        HashMap params;
        String json;
        final RequestInfo rec = this.record;
        switch (this.type) {
            case 0: {
                RequestInfo copy = rec.copy();
                // Only the copy gets errorcode 1 for a slow request, so the stored record keeps
                // its own code.
                if (rec.totalTime > RequestStats.slowThreshold) {
                    copy.errorcode = 1;
                }
                // Nothing is sent when the copy is null or no context has been set.
                if (copy != null && RequestStats.context != null) {
                    params = new HashMap();
                    params.put("serverip", copy.serverIp);
                    params.put("hostname", copy.hostname);
                    params.put("path", copy.path);
                    params.put("csid", copy.csid);
                    params.put("degrade", String.valueOf(copy.degradeType.code));
                    params.put("errorcode", String.valueOf(copy.errorcode));
                    params.put("errorsubcode", String.valueOf(copy.errorcodeSub));
                    params.put("connecttime", String.valueOf(copy.connectionTime));
                    params.put("writetime", String.valueOf(copy.writeTime));
                    params.put("readtime", String.valueOf(copy.readTime));
                    params.put("datasize", String.valueOf(copy.datasize));
                    params.put("totaltime", String.valueOf(copy.totalTime));
                    // Twelve string entries are serialized into one JSON object.
                    json = new JSONObject(params).toString();
                    "--埋点--".concat(String.valueOf(json));
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            // Built with the fixed arguments core, 2.0 and O008. A
                            // RequestException from building or submitting the message is
                            // discarded.
                            final SdkLog message = new SdkLog(RequestStats.context, "core", "2.0", "O008");
                            message.setContent(json);
                            NetworkHelper.submitCallback(message, RequestStats.context);
                        } catch (RequestException ignored) {
                        }
                    }
                }
                break;
            }
            default: {
                // Same steps as the type 0 branch.
                RequestInfo copy = rec.copy();
                if (rec.totalTime > RequestStats.slowThreshold) {
                    copy.errorcode = 1;
                }
                if (copy != null && RequestStats.context != null) {
                    params = new HashMap();
                    params.put("serverip", copy.serverIp);
                    params.put("hostname", copy.hostname);
                    params.put("path", copy.path);
                    params.put("csid", copy.csid);
                    params.put("degrade", String.valueOf(copy.degradeType.code));
                    params.put("errorcode", String.valueOf(copy.errorcode));
                    params.put("errorsubcode", String.valueOf(copy.errorcodeSub));
                    params.put("connecttime", String.valueOf(copy.connectionTime));
                    params.put("writetime", String.valueOf(copy.writeTime));
                    params.put("readtime", String.valueOf(copy.readTime));
                    params.put("datasize", String.valueOf(copy.datasize));
                    params.put("totaltime", String.valueOf(copy.totalTime));
                    json = new JSONObject(params).toString();
                    "--埋点--".concat(String.valueOf(json));
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            final SdkLog message = new SdkLog(RequestStats.context, "core", "2.0", "O008");
                            message.setContent(json);
                            NetworkHelper.submitCallback(message, RequestStats.context);
                        } catch (RequestException ignored) {
                        }
                    }
                }
            }
        }
    }
}
