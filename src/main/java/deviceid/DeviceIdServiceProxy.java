/*
 * Wraps a remote binder; asBinder returns remote, which is null until assigned.
 */
package deviceid;

import android.os.IBinder;

/**
 * Sends the service's calls across a binder of another process.
 */
public final class DeviceIdServiceProxy implements IDeviceIdService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
