/*
 * Holds a mutable count, an active flag and a timestamp as public fields, with no behaviour.
 */
package app.core;

public final class FrameStats {
    
    public int count;
    public boolean active;
    public long timestamp;
    
    
}
