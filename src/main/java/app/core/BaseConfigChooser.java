package app.core;

import android.opengl.GLSurfaceView;

/**
 * Picks the EGL config of the map's surface.
 */
public abstract class BaseConfigChooser implements GLSurfaceView.EGLConfigChooser {
}
