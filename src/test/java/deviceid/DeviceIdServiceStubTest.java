/*
 * Checks that DeviceIdServiceStub.asInterface gives null for a null binder, gives back the stub
 * when the binder holds it as its local interface, and otherwise wraps the binder in a
 * DeviceIdServiceProxy.
 */
package deviceid;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdServiceStubTest {

  @Test
  public void binderBecomesTheLocalServiceOrAProxy() {
    assertNull(DeviceIdServiceStub.asInterface(null));

    DeviceIdServiceStub local = new DeviceIdServiceStub() {
      @Override
      public IBinder asBinder() {
        return this;
      }
    };
    local.attachInterface(local, "com.samsung.android.deviceidservice.IDeviceIdService");
    assertSame(local, DeviceIdServiceStub.asInterface(local));

    // A bare Binder has no attached interface, so it plays the part of a binder from another
    // process.
    Binder remote = new Binder();
    IDeviceIdService proxy = DeviceIdServiceStub.asInterface(remote);
    assertTrue(proxy instanceof DeviceIdServiceProxy);
    assertSame(remote, proxy.asBinder());
  }
}
