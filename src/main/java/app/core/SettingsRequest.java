package app.core;

import android.content.Context;
import android.os.Build;

import org.json.JSONArray;

import app.auth.DeviceInfo;

/**
 * The device-value sync: posts this device's nine values, with the sync type, to the device
 * server, which answers with an encrypted JSON reply.
 */
public final class SettingsRequest extends RequestParams {
    public final String valueA = Build.MANUFACTURER;
    public final String valueB = Build.MODEL;
    public final String valueC = Build.BRAND;
    public final String valueD = Build.DEVICE;
    public final String valueE = Build.PRODUCT;
    public final String valueF = Build.VERSION.RELEASE;
    public final String valueG = String.valueOf(Build.VERSION.SDK_INT);
    public final String valueH;
    public final String valueI;

    public SettingsRequest(Context context, int type) {
        super(type);
        url = "http://adiu.amap.com/ws/device/sync";
        valueH = DeviceInfo.getDeviceId(context);
        valueI = context.getPackageName();
    }

    @Override
    public byte[] getBody() {
        return new JSONArray().put(kind).put(valueA).put(valueB).put(valueC).put(valueD).put(valueE)
                .put(valueF).put(valueG).put(valueH).put(valueI).toString().getBytes();
    }
}
