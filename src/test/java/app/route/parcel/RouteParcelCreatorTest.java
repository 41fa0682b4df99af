/*
 * Builds nested route search results and queries, round-trips them with
 * MapModelParcelTest.roundTrip, and checks values at every level. The cases are a drive result
 * holding a path that holds a step, together with its query and from-and-to points; a railway item
 * that uses one station object three times; and truck and bus queries.
 */
package app.route.parcel;

import static app.map.model.MapModelParcelTest.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.RouteSearch$DriveRouteQuery;
import com.amap.api.services.route.RouteSearch$FromAndTo;
import com.amap.api.services.route.RouteSearch$TruckRouteQuery;
import com.amap.api.services.route.RouteSearchV2$BusRouteQuery;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteParcelCreatorTest {
  private static LatLonPoint point(double lat, double lng) {
    return new LatLonPoint(lat, lng);
  }

  @Test
  public void routeResultsAndQueriesComeBack() {
    RouteSearch$FromAndTo fromAndTo = new RouteSearch$FromAndTo();
    fromAndTo.a = point(30, 120);
    fromAndTo.b = point(31, 121);
    fromAndTo.c = "origin";
    RouteSearch$DriveRouteQuery query = new RouteSearch$DriveRouteQuery();
    query.a = fromAndTo;
    query.b = 2;
    query.c = Arrays.asList(point(30.5, 120.5));
    // d is a list of point lists, one inner list of two points and one of a single point. After
    // the round trip the second inner list's point must come back with b equal to 6.
    query.d = Arrays.asList(Arrays.asList(point(1, 2), point(3, 4)), Collections.singletonList(point(5, 6)));
    query.f = false;
    query.i = "all";
    DriveStep step = new DriveStep();
    step.a = "turn left";
    step.h = 12.5f;
    step.i = Arrays.asList(point(30.2, 120.2));
    // Path and result objects are built from an empty obtained Parcel and then filled field by
    // field.
    DrivePath path = new DrivePath(Parcel.obtain());
    path.d = "fastest";
    path.g = 3;
    path.h = Arrays.asList(step);
    DriveRouteResult result = new DriveRouteResult(Parcel.obtain());
    result.c = 8.5f;
    result.d = Arrays.asList(path);
    result.e = query;

    DriveRouteResult back = roundTrip(result);
    assertEquals(8.5f, back.c, 0);
    DrivePath pathBack = back.d.get(0);
    assertEquals("fastest", pathBack.d);
    assertEquals(3, pathBack.g);
    assertEquals("turn left", pathBack.h.get(0).a);
    assertEquals(120.2, pathBack.h.get(0).i.get(0).b, 0);
    assertEquals(2, back.e.b);
    assertEquals("origin", back.e.a.c);
    assertEquals(121, back.e.a.b.b, 0);
    assertEquals(2, back.e.d.size());
    // Casting through a raw List reaches the point in the second inner list.
    assertEquals(6, ((LatLonPoint) ((java.util.List) back.e.d.get(1)).get(0)).b, 0);
    assertEquals(false, back.e.f);
    assertEquals("all", back.e.i);

    RailwayStationItem station = new RailwayStationItem();
    station.a = "S1";
    station.g = true;
    station.h = 2.5f;
    RouteRailwayItem railway = new RouteRailwayItem(Parcel.obtain());
    railway.c = "G1";
    railway.g = station;
    // The same station appears in g and twice in i. Each copy comes back with its own values, and
    // h, never set, stays null.
    railway.i = Arrays.asList(station, station);
    RouteRailwayItem railwayBack = roundTrip(railway);
    assertEquals("G1", railwayBack.c);
    assertTrue(railwayBack.g.g);
    assertEquals(2.5f, railwayBack.i.get(1).h, 0);
    assertNull(railwayBack.h);

    RouteSearch$TruckRouteQuery truck = new RouteSearch$TruckRouteQuery();
    truck.c = 4;
    truck.i = 1.5f;
    truck.j = "base";
    RouteSearch$TruckRouteQuery truckBack = roundTrip(truck);
    assertEquals(4, truckBack.c);
    assertEquals(1.5f, truckBack.i, 0);
    // a was never set, so it comes back null.
    assertNull(truckBack.a);

    RouteSearchV2$BusRouteQuery bus = new RouteSearchV2$BusRouteQuery();
    bus.c = "Hangzhou";
    bus.o = 2;
    bus.l = 9;
    bus.k = "k";
    // The bus query's city string, both ints and k come back unchanged.
    RouteSearchV2$BusRouteQuery busBack = roundTrip(bus);
    assertEquals("Hangzhou", busBack.c);
    assertEquals(2, busBack.o);
    assertEquals(9, busBack.l);
    assertEquals("k", busBack.k);
  }
}
