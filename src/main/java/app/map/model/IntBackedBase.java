package app.map.model;

import crypto.BlockCipher;

/**
 * Adds no state and only forwards the int to the BlockCipher constructor.
 */
public abstract class IntBackedBase extends BlockCipher
{

    public IntBackedBase(int value)
    {
        super(value);
    }
}
