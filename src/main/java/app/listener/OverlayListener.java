package app.listener;

import android.os.RemoteException;

import app.map.model.LabeledItem;

/**
 * Hears an overlay picked on the map.
 */
public interface OverlayListener {
    void onSelect(LabeledItem item) throws RemoteException;
}
