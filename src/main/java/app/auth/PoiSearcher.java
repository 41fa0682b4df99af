/*
 * Runs a point-of-interest search, but only after the constructor passes a privacy compliance
 * check. The constructor reads the shared AppInfo state under a lock. If the privacy update time
 * changed, it queues a sync task on the shared ThreadPool. It succeeds only when the show, info
 * and agree states are all 3; on success it keeps the application context and a process-wide
 * MainHandler. searchPOI validates the query and the bound through checkBound and clamps paging
 * against SearchSettings before it runs a SearchTask. lastQuery and lastBound remember the
 * previous search so that a changed query clears the static resultCache.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import amap.config.ConfigManager;
import app.core.PrivacyFormat;
import app.exception.ServiceException;
import app.map.model.SearchBound;
import app.map.model.SearchOptions;
import app.map.model.SearchQuery;
import app.map.model.SearchResult;

import com.amap.api.services.core.LatLonPoint;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class PoiSearcher {
    /**
     * Optional search area; null means the search has no area constraint.
     */
    public SearchBound bound;
    public MainHandler mainHandler = null;
    public final SearchQuery query;
    public SearchOptions searchOptions;
    public final Context context;

    /**
     * Copy of the query that last triggered a cache reset, compared against the current query in
     * searchPOI.
     */
    public SearchQuery lastQuery;
    public SearchBound lastBound;

    /**
     * Shared by every instance; it is cleared when the query changes and replaced with a new empty
     * map after each search returns.
     */
    public static HashMap resultCache;

    public PoiSearcher(Context context, SearchQuery searchQuery) throws ServiceException {
        ComplianceResult complianceResult = null;
        SdkInfo sdkInfo = DeviceInfo.createSdkInfo(false);
        boolean compliance = true;
        // The AppInfo fields are static and shared across threads, so the one-time load and the
        // saved-time update run under one class lock.
        synchronized (AppInfo.class) {
            if (context == null || sdkInfo == null) {
                complianceResult = new ComplianceResult(StatusCode.IllegalArgument, sdkInfo);
            } else {
                // The load from the context happens at most once per process.
                if (!AppInfo.initialized) {
                    AppInfo.load(context);
                    AppInfo.initialized = true;
                }
                // state 3 marks a passed check; 1 and 2 have their own error codes
                if (AppInfo.showState != 3) {
                    compliance = false;
                    if (AppInfo.showState == 1) {
                        complianceResult = new ComplianceResult(StatusCode.ShowUnknowCode, sdkInfo);
                    } else if (AppInfo.showState == 2) {
                        complianceResult = new ComplianceResult(StatusCode.ShowNoShowCode, sdkInfo);
                    }
                }
                // The checks run in the order show, info, agree; once one fails, the flag skips
                // the rest, so the first failure decides the error code.
                if (compliance && AppInfo.privacyInfo != 3) {
                    compliance = false;
                    if (AppInfo.privacyInfo == 1) {
                        complianceResult = new ComplianceResult(StatusCode.InfoUnknowCode, sdkInfo);
                    } else if (AppInfo.privacyInfo == 2) {
                        complianceResult = new ComplianceResult(StatusCode.InfoNotContainCode, sdkInfo);
                    }
                }
                if (compliance && AppInfo.agreeState != 3) {
                    compliance = false;
                    if (AppInfo.agreeState == 1) {
                        complianceResult = new ComplianceResult(StatusCode.AgreeUnknowCode, sdkInfo);
                    } else if (AppInfo.agreeState == 2) {
                        complianceResult = new ComplianceResult(StatusCode.AgreeNotAgreeCode, sdkInfo);
                    }
                }
                // The new time is recorded as saved before the task is queued, so the next
                // construction does not queue the same update again; the previous time goes to the
                // task.
                if (AppInfo.updateTime != AppInfo.savedTime) {
                    long oldTime = AppInfo.updateTime;
                    AppInfo.savedTime = AppInfo.updateTime;
                    JSONObject privacyJson;
                    try {
                        privacyJson = new JSONObject();
                        privacyJson.put("privacyInfo", PrivacyFormat.formatInfo(AppInfo.privacyInfo));
                        privacyJson.put("privacyShow", PrivacyFormat.formatShow(AppInfo.showState));
                        privacyJson.put("showTime", AppInfo.showTime);
                        privacyJson.put("show2SDK", "");
                        privacyJson.put("show2SDKVer", AppInfo.show2SDKVer);
                        privacyJson.put("privacyAgree", PrivacyFormat.formatAgree(AppInfo.agreeState));
                        privacyJson.put("agreeTime", AppInfo.agreeTime);
                        privacyJson.put("agree2SDK", AppInfo.agree2SDK);
                        privacyJson.put("agree2SDKVer", AppInfo.agree2SDKVer);
                    } catch (Throwable unused) {
                        privacyJson = null;
                    }
                    if (privacyJson != null) {
                        ThreadPool.pool.enqueue(new PrivacyUpdateTask(AppInfo.pendingSync, context, oldTime, privacyJson));
                    }
                } else if (AppInfo.pendingSync) {
                    ThreadPool.pool.enqueue(new PrivacyResetTask(context, 2));
                }
                // The pending flag is cleared on both paths, so each pending sync is queued at
                // most once.
                AppInfo.pendingSync = false;
                String apiKey = AppInfo.getAppKey(context);
                if (apiKey == null || apiKey.length() <= 0) {
                    complianceResult = new ComplianceResult(StatusCode.InvaildUserKeyCode, sdkInfo);
                    Log.e(sdkInfo.getTag(), String.format("获取apikey失败：\nerrorCode : %d\n原因：%s",
                            complianceResult.code.errorCode,
                            complianceResult.message));
                }
                if (compliance) {
                    complianceResult = new ComplianceResult(StatusCode.SuccessCode, sdkInfo);
                } else {
                    Log.e(sdkInfo.getTag(), String.format("隐私合规校验失败：\nerrorCode : %d\n原因：%s",
                            complianceResult.code.errorCode,
                            complianceResult.message));
                }
            }
        }

        // Any non-success code becomes a ServiceException that carries that code's errorCode.
        if (complianceResult.code != StatusCode.SuccessCode) {
            throw new ServiceException(complianceResult.message, 1,
                    complianceResult.message,
                    complianceResult.code.errorCode);
        } else {
            // Only the application context is kept, so the searcher does not hold on to an
            // Activity.
            this.context = context.getApplicationContext();
            this.query = searchQuery;
            MainHandler sharedHandler;
            // One MainHandler is created per process, under its class lock, and every searcher
            // reuses it.
            synchronized (MainHandler.class) {
                if (MainHandler.instance != null) {
                    sharedHandler = MainHandler.instance;
                } else {
                    if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
                        MainHandler.instance = new MainHandler(0);
                    } else {
                        // Off the main thread, the main looper is passed explicitly.
                        MainHandler.instance = new MainHandler(Looper.getMainLooper(), 0);
                    }
                    sharedHandler = MainHandler.instance;
                }
            }

            this.mainHandler = sharedHandler;
        }
    }

    /**
     * A null bound is valid. "Bound" needs a center, and "Polygon" needs a non-empty list with no
     * null points. "Rectangle" needs both corners, with lowerLeft strictly smaller on a and b; for
     * example, (1,1) to (1,2) fails because a is equal. Any other shape type passes.
     */
    public final boolean checkBound() {
        if (bound == null) {
            return true;
        }
        if (!bound.shapeType.equals("Bound")) {
            if (!bound.shapeType.equals("Polygon")) {
                if (!bound.shapeType.equals("Rectangle")) {
                    return true;
                }
                if (bound.lowerLeft == null || bound.upperRight == null) {
                    return false;
                }
                // the lower-left corner must lie strictly below the upper-right one on both axes
                return !(bound.lowerLeft.a >= bound.upperRight.a) && !(bound.lowerLeft.b >= bound.upperRight.b);
            }
            List<LatLonPoint> pointList = bound.polygonPoints;
            if (pointList != null && pointList.size() != 0) {
                for (int i = 0; i < pointList.size(); i++) {
                    if (pointList.get(i) == null) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        return bound.center != null;
    }

    /**
     * Validates the query, resets the cache on a query change, clamps paging, then runs a
     * SearchTask on a copy of the query and the bound. Any ServiceException is logged and rethrown
     * carrying only its message.
     */
    public final SearchResult searchPOI() throws ServiceException {
        try {
            // The config manager is created lazily on the first search from any instance.
            if (ConfigManager.sInstance == null) {
                ConfigManager.sInstance = new ConfigManager(this.context);
            }
            // Without a "Bound" area, a query needs a non-blank keyword or city, and the city "00"
            // or "00|" counts as blank. For example, keyword "  " with city "00" throws.
            if (bound == null || !bound.shapeType.equals("Bound")) {
                String city = null;
                if (query != null && ((query.keyword == null || query.keyword.trim().length() == 0) &&
                        ((city = query.city) == null || city.equals("00") || city.equals("00|") ?
                                "" : city).trim().length() == 0)) {
                    throw new ServiceException("无效的参数 - IllegalArgumentException");
                }
            }
            if (!checkBound()) {
                throw new ServiceException("无效的参数 - IllegalArgumentException");
            }
            if (query == null) {
                throw new ServiceException("无效的参数 - IllegalArgumentException");
            }
            // The cache resets only when the query differs from lastQuery and either there is no
            // bound or the bound differs from lastBound; lastBound is not updated when the bound
            // is null.
            if (!query.isSame(lastQuery) && bound == null ||
                    !query.isSame(lastQuery) && !bound.equals(lastBound)) {
                lastQuery = query.clone();
                if (bound != null) {
                    lastBound = bound.clone();
                }
                if (resultCache != null) {
                    resultCache.clear();
                }
            }
            SearchBound region = null;
            if (bound != null) {
                region = bound.clone();
            }
            SearchSettings settings = SearchSettings.getInstance();
            // The keyword length limit applies only when the settings enable it.
            if (query.keyword != null && settings.keyWordLenEnabled &&
                    query.keyword.length() > settings.keyWordLenMaxNum) {
                throw new ServiceException("关键字过长");
            }
            // With poiPageEnabled, page size is capped at poiPageMaxSize and never goes below 1. For
            // example, 50 with a max of 25 gives 25, and 0 gives 1.
            int validatedPageSize = query.pageSize;
            if (settings.poiPageEnabled && settings.poiPageMaxSize < validatedPageSize) {
                validatedPageSize = settings.poiPageMaxSize;
            }
            query.pageSize = Math.max(validatedPageSize, 1);
            // The page number is capped at poiPageMaxNum when paging limits are enabled; no lower
            // bound is applied here.
            int validatedPageNum = query.pageNum;
            if (settings.poiPageEnabled && settings.poiPageMaxNum < validatedPageNum) {
                validatedPageNum = settings.poiPageMaxNum;
            }
            query.setPageNum(validatedPageNum);
            // The clamped page size and page number were written into query itself, so the
            // caller's query object keeps the clamped values.
            SearchRequest request = new SearchRequest(query.clone(), region);
            SearchTask task = new SearchTask(context, request);
            SearchResult poiResult = (SearchResult)task.execute();
            resultCache = new HashMap();
            return poiResult;
        } catch (ServiceException e) {
            com.bumptech.glide.SdkLogUtils.logError("PoiSearch", "searchPOI", e);
            throw new ServiceException(e.message);
        }
    }
}
