/*
 * A Glide placeholder target whose two constructors ignore any argument and add no state.
 */
package app.map.model;

public final class PlaceholderGlideTarget extends com.bumptech.glide.PlaceholderTargetBase
{

    public PlaceholderGlideTarget(int i)
    {
    }

    public PlaceholderGlideTarget()
    {
    }
}
