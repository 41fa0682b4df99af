/*
 * Runs one request through ApdidManager, either sending it directly or making a first attempt with
 * a degraded retry. fetchResponse checks privacy, sets the HTTP version and makes sure the shared
 * ApdidManager exists. It then sends at once, or tries a normal request and falls back to a
 * degraded one when the first yields no data.
 */
package app.core;

import android.os.SystemClock;

import app.secure.ApdidManager;

public abstract class RequestExecutor extends RequestParams {
    public boolean preferCache;

    public RequestExecutor() {
        // Passes 0 to RequestParams. preferCache starts true, so fetchResponse takes the direct
        // path unless a caller clears it.
        super(0);
        this.preferCache = true;
    }

    /**
     * Returns null when the privacy check fails for the current environment. A null context skips
     * the check.
     */
    public final CachedResult fetchResponse() throws RequestException {
        CachedResult result = null;
        if (SdkContext.context == null
                || PrivacyCheck.check(SdkContext.context, Environment.current()).status == ResultCode.SuccessCode) {
            this.setHttpVersion(1);
            // Created lazily under the class lock so that concurrent callers share one instance; a
            // constructor failure is printed and leaves instance null.
            synchronized (ApdidManager.class) {
                try {
                    if (ApdidManager.instance == null) {
                        ApdidManager.instance = new ApdidManager();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (this.preferCache) {
                return ApdidManager.sendRequest(this);
            } else {
                // preferHttp2 is read before checkRequest runs, so the version set below is 2 or 1
                // according to the value before that call.
                boolean orig = this.preferHttp2;
                ApdidManager.checkRequest(this);
                byte state;
                if (orig) {
                    state = 2;
                } else {
                    state = 1;
                }
                this.setHttpVersion(state);
                boolean shouldUse = ApdidManager.shouldUseFallback(this);
                // stays set when the first attempt threw and a degraded retry is allowed
                boolean failed = true;
                int timeout;
                long start = 0;
                if (shouldUse) {
                    boolean fallback = ApdidManager.shouldRetry(this);
                    try {
                        start = SystemClock.elapsedRealtime();
                        RequestMode mode = this.mode;
                        DegradeStrategy degrade;
                        // FIX mode uses a fixed non-degraded strategy. Modes other than SINGLE get
                        // FIRST_NONDEGRADE only when a retry is allowed; otherwise NEVER_GRADE is
                        // used.
                        if (mode == RequestMode.FIX) {
                            degrade = DegradeStrategy.FIX_NONDEGRADE;
                        } else if (mode != RequestMode.SINGLE && fallback) {
                            degrade = DegradeStrategy.FIRST_NONDEGRADE;
                        } else {
                            degrade = DegradeStrategy.NEVER_GRADE;
                        }
                        timeout = ApdidManager.getTimeout(this, fallback);
                        result = ApdidManager.doRequest(this, degrade, timeout);
                        failed = false;
                    } catch (RequestException error) {
                        // Error code 21 in INTERRUPT_IO mode is rethrown even when a retry is
                        // allowed.
                        if (error.errorCode == 21 && this.mode == RequestMode.INTERRUPT_IO) {
                            throw error;
                        }

                        // Without a retry the error propagates; with one, failed stays true and
                        // control falls through to the degraded request.
                        if (!fallback) {
                            throw error;
                        }
                    }
                } else {
                    // No first attempt is made, so result stays null and the degraded request
                    // below always runs, as DEGRADE_ONLY or FIX_DEGRADE_ONLY.
                    failed = false;
                }

                // A result counts only if its data array is non-empty; a null or zero-length body
                // still leads to the degraded request.
                if (result != null) {
                    byte[] data = result.data;
                    if (data != null && data.length > 0) {
                        return result;
                    }
                }

                // For example, FIX mode after a thrown first attempt uses FIX_DEGRADE_BYERROR, and
                // any other mode after an empty but successful attempt uses DEGRADE_ONLY.
                DegradeStrategy retryDegrade;
                if (this.mode == RequestMode.FIX) {
                    if (failed) {
                        retryDegrade = DegradeStrategy.FIX_DEGRADE_BYERROR;
                    } else {
                        retryDegrade = DegradeStrategy.FIX_DEGRADE_ONLY;
                    }
                } else if (failed) {
                    retryDegrade = DegradeStrategy.DEGRADE_BYERROR;
                } else {
                    retryDegrade = DegradeStrategy.DEGRADE_ONLY;
                }
                // start is zero when no first attempt was made, and otherwise holds the first
                // attempt's start time; computeTimeout receives it.
                timeout = ApdidManager.computeTimeout(this, start);
                return ApdidManager.doRequest(this, retryDegrade, timeout);
            }
        }

        return null;
    }
}
