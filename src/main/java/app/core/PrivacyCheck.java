/*
 * Checks the privacy states in AppInfo in a fixed order and reports the first one that is not 3.
 */
package app.core;

import android.content.Context;

import app.auth.AppInfo;

/**
 * The privacy compliance check: network use needs the privacy notice shown (3), containing the
 * privacy info (3) and agreed to (3).
 */
public final class PrivacyCheck {
    public final ResultCode status;

    public PrivacyCheck(ResultCode status) {
        this.status = status;
    }

    public static PrivacyCheck check(Context context, Environment environment) {
        if (AppInfo.showState != 3) {
            return new PrivacyCheck(ResultCode.ShowCode);
        }
        if (AppInfo.privacyInfo != 3) {
            return new PrivacyCheck(ResultCode.InfoCode);
        }
        // With show and info both 3 and agree 2, the result is AgreeCode; only when all three are
        // 3 is it SuccessCode.
        return new PrivacyCheck(AppInfo.agreeState == 3 ? ResultCode.SuccessCode : ResultCode.AgreeCode);
    }
}
