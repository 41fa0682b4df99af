package app.core;

import android.os.SystemClock;

import app.secure.ApdidManager;

public abstract class RequestExecutor extends BaseRequest {
    public boolean preferCache;

    public RequestExecutor() {
        super(0);
        this.preferCache = true;
    }

    /**
     * Returns null when the cache check fails for the current environment. A null context skips
     * the check.
     */
    public final CachedResult fetchResponse() throws RequestException {
        CachedResult result = null;
        if (SdkContext.context == null
                || (ResultCode) CacheFiles.check(SdkContext.context, Environment.current()).status == ResultCode.SuccessCode) {
            this.setMode(1);
            // The shared sender is created once, under the class lock, so concurrent calls make
            // only one.
            synchronized (RequestSender.class) {
                try {
                    if (RequestSender.instance == null) {
                        RequestSender.instance = new RequestSender();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (this.preferCache) {
                return ApdidManager.sendRequest(this);
            } else {
                boolean orig = this.isSecondary;
                ApdidManager.checkRequest(this);
                byte state;
                // Mode 2 for a secondary request, 1 otherwise.
                if (orig) {
                    state = 2;
                } else {
                    state = 1;
                }
                this.setMode(state);
                boolean shouldUse = ApdidManager.shouldUseFallback(this);
                // stays set when the first attempt threw and a degraded retry is allowed
                boolean failed = true;
                int timeout;
                long start = 0;
                if (shouldUse) {
                    boolean fallback = ApdidManager.shouldRetry(this);
                    try {
                        start = SystemClock.elapsedRealtime();
                        RequestType mode = (RequestType) this.requestType;
                        DegradeType degrade;
                        // FIX requests use FIX_NONDEGRADE. Others start non-degraded only when a
                        // retry is allowed, and SINGLE never degrades.
                        if (mode == RequestType.FIX) {
                            degrade = DegradeType.FIX_NONDEGRADE;
                        } else if (mode != RequestType.SINGLE && fallback) {
                            degrade = DegradeType.FIRST_NONDEGRADE;
                        } else {
                            degrade = DegradeType.NEVER_GRADE;
                        }
                        timeout = ApdidManager.getTimeout(this, fallback);
                        result = RequestSender.send(this, degrade, timeout);
                        failed = false;
                    } catch (RequestException error) {
                        // Interrupted IO (code 21) and failures with no retry allowed are
                        // rethrown. Other failures fall through to the degraded send.
                        if (error.errorCode == 21 && (RequestType) this.requestType == RequestType.INTERRUPT_IO) {
                            throw error;
                        }

                        if (!fallback) {
                            throw error;
                        }
                    }
                } else {
                    failed = false;
                }

                // A non-empty body ends here. An empty or missing one leads to a second, degraded
                // send.
                if (result != null) {
                    byte[] data = result.data;
                    if (data != null && data.length > 0) {
                        return result;
                    }
                }

                DegradeType degrade2;
                if ((RequestType) this.requestType == RequestType.FIX) {
                    if (failed) {
                        degrade2 = DegradeType.FIX_DEGRADE_BYERROR;
                    } else {
                        degrade2 = DegradeType.FIX_DEGRADE_ONLY;
                    }
                } else if (failed) {
                    degrade2 = DegradeType.DEGRADE_BYERROR;
                } else {
                    degrade2 = DegradeType.DEGRADE_ONLY;
                }
                // start stays 0 when the first send was skipped.
                timeout = ApdidManager.computeTimeout(this, start);
                return RequestSender.send(this, degrade2, timeout);
            }
        }

        return null;
    }
}
