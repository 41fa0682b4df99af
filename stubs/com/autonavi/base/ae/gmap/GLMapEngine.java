// Stand-in for the map SDK's native GL engine: keeps its flags in memory.
package com.autonavi.base.ae.gmap;

import app.engine.EngineCallback;
import engine.MapEngineBase;

public class GLMapEngine extends MapEngineBase {
    /** destroyed */
    public boolean t;
    /** native handle */
    public long b;
    /** the delegate */
    public EngineCallback e;
    /** network state */
    public int u;
}
