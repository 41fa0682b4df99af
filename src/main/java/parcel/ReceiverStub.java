/*
 * Exposes a ResultReceiver as a Binder: a caller's first-call transaction carries a result code
 * and an optional Bundle, which are passed to receiver.send. The constructor registers this object
 * under the interface descriptor, so the interface query and local lookups both find it.
 */
package parcel;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ReceiverStub extends Binder implements ResultReceiverInterface {

    public static final int DEFAULT_CODE = 0;

    public final ResultReceiver receiver;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public ReceiverStub(ResultReceiver resultReceiver) {
        attachInterface(this, ResultReceiverInterface.DESCRIPTOR);
        this.receiver = resultReceiver;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, parcel, reply, flags);
    }

    public final boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        String descriptor = ResultReceiverInterface.DESCRIPTOR;
        // Codes in the call range must carry the descriptor token; enforceInterface throws
        // SecurityException when it does not match.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            parcel.enforceInterface(descriptor);
        }
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        } else if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, parcel, reply, flags);
        } else {
            int resultCode = parcel.readInt();
            // An int flag comes before the Bundle: 0 means null, and any other value means a
            // Bundle follows.
            Bundle bundle = parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
            receiver.send(resultCode, bundle);
            return true;
        }
    }
}
