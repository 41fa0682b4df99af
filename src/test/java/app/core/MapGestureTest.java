/*
 * Feeds synthetic MotionEvents built by touch() to a MapDelegate, and once to a MapView. touch()
 * keeps one running clock, so the gaps passed between events decide whether the gesture code sees
 * taps, double taps, long presses or flings. setUp sizes the map to 1000x1000, centres it on 30,
 * 120 and appends every resting camera to rests. Positions are compared with at(), which uses the
 * map's own screen-to-geo conversion. Idling the main looper lets delayed work such as fling
 * animation and long-press timeouts run.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import app.geo.GeoPoint;
import app.listener.DragListenerKey;
import app.listener.MapListenerKey;
import app.map.model.MarkerHolder;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Touches on the map move its engine's camera, and the moves that rest reach the camera listener. */
@RunWith(RobolectricTestRunner.class)
public class MapGestureTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final List<CameraPosition> rests = new ArrayList<>();
  private MapDelegate map;
  /**
   * time is the event clock that every touch advances; down holds the time of the latest
   * ACTION_DOWN, which every later event of the same gesture reports as its down time.
   */
  private long time;
  private long down;

  @Before
  public void setUp() {
    map = new MapDelegate(context);
    map.setSize(1000, 1000);
    map.cameraChangeListener = rests::add;
    map.moveCamera(new LatLng(30, 120));
    time = SystemClock.uptimeMillis();
  }

  /** A touch after ms milliseconds, with the pointers at x, y pairs. */
  private MotionEvent touch(long ms, int action, float... xy) {
    // Pointers get ids 0..n-1 in the order given, so the second x, y pair is pointer 1, and
    // integer division drops an odd trailing coordinate; touch(10, SECOND_DOWN, 400, 500, 600,
    // 500) gives two pointers at time + 10 with the down time unchanged.
    time += ms;
    if (action == MotionEvent.ACTION_DOWN) {
      down = time;
    }
    int count = xy.length / 2;
    MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
    for (int i = 0; i < count; i++) {
      properties[i] = new MotionEvent.PointerProperties();
      properties[i].id = i;
      properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
      coords[i].pressure = 1;
      coords[i].size = 1;
    }
    return MotionEvent.obtain(down, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  private void send(long ms, int action, float... xy) {
    map.onTouchEvent(touch(ms, action, xy));
  }

  /**
   * Pointer-down and pointer-up events carry the acting pointer's index in the action's index
   * bits; shifting 1 into them marks pointer 1, the second finger.
   */
  private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
  private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

  /**
   * Goes through the map's own projection, so expected positions follow whatever scale and tilt
   * the map has at the moment of the call.
   */
  private LatLng at(int x, int y) {
    GeoPoint point = GeoPoint.obtain();
    map.screenToGeo(x, y, point);
    return new LatLng(point.latitude, point.longitude);
  }

  @Test
  public void oneFingerPanOnTheMapViewMovesTheCameraToRest() {
    // The MapView is measured and laid out at 1000x1000 so its touch handling has a size; these
    // events go through the view rather than straight to a delegate.
    MapView view = new MapView(context);
    view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1000, 1000);
    view.getMap().setOnCameraChangeListener(rests::add);
    view.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30, 120)));
    view.onTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 500, 500));
    // Gaps of one second keep the release far too slow to fling, so the camera rests exactly where
    // the drag left it.
    view.onTouchEvent(touch(1000, MotionEvent.ACTION_MOVE, 520, 500));
    view.onTouchEvent(touch(1000, MotionEvent.ACTION_MOVE, 600, 450));
    view.onTouchEvent(touch(1000, MotionEvent.ACTION_UP, 600, 450));

    CameraPosition rest = rests.get(rests.size() - 1);
    // At zoom 10 the world is 256 * 2^10 = 262144 px wide, so one pixel is 360 / 262144 ≈ 0.001373
    // degrees and 100 px is about 0.1373 degrees.
    double degrees = 360 / (256 * Math.pow(2, 10));
    // the content follows the finger 100 px right and 50 px up, so the centre goes west and south
    assertEquals(120 - 100 * degrees, rest.target.longitude, 1e-9);
    assertEquals(30 - 50 * degrees, rest.target.latitude, 1e-9);
  }

  @Test
  public void flingCarriesTheMapOnUntilItRests() {
    send(0, MotionEvent.ACTION_DOWN, 500, 500);
    // 50 px per 10 ms is 5000 px/s, fast enough that lifting the finger starts a fling.
    send(10, MotionEvent.ACTION_MOVE, 550, 500);
    send(10, MotionEvent.ACTION_MOVE, 600, 500);
    send(10, MotionEvent.ACTION_UP, 600, 500);
    double panned = map.getCameraPosition().target.longitude;
    // A second of looper time lets the fling run out; the longitude keeps falling as the content
    // moves further right, and the last rest holds the final camera.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    double flung = map.getCameraPosition().target.longitude;
    assertTrue(flung < panned);
    assertEquals(flung, rests.get(rests.size() - 1).target.longitude, 0);
  }

  @Test
  public void twoFingerDragTiltsAndTwoFingerTapZoomsOut() {
    // Both fingers move up together by 30 px per step, which the delegate treats as a tilt rather
    // than a pan or a zoom.
    send(0, MotionEvent.ACTION_DOWN, 400, 500);
    send(10, SECOND_DOWN, 400, 500, 600, 500);
    send(50, MotionEvent.ACTION_MOVE, 400, 470, 600, 470);
    send(50, MotionEvent.ACTION_MOVE, 400, 440, 600, 440);
    send(50, SECOND_UP, 400, 440, 600, 440);
    send(10, MotionEvent.ACTION_UP, 400, 440);
    // two steps of 30 px up tilt by 5 each; the tilt's end rests the camera
    assertEquals(10, map.camera.tilt, 0);
    assertEquals(7, map.lastEvent);
    assertEquals(2, rests.size());
    assertEquals(10, map.getZoom(), 0);

    // This two-finger touch moves only 2 to 3 px and lasts 60 ms, so it counts as a tap and zooms
    // out one level, from 10 to 9.
    send(1000, MotionEvent.ACTION_DOWN, 400, 500);
    send(10, SECOND_DOWN, 400, 500, 600, 500);
    send(60, SECOND_UP, 402, 500, 600, 503);
    send(10, MotionEvent.ACTION_UP, 402, 500);
    assertEquals(9, map.getZoom(), 0);
    assertEquals(4, map.state);
  }

  @Test
  public void doubleTapZoomsInAroundTheTap() {
    // The position under the tap is read before zooming; after the zoom to 11 the same pixel must
    // still map to it, so the zoom is anchored on the tap and not on the centre.
    LatLng tapped = at(700, 500);
    send(0, MotionEvent.ACTION_DOWN, 700, 500);
    // Presses of 50 ms that are 100 ms apart fall within the double-tap window.
    send(50, MotionEvent.ACTION_UP, 700, 500);
    send(100, MotionEvent.ACTION_DOWN, 700, 500);
    send(50, MotionEvent.ACTION_UP, 700, 500);
    assertEquals(11, map.getZoom(), 0);
    assertEquals(tapped.longitude, at(700, 500).longitude, 1e-9);
    assertEquals(tapped.latitude, at(700, 500).latitude, 1e-9);
    assertEquals(3, map.state);
  }

  @Test
  public void pressesReachTheirListenersAndTapsSelectMarkers() {
    // Listeners are stored under the hash code of their interface class, each with a list of
    // callbacks.
    List<LatLng> longClicks = new ArrayList<>();
    map.listeners.put(MapListenerKey.class.hashCode(), Collections.singletonList((MapListenerKey) longClicks::add));
    List<MarkerHolder> drags = new ArrayList<>();
    map.listeners.put(DragListenerKey.class.hashCode(), Collections.singletonList((DragListenerKey) drags::add));
    List<Object> selected = new ArrayList<>();
    map.infoWindow.overlayListener = selected::add;

    send(0, MotionEvent.ACTION_DOWN, 300, 200);
    // Holding for a second of looper time fires the long press before the release; on empty map it
    // reaches the long-click listener with the pressed position.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    send(0, MotionEvent.ACTION_UP, 300, 200);
    assertEquals(1, longClicks.size());
    assertEquals(at(300, 200).latitude, longClicks.get(0).latitude, 1e-9);

    // The marker sits at the screen centre, and mapRef ties it to the overlay manager so that
    // moving it updates the registry.
    MarkerHolder marker = new MarkerHolder("m1");
    marker.options = new MarkerOptions();
    marker.options.c = at(500, 500);
    marker.options.i = true;
    marker.mapRef = new WeakReference<>(map.overlayManager);
    map.overlayManager.addOverlay("m1", marker, marker.options);
    // A long press 5 px off the marker hits it, so it starts a drag that goes to the drag listener
    // instead of a long click.
    send(1000, MotionEvent.ACTION_DOWN, 505, 495);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    send(0, MotionEvent.ACTION_UP, 505, 495);
    // the dragged marker goes 60 px up
    assertEquals(Collections.singletonList(marker), drags);
    assertTrue(map.markerDragging);
    // The tolerance is two pixels' worth of degrees at zoom 10, about 0.0027.
    assertEquals(at(500, 440).latitude, marker.getPosition().latitude, 2 * 360 / (256 * Math.pow(2, 10)));

    // A short tap on the marker's new spot selects it: the overlay listener gets it exactly once
    // and the info window keeps it as selectedOverlay.
    send(1000, MotionEvent.ACTION_DOWN, 500, 440);
    send(50, MotionEvent.ACTION_UP, 500, 440);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(Collections.singletonList(marker), selected);
    assertSame(marker, map.infoWindow.selectedOverlay);

    // A tap far from every overlay clears the selection.
    send(1000, MotionEvent.ACTION_DOWN, 100, 900);
    send(50, MotionEvent.ACTION_UP, 100, 900);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(null, map.infoWindow.selectedOverlay);
    assertEquals(7, map.lastEvent);
  }
}
