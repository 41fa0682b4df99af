/*
 * Turns a raw binder into the device ID service interface. It returns the local object directly
 * when the binder lives in this process, and otherwise wraps the binder in a proxy.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class DeviceIdServiceStub extends Binder implements IDeviceIdService
{
    public static IDeviceIdService asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
        if (queryLocalInterface != null && queryLocalInterface instanceof IDeviceIdService) {
            return (IDeviceIdService)queryLocalInterface;
        }
        // Cross-process case: the proxy forwards calls through the stored binder.
        final deviceid.DeviceIdServiceProxy deviceIdServiceProxy = new deviceid.DeviceIdServiceProxy();
        deviceIdServiceProxy.remote = binder;
        return deviceIdServiceProxy;
    }
}
