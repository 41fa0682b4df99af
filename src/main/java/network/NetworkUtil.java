/*
 * Yields -1 both when there is no active network and when there is one that is not connected;
 * otherwise it returns the platform's type constant.
 */
package network;

import android.content.Context;
import android.net.NetworkInfo;

/**
 * The active network's type, or -1 without a connected one.
 */
public final class NetworkUtil {
    public static int getNetworkState(Context context) {
        NetworkInfo info = com.bumptech.glide.SdkUtils.getActiveNetworkInfo(context);
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
