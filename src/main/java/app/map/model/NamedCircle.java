/*
 * Pairs a name with CircleOptions and a weak reference to a GlOverlayManager. notifyListener
 * pushes the options to that manager under the name. Equality and hash code depend only on the
 * name, so two circles with equal names count as the same key in hash-based collections.
 */
package app.map.model;

import android.text.TextUtils;

import com.amap.api.maps.model.CircleOptions;

import app.core.GlOverlayManager;

import java.lang.ref.WeakReference;

public final class NamedCircle extends NamedBase
{
    public CircleOptions circleOptions;
    public WeakReference listenerRef;

    public final void notifyListener()
    {
        try
        {
            // The weak reference lets the manager be collected. A cleared reference or an empty
            // name makes the call do nothing, and any failure, including a null listenerRef, is
            // swallowed.
            GlOverlayManager gloverlaymanager = (GlOverlayManager)listenerRef.get();
            if(!TextUtils.isEmpty(name) && gloverlaymanager != null)
                gloverlaymanager.updateOption(name, circleOptions);
            return;
        }
        catch(Throwable ignored) { }
    }

    /**
     * True for the same instance, or for two circles of equal names.
     */
    public final boolean equals(Object obj)
    {
        if(obj == null || !(obj instanceof NamedCircle))
            return false;
        try
        {
            if(!super.equals(obj))
            {
                String otherName = ((NamedCircle)obj).name;
                if(!TextUtils.equals(otherName, name))
                    return false;
            }
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
            return false;
        }
        return true;
    }

    public final int hashCode()
    {
        try
        {
            return name == null ? 0 : name.hashCode();
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
        }
        return 0;
    }

    public NamedCircle(String name)
    {
        super(name);
    }
}
