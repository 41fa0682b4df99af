package app.map.model;

import android.os.Parcelable;

/**
 * A hole cut out of a circle or polygon.
 */
public abstract class HoleOptions implements Parcelable {
}
