/*
 * Builds bare MapDelegate instances and checks each part against the state it leaves behind.
 * GlOverlayManager keeps its own overlay map and mirrors each options object into nativeLayer, so
 * overlay checks read both sides. MapTask kinds 0 to 3 are run directly and their effects are read
 * from the delegate and its engine. FakeEgl hands ConfigChooser fixed attribute arrays, so the
 * config choice can be checked without a GPU. The location checks drive listener and callback
 * objects by hand and read the fields they update.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationProvider;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

import amap.config.ConfigManager;
import app.animation.EaseParams;
import app.animation.FlingConfig;
import app.auth.SdkInfo;
import app.base.InfoWindowContent;
import app.map.model.MarkerHolder;
import app.map.model.NamedCircle;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Overlays, engine tasks, the surface config, the info window and the location callbacks of the map. */
@RunWith(RobolectricTestRunner.class)
public class MapOverlayTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * A single-pointer ACTION_UP at x, y with zero times, used as the probe for the hit tests.
   */
  private static MotionEvent tap(float x, float y) {
    return MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
  }

  @Test
  public void overlayRegistryAddsUpdatesHitsAndRemovesMarkersAndCircles() {
    MapDelegate map = new MapDelegate();
    map.setSize(1000, 1000);
    GlOverlayManager overlays = map.overlayManager;
    AMapNativeGlOverlayLayer layer = overlays.nativeLayer;
    // One counter is shared across prefixes, so MARKER takes 1 and CIRCLE takes 2.
    assertEquals("MARKER1", overlays.nextId("MARKER"));
    assertEquals("CIRCLE2", overlays.nextId("CIRCLE"));

    MarkerHolder marker = new MarkerHolder("MARKER1");
    marker.options = new MarkerOptions();
    marker.options.c = new LatLng(0, 0);
    marker.mapRef = new WeakReference<>(overlays);
    overlays.addOverlay(marker.name, marker, marker.options);
    NamedCircle circle = new NamedCircle("CIRCLE2");
    circle.circleOptions = new CircleOptions();
    // The circle starts half a degree east of the marker, so a tap at the centre hits only the
    // marker.
    circle.circleOptions.d = new LatLng(0, 0.5);
    circle.circleOptions.e = 20000;
    circle.listenerRef = new WeakReference<>(overlays);
    overlays.addOverlay(circle.name, circle, circle.circleOptions);
    // NamedCircle equality goes by name and not by identity: a circle built from a separate String
    // with the same text is found in a set that holds the original.
    assertTrue(new HashSet<>(Arrays.asList(circle)).contains(new NamedCircle(new String("CIRCLE2"))));

    // The map is centred on 0, 0, so pixel 500, 500 is where the marker sits and 200, 200 is
    // empty.
    assertSame(marker, overlays.getOverlayAtPoint(tap(500, 500), 1));
    assertNull(overlays.getOverlayAtPoint(tap(200, 200), 1));
    // setPosition goes through mapRef to the registry, which gives the native layer the same
    // options object; after the move the centre no longer hits the marker.
    marker.setPosition(new LatLng(0.2, 0.2));
    assertSame(marker.options, layer.overlays.get("MARKER1"));
    assertNull(overlays.getOverlayAtPoint(tap(500, 500), 1));
    // Replacing the options and calling notifyListener moves the circle onto the centre, so a tap
    // 20 px right and up falls inside it.
    CircleOptions moved = new CircleOptions();
    moved.d = new LatLng(0, 0);
    moved.e = 20000;
    circle.circleOptions = moved;
    circle.notifyListener();
    assertSame(moved, layer.overlays.get("CIRCLE2"));
    assertSame(circle, overlays.getOverlayAtPoint(tap(520, 480), 3));

    // Hiding the info window records an isInfoWindowShown property under the marker's name and
    // drops MARKER1 from the native layer.
    marker.hideInfoWindow();
    assertTrue(layer.properties.containsKey("MARKER1/isInfoWindowShown"));
    assertFalse(layer.overlays.containsKey("MARKER1"));
    // The marker is re-added under a3, and retaining only a3 removes every other entry from both
    // the registry and the native layer.
    overlays.addOverlay("a3", marker, marker.options);
    overlays.retainOverlays("a3");
    assertEquals(Arrays.asList("a3"), Arrays.asList(overlays.overlays.keySet().toArray()));
    assertEquals(Arrays.asList("a3"), Arrays.asList(layer.overlays.keySet().toArray()));
    // After destroy the registry is empty, so removing a3 returns false, and the native layer has
    // no overlays left.
    overlays.destroy();
    assertFalse(overlays.removeOverlay("a3"));
    assertTrue(layer.overlays.isEmpty());
  }

  @Test
  public void engineTasksRunOnTheEngine() {
    MapDelegate map = new MapDelegate();
    map.setSize(720, 1280);
    // Task kind 1 clears the native layer's overlays.
    map.overlayManager.addOverlay("a1", new MarkerHolder("a1"), new MarkerOptions());
    new MapTask(map, 1).run();
    assertTrue(map.overlayManager.nativeLayer.overlays.isEmpty());

    // The clamp values lie outside the 720x1280 view: kind 2 limits x to the width, 720, and
    // raises the negative y to 0 before setting the engine centre.
    map.clampX = 900;
    map.clampY = -5;
    new MapTask(map, 2).run();
    assertEquals(720, map.engine.centerX);
    assertEquals(0, map.engine.centerY);
    // MapEngineRunnable passes the delegate's mapLevel of 4 on to the engine.
    map.mapLevel = 4;
    new MapEngineRunnable(map, true, 1, 2).run();
    assertEquals(4, map.engine.level);

    // The fling runs for 500 ms at 1000 px/s with interpolator type 2 and factor 1.2, and is
    // prepared and queued on the engine before it is stepped.
    FlingConfig fling = new FlingConfig();
    fling.duration = 500;
    fling.interpolator = new EaseParams();
    fling.interpolator.type = 2;
    fling.interpolator.factor = 1.2f;
    fling.velocityX = 1000;
    fling.prepare(map.engine.h());
    map.engine.m.enqueue(fling);
    // Each run of task kind 3 advances the queued animation by one step; forty runs are enough for
    // it to finish.
    for (int i = 0; i < 40; i++) {
      new MapTask(map, 3).run();
    }
    // a fling of 1000 px/s for half a second carries the content 500 px
    assertTrue(fling.finished);
    // The content moves 500 px right, so the centre moves west by 500 pixels' worth of degrees
    // from longitude 0.
    assertEquals(-500 * map.engine.degreesPerPixel(), map.engine.longitude, 1e-6);

    // Task kind 0 destroys the delegate: it sets destroyed and releases the native layer.
    new MapTask(map, 0).run();
    assertTrue(map.destroyed.get());
    assertNull(map.overlayManager.nativeLayer);
  }

  /** An EGL whose configs have the given depth, stencil, red, green, blue and alpha sizes. */
  private static EGL10 egl(int[]... sizes) {
    // Each int array becomes one config, with its values in the order of FakeEgl's keys list.
    return new FakeEgl(sizes);
  }

  /**
   * Only config choice and attribute lookup do anything; every other EGL call returns null, false
   * or 0.
   */
  private static final class FakeEgl implements EGL10 {
    private final List<Integer> keys = Arrays.asList(EGL10.EGL_DEPTH_SIZE, EGL10.EGL_STENCIL_SIZE,
        EGL10.EGL_RED_SIZE, EGL10.EGL_GREEN_SIZE, EGL10.EGL_BLUE_SIZE, EGL10.EGL_ALPHA_SIZE);
    private final Map<EGLConfig, int[]> configs = new HashMap<>();
    private final EGLConfig[] all;

    FakeEgl(int[]... sizes) {
      all = new EGLConfig[sizes.length];
      for (int i = 0; i < sizes.length; i++) {
        all[i] = new EGLConfig() {};
        configs.put(all[i], sizes[i]);
      }
    }

    /**
     * Ignores the requested attributes and returns every config, so any filtering the test sees is
     * the chooser's own; with out null it only reports the count, which covers a first call that
     * sizes the array.
     */
    @Override public boolean eglChooseConfig(EGLDisplay d, int[] attribs, EGLConfig[] out, int size, int[] count) {
      if (out != null) {
        System.arraycopy(all, 0, out, 0, all.length);
      }
      count[0] = all.length;
      return true;
    }

    @Override public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig config, int attribute, int[] value) {
      value[0] = configs.get(config)[keys.indexOf(attribute)];
      return true;
    }

    @Override public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object p) { return false; }
    @Override public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext s, int[] a) { return null; }
    @Override public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { return null; }
    @Override public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object p, int[] a) { return null; }
    @Override public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object w, int[] a) { return null; }
    @Override public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return false; }
    @Override public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return false; }
    @Override public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] c, int s, int[] n) { return false; }
    @Override public EGLContext eglGetCurrentContext() { return null; }
    @Override public EGLDisplay eglGetCurrentDisplay() { return null; }
    @Override public EGLSurface eglGetCurrentSurface(int r) { return null; }
    @Override public EGLDisplay eglGetDisplay(Object n) { return null; }
    @Override public int eglGetError() { return 0; }
    @Override public boolean eglInitialize(EGLDisplay d, int[] v) { return false; }
    @Override public boolean eglMakeCurrent(EGLDisplay d, EGLSurface w, EGLSurface r, EGLContext c) { return false; }
    @Override public boolean eglQueryContext(EGLDisplay d, EGLContext c, int a, int[] v) { return false; }
    @Override public String eglQueryString(EGLDisplay d, int n) { return null; }
    @Override public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int a, int[] v) { return false; }
    @Override public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return false; }
    @Override public boolean eglTerminate(EGLDisplay d) { return false; }
    @Override public boolean eglWaitGL() { return false; }
    @Override public boolean eglReleaseThread() { return false; }
    @Override public boolean eglWaitNative(int e, Object b) { return false; }
  }

  @Test
  public void eglConfigNeedsDepthStencilExactColourAndNoAlpha() {
    // The wanted colour is 5-6-5. Of the three candidates, the first has alpha 8 and the second
    // has stencil 0, so only the third fits, and its depth of 24 identifies it.
    ConfigChooser chooser = new ConfigChooser();
    chooser.attribs = new int[1];
    chooser.redSize = 5;
    chooser.greenSize = 6;
    chooser.blueSize = 5;
    EGL10 egl = egl(new int[] {16, 8, 5, 6, 5, 8}, new int[] {16, 0, 5, 6, 5, 0}, new int[] {24, 8, 5, 6, 5, 0});
    EGLConfig chosen = chooser.chooseConfig(egl, null);
    int[] value = new int[1];
    egl.eglGetConfigAttrib(null, chosen, EGL10.EGL_DEPTH_SIZE, value);
    assertEquals(24, value[0]);

    // With red 4 no config matches exactly; the chooser still takes the 8-bit config and updates
    // redSize to 8.
    chooser.redSize = 4;
    EGL10 eights = egl(new int[] {16, 8, 8, 8, 8, 0});
    assertTrue(chooser.chooseConfig(eights, null) != null);
    assertEquals(8, chooser.redSize);
    // The only config offered here has depth 8, and the chooser returns null for it.
    assertNull(chooser.chooseConfig(egl(new int[] {8, 8, 8, 8, 8, 0}), null));
  }

  @Test
  public void infoWindowMyLocationAndOverlayImage() {
    // Built on an InfoWindowState, showInfoWindow returns a LinearLayout holding two TextViews
    // with fixed texts, and a second call returns the same content object.
    InfoWindowState infoWindow = new InfoWindowState();
    infoWindow.context = context;
    ConfigManager window = new ConfigManager(infoWindow);
    InfoWindowContent content = window.showInfoWindow();
    LinearLayout view = (LinearLayout) content.view;
    assertEquals(2, view.getChildCount());
    assertEquals("标题", ((TextView) view.getChildAt(0)).getText().toString());
    assertEquals("内容", ((TextView) view.getChildAt(1)).getText().toString());
    assertSame(content, window.showInfoWindow());

    MapDelegate map = new MapDelegate();
    // Built on the delegate as an EngineCallback, ConfigManager takes location fixes, and they are
    // stored only while myLocationEnabled is set.
    ConfigManager myLocation = new ConfigManager((app.engine.EngineCallback) map);
    Location here = new Location("gps");
    myLocation.onLocationChanged(here);
    assertNull(map.myLocation);
    map.myLocationEnabled = true;
    myLocation.onLocationChanged(here);
    assertSame(here, map.myLocation);

    // The 10x10 bitmap is drawn into a rect of the style's 40x30 size at the origin, so the size
    // comes from the style and not from the bitmap.
    OverlayStyle style = new OverlayStyle();
    style.bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    style.width = 40;
    style.height = 30;
    Rect[] drawn = new Rect[1];
    // The anonymous Canvas only records the destination rect it is given.
    new OverlayDrawable(style).draw(new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        drawn[0] = new Rect(dst);
      }
    });
    assertEquals(new Rect(0, 0, 40, 30), drawn[0]);
  }

  @Test
  public void locationCallbacksDistanceAndRegistries() {
    LocationTracker tracker = new LocationTracker();
    CallbackLocationListener listener = new CallbackLocationListener();
    listener.target = tracker;
    Location fix = new Location("gps");
    // A gps fix sets lastLocation and gpsStatus 1. Disabling another provider leaves the status
    // alone. OUT_OF_SERVICE on gps drops it to 0 and clears lastGpsTime. Disabling gps keeps it at
    // 0 even right after a fix.
    listener.onLocationChanged(fix);
    assertSame(fix, tracker.lastLocation);
    assertEquals(1, tracker.gpsStatus);
    listener.onProviderDisabled("network");
    assertEquals(1, tracker.gpsStatus);
    listener.onStatusChanged("gps", LocationProvider.OUT_OF_SERVICE, null);
    assertEquals(0, tracker.gpsStatus);
    assertEquals(0, tracker.lastGpsTime);
    listener.onLocationChanged(fix);
    listener.onProviderDisabled("gps");
    assertEquals(0, tracker.gpsStatus);

    GpsLocationProvider provider = new GpsLocationProvider();
    GnssStatusCallback satellites = new GnssStatusCallback(provider);
    GnssStatus.Builder status = new GnssStatus.Builder();
    // Of the three satellites two are used in the fix; the callback counts only those, and
    // onStopped resets the count to 0.
    for (boolean used : new boolean[] {true, false, true}) {
      status.addSatellite(GnssStatus.CONSTELLATION_GPS, 1, 30, 45, 90, true, true, used, false, 0, false, 0);
    }
    satellites.onSatelliteStatusChanged(status.build());
    assertEquals(2, provider.usedSatelliteCount);
    satellites.onStopped();
    assertEquals(0, provider.usedSatelliteCount);

    // copy keeps cid, signalStrength and the first constructor flag, which is read back as main.
    CellInfoGsm cell = new CellInfoGsm(true, false);
    cell.cid = 42;
    cell.signalStrength = -70;
    CellInfoGsm copy = (CellInfoGsm) cell.copy();
    assertEquals(42, copy.cid);
    assertEquals(-70, copy.signalStrength);
    assertTrue(copy.main);

    LocationRecord from = new LocationRecord();
    LocationRecord to = new LocationRecord();
    to.longitude = 0.001;
    // 0.001 degrees of longitude at the equator is about 111.3 m; a null target gives 0 instead of
    // throwing.
    assertEquals(111.3, from.distanceTo(to), 0.1);
    assertEquals(0, from.distanceTo(null), 0);

    // Lookups go by the key's string, so two lambdas returning "search" share one instance, and
    // that instance keeps the first key it was given.
    CacheKey key = () -> "search";
    assertSame(InstanceRegistry.get(key), InstanceRegistry.get(() -> "search"));
    assertSame(key, InstanceRegistry.get(key).key);
    Logger config = new Logger();
    config.info = new SdkInfo("search", "1");
    // After two runs, one with true and one with false, the key appears exactly once in
    // Registry.listeners, and the Logger's SdkInfo becomes DeviceInfo.sdkInfo.
    new RegisterTask(config, key, true).doWork();
    new RegisterTask(config, key, false).doWork();
    List<?> listeners = Registry.listeners;
    assertEquals(1, listeners.stream().filter(l -> l == key).count());
    assertSame(config.info, DeviceInfo.sdkInfo);
  }
}
