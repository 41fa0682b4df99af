/*
 * Picks an EGL configuration for an OpenGL ES 2 surface whose red, green and blue sizes equal
 * redSize, greenSize and blueSize, with no alpha, at least 16 depth bits and 8 stencil bits.
 * chooseConfig gets from chooseConfigs a query that matches at least one config, preferring sample
 * buffers. It fetches those configs and lets findMatchingConfig scan them. If none has those exact
 * color sizes, it sets all three to 8 and searches once more, so the fields keep the value 8
 * afterwards.
 */
package app.core;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class ConfigChooser extends BaseConfigChooser {
    public int blueSize;
    // Buffer for reading config attributes
    public int[] attribs;
    public int greenSize;
    public int redSize;

    /**
     * Returns the value through the shared attribs array, or 0 when the query fails, so a failed
     * depth or stencil read makes the config be skipped. attribs must hold at least one element
     * before the first call.
     */
    public final int getConfigAttrib(EGL10 egl10, EGLDisplay eglDisplay,
            EGLConfig config, int attribValue) {
        return egl10.eglGetConfigAttrib(eglDisplay, config, attribValue,
                attribs) ? attribs[0] : 0;
    }

    /**
     * Main search
     */
    @Override
    public final EGLConfig chooseConfig(EGL10 egl10, EGLDisplay eglDisplay) {
        EGLConfig eglConfig = null;
        ConfigQuery matchedConfig = chooseConfigs(egl10, eglDisplay);
        if (matchedConfig == null) {
            return null;
        }
        int[] queryAttribs = matchedConfig.attribs;
        if (queryAttribs == null) {
            return null;
        }
        int[] configCount = matchedConfig.numConfigs;
        // The first query only reported the count; this call, with an array of that size, fetches
        // the configs themselves.
        EGLConfig[] allConfigs = new EGLConfig[configCount[0]];
        egl10.eglChooseConfig(eglDisplay, queryAttribs, allConfigs,
                allConfigs.length, configCount);
        eglConfig = findMatchingConfig(egl10, eglDisplay, allConfigs);
        // Only reached when configs were found but none matched exactly; if chooseConfigs found
        // nothing, null has already been returned without this fallback.
        if (eglConfig == null) {
            redSize = 8;
            greenSize = 8;
            blueSize = 8;
            matchedConfig = chooseConfigs(egl10, eglDisplay);
            if (matchedConfig == null) {
                return eglConfig;
            }
            queryAttribs = matchedConfig.attribs;
            if (queryAttribs == null) {
                return eglConfig;
            }
            configCount = matchedConfig.numConfigs;
            allConfigs = new EGLConfig[configCount[0]];
            egl10.eglChooseConfig(eglDisplay, queryAttribs, allConfigs,
                    allConfigs.length, configCount);
            eglConfig = findMatchingConfig(egl10, eglDisplay, allConfigs);
        }
        return eglConfig;
    }

    /**
     * 选择配置
     */
    public final ConfigQuery chooseConfigs(EGL10 egl10, EGLDisplay eglDisplay) {

        ConfigQuery configQuery = new ConfigQuery();
        int[] configAttr = buildAttribs(true);
        configQuery.attribs = configAttr;
        // A null config array of size 0 makes EGL only write the number of matches into
        // numConfigs[0].
        egl10.eglChooseConfig(eglDisplay, configAttr, null, 0,
                configQuery.numConfigs);
        // Try without sample buffers
        if (configQuery.numConfigs[0] <= 0) {
            // If this query also finds nothing, null tells chooseConfig to give up on the current
            // color sizes.
            configAttr = buildAttribs(false);
            configQuery.attribs = configAttr;
            egl10.eglChooseConfig(eglDisplay, configAttr,
                    null, 0, configQuery.numConfigs);
            if (configQuery.numConfigs[0] <= 0) {
                return null;
            }
        }
        return configQuery;
    }

    /**
     * 从matchedConfigs中根据RGBA和depth、stencil的大小选择最合适的配置选项
     */
    public final EGLConfig findMatchingConfig(EGL10 egl10, EGLDisplay eglDisplay,
            EGLConfig[] matchedConfigs) {
        for (EGLConfig config : matchedConfigs) {
            int depthSize = getConfigAttrib(egl10, eglDisplay, config,
                    EGL10.EGL_DEPTH_SIZE);
            int stencilSize = getConfigAttrib(egl10, eglDisplay, config,
                    EGL10.EGL_STENCIL_SIZE);

            if ((depthSize < 16) || (stencilSize < 8)) {
                continue;
            }
            int r = getConfigAttrib(egl10, eglDisplay, config,
                    EGL10.EGL_RED_SIZE);
            int g = getConfigAttrib(egl10, eglDisplay, config,
                    EGL10.EGL_GREEN_SIZE);
            int b = getConfigAttrib(egl10, eglDisplay, config,
                    EGL10.EGL_BLUE_SIZE);
            int a = getConfigAttrib(egl10, eglDisplay, config,
                    EGL10.EGL_ALPHA_SIZE);

            // Returns the first config, in EGL's order, with exact color sizes and no alpha,
            // because EGL treats requested sizes as minimums; with sizes 5, 6, 5, a returned
            // config reporting 8, 8, 8 is skipped here.
            if ((r == redSize) && (g == greenSize) && (b == blueSize)
                    && (a == 0)) {
                return config;
            }
        }
        return null;
    }

    public final int[] buildAttribs(boolean requestSampleBuffers) {
        // Key/value pairs ended by EGL_NONE; only the sample-buffer value differs between the two
        // queries.
        return new int[] {
                EGL10.EGL_RED_SIZE, redSize, EGL10.EGL_GREEN_SIZE, greenSize,
                EGL10.EGL_BLUE_SIZE, blueSize, EGL10.EGL_ALPHA_SIZE, 0,

                EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_STENCIL_SIZE, 8,

                EGL10.EGL_SAMPLE_BUFFERS,
                (requestSampleBuffers) ? 1 : 0,

                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,

                EGL10.EGL_NONE
        };
    }
}
