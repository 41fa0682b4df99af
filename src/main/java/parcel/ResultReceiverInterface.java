/*
 * Binder calls through this interface are identified by the DESCRIPTOR token, which both processes
 * must share.
 */
package parcel;

import android.os.IInterface;

/**
 * The binder interface a ResultReceiver is called through from another process.
 */
public interface ResultReceiverInterface extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
}
