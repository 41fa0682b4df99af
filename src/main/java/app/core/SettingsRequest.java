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
    public final String manufacturer = Build.MANUFACTURER;
    public final String model = Build.MODEL;
    public final String brand = Build.BRAND;
    public final String device = Build.DEVICE;
    public final String product = Build.PRODUCT;
    public final String release = Build.VERSION.RELEASE;
    public final String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
    public final String deviceId;
    public final String packageName;

    public SettingsRequest(Context context, int type) {
        super(type);
        url = "http://adiu.amap.com/ws/device/sync";
        deviceId = DeviceInfo.getDeviceId(context);
        packageName = context.getPackageName();
    }

    @Override
    public byte[] getBody() {
        return new JSONArray().put(kind).put(manufacturer).put(model).put(brand).put(device).put(product)
                .put(release).put(sdkInt).put(deviceId).put(packageName).toString().getBytes();
    }
}
