/*
 * Process-wide request statistics. Every field is static and every method is synchronized on the
 * class, so callers on any thread update one shared set of totals. setHostDegrade keeps the set of
 * degraded hosts, reportResult counts outcomes both overall and in an optional ResultStat, and
 * recordUrl keeps four counters for each URL.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Request statistics of the process: degraded hosts, results, errors and per-URL counts.
 */
public final class RequestStats {
    public static Context context;
    public static int mode;
    public static boolean collecting;
    public static long slowThreshold = 10000;
    public static final LinkedList pendingRecords = new LinkedList();
    public static final Set<String> degradedHosts = new HashSet<>();
    public static final ArrayList<RequestInfo> errors = new ArrayList<>();
    public static final HashMap<String, int[]> urlCounts = new HashMap<>();
    public static int nonDegradeFailures;
    public static int successCount;
    public static int failureCount;

    public static synchronized void setHostDegrade(boolean degrade, String host) {
        if (degrade) {
            // Adding a host that is already present, or removing one that is absent, changes
            // nothing.
            degradedHosts.add(host);
        } else {
            degradedHosts.remove(host);
        }
    }

    public static synchronized void checkDegrade() {
        nonDegradeFailures++;
    }

    public static synchronized void reportResult(boolean success, ResultStat stat) {
        if (success) {
            successCount++;
        } else {
            failureCount++;
        }
        // A null stat is skipped, and the global counters are updated either way.
        if (stat != null) {
            stat.count(success);
        }
    }

    public static synchronized void recordError(RequestInfo info) {
        errors.add(info);
    }

    /**
     * Counts sends per URL: total, degraded, failed, recorded.
     */
    public static synchronized void recordUrl(String url, boolean degrade, boolean error, boolean recorded) {
        int[] counts = urlCounts.get(url);
        if (counts == null) {
            // The first send to a URL creates zeroed counters, so recordUrl(u, true, false, true)
            // on a new URL leaves {1, 1, 0, 1}.
            urlCounts.put(url, counts = new int[4]);
        }
        counts[0]++;
        counts[1] += degrade ? 1 : 0;
        counts[2] += error ? 1 : 0;
        counts[3] += recorded ? 1 : 0;
    }
}
