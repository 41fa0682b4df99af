/*
 * Drives LocationPageActivity under Robolectric. MapServer answers the page's place searches, the
 * shadow LocationManager supplies location fixes, and hand-built MotionEvents are sent to the
 * window. A test opens the page with or without the fine-location permission, feeds it a location,
 * a gesture, typed text or clicks, and then calls idle until pending searches are answered. It
 * then reads the result-list rows, the visibility of the empty views and the resource behind the
 * my-location button. That icon is ic_my_location_in while the map centre stays on the device
 * location and ic_my_location_to after the camera moves away. searches reads back the queries the
 * server received, so tests can check what the page asked for as well as what it showed.
 */
package com.netease.yunxin.kit.locationkit;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.server.MapServer;
import com.amap.api.services.core.ServiceSettings;
import com.autonavi.base.ae.gmap.GLMapEngine;
import app.auth.AppInfo;
import app.core.MapDelegate;
import app.core.EventReceiver;
import com.netease.yunxin.kit.chatkit.map.ChatLocationBean;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

/** The location page starts at the device location, takes gestures on its map and lists, searches and sends places. */
@RunWith(RobolectricTestRunner.class)
public class LocationPageActivityTest {
  /**
   * This is the action code for the second finger going down: ACTION_POINTER_DOWN with pointer
   * index 1 shifted into the index bits, 5 | (1 << 8) = 261.
   */
  private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
  /**
   * Same as SECOND_DOWN but for the second finger lifting: 6 | (1 << 8) = 262.
   */
  private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
  private LocationPageActivity page;
  /**
   * Holds the down time of the current gesture, which every MotionEvent of that gesture must
   * carry; touch sets it on ACTION_DOWN.
   */
  private long down;

  /** The map server is there, and the app has told the search SDK that its terms were agreed to. */
  @Before
  public void setUp() throws Exception {
    // The server must be running before the page is built, because the page's first nearby search
    // goes to it.
    MapServer.start();
    ServiceSettings.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
    ServiceSettings.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
  }

  private void open(boolean allowed) {
    if (allowed) {
      // The permission is granted before the activity is built so the page finds it when it
      // starts. With allowed false, the page asks for the permission instead.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }
    // setup takes the activity through create, start, resume and becoming visible.
    page = Robolectric.buildActivity(LocationPageActivity.class).setup().get();
  }

  /** The device reports that it stands at the lakeside park. */
  private void locateAtThePark() {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(30.2590);
    location.setLongitude(120.1650);
    // The shadow delivers this fix to the page's location listeners; idle then lets the nearby
    // search it triggers finish.
    shadowOf(page.getSystemService(LocationManager.class)).simulateLocation(location);
    idle();
  }

  /** Runs the page for a moment, and until its last place search is answered. */
  private void idle() {
    // The paused clock is moved forward 300 ms so work posted with a delay falls due, and then
    // everything now due is run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    shadowOf(Looper.getMainLooper()).idle();
    // While pageMap.latest is non-null, each round blocks up to 500 ms for a message from another
    // thread and then runs it. There are at most 20 rounds, about 10 s.
    for (int i = 0; i < 20 && page.pageMap.latest != null; i++) {
      Shadow.<ShadowPausedLooper>extract(Looper.getMainLooper()).poll(500);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** The queries of the place searches that the map server got on path. */
  private static List<String> searches(String path) throws Exception {
    List<String> queries = new ArrayList<>();
    // Posts are keyed by host and path; a path that has had no posts gives an empty list rather
    // than null.
    for (byte[] query : MapServer.start().posts.getOrDefault("restsdk.amap.com/v3/place/" + path, List.of())) {
      // Bodies are URL-encoded form data, so they are decoded before tests look for text such as
      // "keywords=".
      queries.add(URLDecoder.decode(new String(query, UTF_8), UTF_8));
    }
    return queries;
  }

  /** Fingers on the page's window ms milliseconds after the last touch, at x, y pairs over the map. */
  private void touch(long ms, int action, float... xy) {
    // The clock moves forward before each event, so the gaps between events match the ms given and
    // the map sees real tap, double-tap and fling timing.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    long time = SystemClock.uptimeMillis();
    // ACTION_DOWN starts a new gesture and fixes its down time; every later event in the gesture
    // reuses that value.
    down = action == MotionEvent.ACTION_DOWN ? time : down;
    // Coordinates come in x, y pairs. For example, (120, 100, 200, 100) gives two pointers, id 0
    // at 120,100 and id 1 at 200,100.
    int count = xy.length / 2;
    MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
    MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
    for (int i = 0; i < count; i++) {
      ids[i] = new MotionEvent.PointerProperties();
      ids[i].id = i;
      at[i] = new MotionEvent.PointerCoords();
      at[i].x = xy[2 * i];
      at[i].y = xy[2 * i + 1];
      at[i].pressure = 1;
    }
    // The event goes through the decor view, so ordinary hit testing carries it to the map. The
    // trailing arguments set meta and button state to 0, x and y precision to 1, and device, edge
    // flags, source and flags to 0.
    page.getWindow().getDecorView().dispatchTouchEvent(
        MotionEvent.obtain(down, time, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
  }

  private RecyclerView list() {
    // The list is measured and laid out at 1000 by 2000 so its rows have view holders that
    // findViewHolderForAdapterPosition can return.
    RecyclerView list = page.findViewById(R.id.location_search_list);
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1000, 2000);
    return list;
  }

  private View row(int position) {
    // The position must be one that is laid out; for any other position the holder lookup returns
    // null.
    return list().findViewHolderForAdapterPosition(position).itemView;
  }

  private String text(int position, int id) {
    return ((TextView) row(position).findViewById(id)).getText().toString();
  }

  private int myLocationIcon() {
    ImageView button = page.findViewById(R.id.location_button);
    // getCreatedFromResId gives the drawable resource the button shows, which tests compare with
    // R.drawable ids.
    return shadowOf(button.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void thePageOpensAtTheDeviceLocationAndFollowsTheMapCentre() throws Exception {
    open(true);
    locateAtThePark();
    List<String> nearby = searches("around");
    // The query puts longitude before latitude, and the fix's 120.1650 and 30.2590 appear without
    // trailing zeros.
    assertTrue(nearby.get(nearby.size() - 1).contains("location=120.165,30.259"));
    // The server answers the nearby search at the park with five places.
    assertEquals(5, list().getAdapter().getItemCount());
    assertEquals("湖滨公园", text(0, R.id.location_title));
    assertEquals("0米内 | 湖滨路1号", text(0, R.id.location_desc));
    // Only the first row shows the selected mark. The other rows keep it INVISIBLE rather than
    // GONE.
    assertEquals(View.VISIBLE, row(0).findViewById(R.id.location_selected).getVisibility());
    assertEquals(View.INVISIBLE, row(1).findViewById(R.id.location_selected).getVisibility());
    assertEquals(R.drawable.ic_my_location_in, myLocationIcon());

    // The MapView is the first child of the map container.
    MapView map = (MapView) ((android.view.ViewGroup) page.findViewById(R.id.map_view_container)).getChildAt(0);
    // Moving the camera stands in for a pan; the list follows the new centre and the icon switches
    // to the "to" state.
    map.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.2450, 120.1700)));
    idle();
    assertEquals("老街书店", text(0, R.id.location_title));
    assertEquals("0米内 | 河坊街12号", text(0, R.id.location_desc));
    assertEquals(R.drawable.ic_my_location_to, myLocationIcon());

    // The button returns the camera to the device location, which brings back the park's places
    // and the "in" icon.
    page.findViewById(R.id.location_button).performClick();
    idle();
    assertEquals("湖滨公园", text(0, R.id.location_title));
    assertEquals(R.drawable.ic_my_location_in, myLocationIcon());
  }

  @Test
  public void aTiltLiftedLeavesTheCentreWhereItWas() {
    open(true);
    locateAtThePark();
    // Two fingers start 80 px apart and move up together in 30 px steps before lifting. This is a
    // vertical two-finger drag, after which the icon must still read "in".
    touch(0, MotionEvent.ACTION_DOWN, 120, 100);
    touch(10, SECOND_DOWN, 120, 100, 200, 100);
    touch(50, MotionEvent.ACTION_MOVE, 120, 70, 200, 70);
    touch(50, MotionEvent.ACTION_MOVE, 120, 40, 200, 40);
    touch(50, SECOND_UP, 120, 40, 200, 40);
    touch(10, MotionEvent.ACTION_UP, 120, 40);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(R.drawable.ic_my_location_in, myLocationIcon());
  }

  @Test
  public void theOneFingerZoomKeepsTheCentre() {
    open(true);
    locateAtThePark();
    // A tap, then a second touch 100 ms after lifting that drags 60 px downward. This is a
    // one-finger zoom, which must leave the centre on the location.
    touch(0, MotionEvent.ACTION_DOWN, 160, 60);
    touch(50, MotionEvent.ACTION_UP, 160, 60);
    touch(100, MotionEvent.ACTION_DOWN, 160, 60);
    touch(100, MotionEvent.ACTION_MOVE, 160, 90);
    touch(100, MotionEvent.ACTION_MOVE, 160, 120);
    touch(100, MotionEvent.ACTION_UP, 160, 120);
    idle();
    assertEquals(R.drawable.ic_my_location_in, myLocationIcon());
  }

  @Test
  public void myLocationAfterAFlingRestsOnTheLocation() {
    open(true);
    locateAtThePark();
    // A 100 px swipe within 20 ms makes a fling. The button is clicked 100 ms later, while the map
    // may still be moving, and after a second the map must rest on the location.
    touch(0, MotionEvent.ACTION_DOWN, 100, 80);
    touch(10, MotionEvent.ACTION_MOVE, 150, 80);
    touch(10, MotionEvent.ACTION_MOVE, 200, 80);
    touch(10, MotionEvent.ACTION_UP, 200, 80);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    page.findViewById(R.id.location_button).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(R.drawable.ic_my_location_in, myLocationIcon());
  }

  @Test
  public void aNetworkChangeReachesTheMapThroughItsEngine() {
    open(true);
    // The test takes the first receiver registered with the application and follows its weak
    // target to the map engine, whose e field is cast to MapDelegate.
    EventReceiver receiver = (EventReceiver) shadowOf(RuntimeEnvironment.getApplication())
        .getRegisteredReceivers().get(0).broadcastReceiver;
    MapDelegate map = (MapDelegate) ((GLMapEngine) ((WeakReference<?>) receiver.target).get()).e;
    // A null active network means no connection; the broadcast then tells the receiver the state
    // has changed.
    shadowOf(page.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    page.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    idle();
    assertEquals(-1, map.networkState);
  }

  @Test
  public void aSearchedPlaceIsPickedAndSentBackToTheCaller() throws Exception {
    open(true);
    locateAtThePark();
    ((TextView) page.findViewById(R.id.location_search)).setText("站前路");
    idle();
    List<String> searched = searches("around");
    assertTrue(searched.get(searched.size() - 1).contains("keywords=站前路"));
    assertEquals(1, list().getAdapter().getItemCount());
    assertEquals("城东火车站", text(0, R.id.location_title));

    // Picking a row makes that place the page's selection and lists it first with its distance and
    // address.
    row(0).performClick();
    idle();
    assertEquals("城东火车站", text(0, R.id.location_title));
    assertEquals("0米内 | 站前路1号", text(0, R.id.location_desc));

    // Send finishes the page with RESULT_OK and the selected place as a ChatLocationBean under
    // KEY_LOCATION.
    page.findViewById(R.id.map_view_send).performClick();
    assertTrue(page.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    ChatLocationBean sent = (ChatLocationBean) shadowOf(page).getResultIntent()
        .getSerializableExtra(LocationPageActivity.KEY_LOCATION);
    assertEquals("城东火车站", sent.getTitle());
    assertEquals(30.29, sent.getLat(), 1e-9);
  }

  @Test
  public void aSearchWithoutResultsSaysSoAndCancelBringsBackThePlacesNearby() {
    open(true);
    locateAtThePark();
    ((TextView) page.findViewById(R.id.location_search)).setText("机场");
    idle();
    assertEquals(0, list().getAdapter().getItemCount());
    assertEquals(View.VISIBLE, page.findViewById(R.id.location_search_empty).getVisibility());

    page.findViewById(R.id.location_search_cancel).performClick();
    idle();
    assertEquals(5, list().getAdapter().getItemCount());
    assertEquals(View.GONE, page.findViewById(R.id.location_search_empty).getVisibility());
  }

  @Test
  public void beforeThePrivacyTermsAreAgreedToTheSearchIsRefused() throws Exception {
    // The chained assignment sets all three AppInfo fields to 1 after setUp has run. The number of
    // posts is counted before the page opens, so the final assertion proves the page sent no
    // nearby search.
    AppInfo.showState = AppInfo.privacyInfo = AppInfo.agreeState = 1;
    int sent = searches("around").size();
    open(true);
    locateAtThePark();
    assertEquals(0, list().getAdapter().getItemCount());
    assertEquals(View.VISIBLE, page.findViewById(R.id.location_search_empty).getVisibility());
    assertEquals(sent, searches("around").size());
  }

  @Test
  public void withoutTheLocationPermissionThePageSaysTheLocationIsUnknown() {
    open(false);
    assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
        shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
    // The denial is delivered by hand, since the shadow only records the permission request.
    page.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
        new int[] {PackageManager.PERMISSION_DENIED});

    assertEquals(View.VISIBLE, page.findViewById(R.id.map_view_empty).getVisibility());
    assertEquals(View.GONE, page.findViewById(R.id.map_location).getVisibility());
    // With no location, send leaves the page open.
    page.findViewById(R.id.map_view_send).performClick();
    assertEquals(false, page.isFinishing());
  }

  @Test
  public void aPlaceGivenToThePageIsShownWithItsNavigation() {
    ChatLocationBean place = new ChatLocationBean("音乐厅", "平海路30号", 30.2562, 120.1698, 0);
    // Passing a place at start puts the page in detail mode: it shows the address, a navigation
    // button that starts a geo: ACTION_VIEW at the place's latitude and longitude, and a back
    // button that finishes the page.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationPageActivity.class)
        .putExtra(LocationPageActivity.KEY_LOCATION, place);
    page = Robolectric.buildActivity(LocationPageActivity.class, intent).setup().get();

    assertEquals(View.VISIBLE, page.findViewById(R.id.map_detail).getVisibility());
    assertEquals("平海路30号", ((TextView) page.findViewById(R.id.map_detail_address)).getText().toString());
    page.findViewById(R.id.map_detail_navigation).performClick();
    Intent navigation = shadowOf(page).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, navigation.getAction());
    assertTrue(navigation.getDataString().startsWith("geo:30.2562,120.1698"));
    page.findViewById(R.id.map_detail_back).performClick();
    assertTrue(page.isFinishing());
  }
}
