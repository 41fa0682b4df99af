/*
 * Round-trips hand-built map models through a Parcel and checks what their creators rebuild. This
 * includes nested objects, such as holes inside a circle and bounds inside a region, and values
 * the creators change on read, such as a marker's p and w and out-of-range line and polygon kinds.
 * roundTrip is public and static because the other parcel tests use it too.
 */
package app.map.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CircleHoleOptions;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.GLTFOverlayOptions;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapModelParcelTest {
  /**
   * writeParcelable writes the class name before the data. After rewinding to position 0,
   * readParcelable uses the model's class loader to find that class's creator, so the result is
   * built by the creator and is never the same object. The parcel is recycled in finally, even if
   * reading throws. The cast to T is unchecked, so a wrong target type fails only at the caller's
   * assignment.
   */
  @SuppressWarnings("unchecked")
  public static <T> T roundTrip(Parcelable model) {
    Parcel parcel = Parcel.obtain();
    try {
      parcel.writeParcelable(model, 0);
      parcel.setDataPosition(0);
      return (T) parcel.readParcelable(model.getClass().getClassLoader());
    } finally {
      parcel.recycle();
    }
  }

  private static LatLng at(double lat, double lng) {
    return new LatLng(lat, lng, true);
  }

  @Test
  public void overlaysComeBackThroughTheirCreators() {
    LatLng a = at(30.1, 120.2);
    LatLng b = at(30.5, 120.7);
    LatLng back = roundTrip(a);
    // A delta of 0 demands the exact double back, which works because a Parcel stores doubles bit
    // for bit.
    assertEquals(30.1, back.latitude, 0);
    assertEquals(120.2, back.longitude, 0);

    LatLngBounds bounds = roundTrip(new LatLngBounds(1, a, b));
    assertEquals(120.7, bounds.northeast.longitude, 0);
    // Traced from the arguments: nearRight comes back as b (latitude 30.5), farRight as at(3, 4)
    // (longitude 4), and the nested bounds keep a as southwest.
    VisibleRegion region = roundTrip(new VisibleRegion(1, a, b, at(1, 2), at(3, 4), new LatLngBounds(1, a, b)));
    assertEquals(30.5, region.nearRight.latitude, 0);
    assertEquals(4, region.farRight.longitude, 0);
    assertEquals(30.1, region.bounds.southwest.latitude, 0);

    MarkerOptions marker = new MarkerOptions();
    marker.c = a;
    marker.d = "title";
    marker.i = true;
    marker.s = true;
    marker.p = 0;
    marker.B = 45f;
    marker.u = 10;
    marker.n(new BitmapDescriptor("icon", null));
    // The creator changes values that were not copied as written: p goes from 0 to 1, w comes back
    // true without being set, and j stays false.
    MarkerOptions markerBack = roundTrip(marker);
    assertEquals("title", markerBack.d);
    assertTrue(markerBack.i);
    assertFalse(markerBack.j);
    assertEquals(1, markerBack.p);
    assertEquals(45f, markerBack.B, 0);
    // The icon given through n comes back as the first entry of list o and is matched by its id.
    assertEquals("icon", ((BitmapDescriptor) markerBack.o.get(0)).id);
    assertTrue(markerBack.w);

    CircleOptions circle = new CircleOptions();
    circle.d = a;
    circle.e = 500;
    circle.j = true;
    // The hole goes into circle.k, and after the round trip it comes back as a CircleHoleOptions
    // with its own center b and radius value 20.
    CircleHoleOptions hole = new CircleHoleOptions(3);
    hole.c = b;
    hole.d = 20;
    circle.k.add(hole);
    CircleOptions circleBack = roundTrip(circle);
    assertEquals(500, circleBack.e, 0);
    assertTrue(circleBack.j);
    assertEquals(20, ((CircleHoleOptions) circleBack.k.get(0)).d, 0);
    assertEquals(120.7, ((CircleHoleOptions) circleBack.k.get(0)).c.longitude, 0);

    NavigateArrowOptions arrow = new NavigateArrowOptions();
    arrow.c.addAll(Arrays.asList(a, b));
    arrow.i = true;
    arrow.j = "arrow";
    NavigateArrowOptions arrowBack = roundTrip(arrow);
    // Both points added to c come back, and h, which was never set, stays false.
    assertEquals(2, arrowBack.c.size());
    assertTrue(arrowBack.i);
    assertFalse(arrowBack.h);

    TextOptions text = new TextOptions();
    text.a = "hello";
    text.b = b;
    text.d = Typeface.defaultFromStyle(Typeface.BOLD);
    text.m = true;
    Bundle extra = new Bundle();
    // An empty Bundle and a bold Typeface are written as well; the check is that the parcel still
    // reads back with a, b and m intact.
    text.j = extra;
    TextOptions textBack = roundTrip(text);
    assertEquals("hello", textBack.a);
    assertEquals(30.5, textBack.b.latitude, 0);
    assertTrue(textBack.m);

    // The byte array must come back with the same contents, and the ready flag as true.
    Tile tile = roundTrip(new Tile(1, 256, 256, new byte[] {1, 2}, true));
    assertArrayEquals(new byte[] {1, 2}, tile.data);
    assertTrue(tile.ready);

    TileOverlayOptions tiles = new TileOverlayOptions(1, true, 2f);
    tiles.h = 4096;
    tiles.i = "/tiles";
    // Here the value set on h comes back unchanged as 4096.
    assertEquals(4096, ((TileOverlayOptions) roundTrip(tiles)).h);

    GroundOverlayOptions ground = roundTrip(new GroundOverlayOptions(1, a, 10, 20, null, 30, 1, true, 0.5f, 0.5f, 1f));
    assertEquals(20, ground.height, 0);
    assertTrue(ground.visible);
    GLTFOverlayOptions gltf = new GLTFOverlayOptions(3);
    gltf.c = a;
    gltf.d = 1;
    gltf.h = 5;
    gltf.i = "model".getBytes();
    GLTFOverlayOptions gltfBack = roundTrip(gltf);
    // The model bytes in i must come back with the same content.
    assertEquals("model", new String(gltfBack.i));
    assertEquals(5, gltfBack.h, 0);

    MyLocationStyle style = new MyLocationStyle();
    style.h = 2000;
    style.i = true;
    MyLocationStyle styleBack = roundTrip(style);
    assertEquals(2000, styleBack.h);
    assertTrue(styleBack.i);
    // The name and id given to the constructor survive the round trip.
    Poi poi = roundTrip(new Poi(a, "park", "P1"));
    assertEquals("park", poi.name);
    assertEquals("P1", poi.poiId);
  }

  @Test
  public void lineKindsOutOfRangeTakeTheLastKind() {
    PolylineOptions line = new PolylineOptions();
    line.c.add(at(1, 2));
    line.w = 9;
    line.x = 2;
    line.n = true;
    // j is given an empty list, so an empty list must not break the write.
    line.j = new ArrayList<>();
    line.k = new ArrayList<>(Arrays.asList(3, 4));
    line.l = new ArrayList<>(Arrays.asList(5));
    PolylineOptions lineBack = roundTrip(line);
    assertEquals(4, lineBack.w);
    assertEquals(2, lineBack.x);
    assertTrue(lineBack.n);
    assertArrayEquals(new int[] {3, 4}, lineBack.t);
    assertArrayEquals(new int[] {5}, lineBack.u);
    assertNull(lineBack.i);

    PolygonOptions polygon = new PolygonOptions();
    polygon.c.add(at(1, 2));
    // Polygon l set to 7 is out of range and comes back as 3, while k and the single point
    // survive.
    polygon.l = 7;
    polygon.k = true;
    PolygonOptions polygonBack = roundTrip(polygon);
    assertEquals(3, polygonBack.l);
    assertTrue(polygonBack.k);
    assertEquals(1, polygonBack.c.size());
  }
}
