package app.map.model;

import crypto.IntValueBase;

/**
 * Adds no state and only forwards the int to the IntValueBase constructor.
 */
public abstract class IntBackedBase extends IntValueBase
{

    public IntBackedBase(int value)
    {
        super(value);
    }
}
