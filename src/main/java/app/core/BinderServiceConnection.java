/*
 * Android service connection that stores the bound service's IBinder in the shared
 * SdkHandles.binder field when the connection is made; a disconnect leaves that field unchanged.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BinderServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        SdkHandles.binder = service;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

}
