package deviceid;

import android.os.IInterface;

/**
 * The phone vendor's device-id service, as seen through its binder.
 */
public interface IDeviceIdService extends IInterface {
}
