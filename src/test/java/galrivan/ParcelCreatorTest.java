/*
 * Round-trips nested geocode, bus route, drive plan and distance models through roundTrip, and
 * checks that values set at several levels of nesting come back, including list elements and
 * nested parcelable fields. Each model is filled by writing its public fields directly, and the
 * assertions read those same fields on the object roundTrip returns.
 */
package galrivan;

import static app.map.model.MapModelParcelTest.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.road.Crossroad;
import com.amap.api.services.road.Road;
import com.amap.api.services.route.BusPathV2;
import com.amap.api.services.route.BusRouteResultV2;
import com.amap.api.services.route.BusStepV2;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.DrivePlanPath;
import com.amap.api.services.route.DrivePlanStep;
import com.amap.api.services.route.TaxiItemV2;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
  @Test
  public void geocodePoiRoadBusDriveAndDistanceResultsComeBack() {
    StreetNumber number = new StreetNumber();
    number.a = "Main Street";
    number.c = new LatLonPoint(30, 120);
    number.e = 15f;
    // The constructor that takes a Parcel is fed an empty parcel from Parcel.obtain only to get an
    // instance; the fields checked later are assigned after construction.
    Crossroad crossroad = new Crossroad(Parcel.obtain());
    crossroad.g = 3f;
    crossroad.l = "north";
    AoiItem aoi = new AoiItem();
    aoi.a = "A1";
    aoi.e = 100f;
    BusinessArea area = new BusinessArea();
    area.b = "downtown";
    RegeocodeAddress address = new RegeocodeAddress();
    address.a = "formatted";
    address.h = number;
    // Road is left at its defaults, so only the list size is checked for it.
    address.l = new ArrayList<>(Arrays.asList(new Road(Parcel.obtain())));
    address.m = new ArrayList<>(Arrays.asList(crossroad));
    address.n = new ArrayList<>(Arrays.asList(new PoiItem("P1", "park", new LatLonPoint(1, 2))));
    address.o = new ArrayList<>(Arrays.asList(area));
    address.p = new ArrayList<>(Arrays.asList(aoi));
    address.r = "last";
    RegeocodeAddress back = roundTrip(address);
    assertEquals("formatted", back.a);
    assertEquals("Main Street", back.h.a);
    // LatLonPoint(30, 120) is expected to keep 120, its second argument, in field b; the PoiItem
    // point check below does the same with 2 from (1, 2).
    assertEquals(120, back.h.c.b, 0);
    assertEquals(1, back.l.size());
    assertEquals("north", back.m.get(0).l);
    // The second PoiItem constructor argument is expected back as title.
    assertEquals("park", back.n.get(0).title);
    assertEquals(2, back.n.get(0).point.b, 0);
    assertEquals("downtown", back.o.get(0).b);
    assertEquals(100f, back.p.get(0).e, 0);
    assertEquals("last", back.r);

    Doorway doorway = new Doorway();
    doorway.a = "exit B";
    TaxiItemV2 taxi = new TaxiItemV2();
    BusStepV2 step = new BusStepV2();
    step.c = doorway;
    step.f = taxi;
    // As with Crossroad, BusPathV2 and BusRouteResultV2 are made from empty parcels and then
    // filled by hand.
    BusPathV2 path = new BusPathV2(Parcel.obtain());
    path.e = true;
    path.g = 7f;
    path.h = Arrays.asList(step);
    BusRouteResultV2 bus = new BusRouteResultV2(Parcel.obtain());
    bus.c = 1f;
    bus.d = Arrays.asList(path);
    bus.f = 2f;
    BusRouteResultV2 busBack = roundTrip(bus);
    assertEquals(2f, busBack.f, 0);
    assertTrue(busBack.d.get(0).e);
    assertEquals(7f, busBack.d.get(0).g, 0);
    assertEquals("exit B", busBack.d.get(0).h.get(0).c.a);
    // The taxi item has no fields set; the check is only that the nested object comes back as a
    // TaxiItemV2 rather than as null or another type.
    assertTrue(busBack.d.get(0).h.get(0).f instanceof TaxiItemV2);

    DrivePlanStep planStep = new DrivePlanStep();
    planStep.a = "road";
    planStep.c = 4f;
    planStep.d = true;
    DrivePlanPath plan = new DrivePlanPath();
    plan.b = 2;
    plan.c = Arrays.asList(planStep);
    // Unlike the bus models, DrivePlanPath and DrivePlanStep have no-argument constructors; plan.b
    // is set but not asserted.
    DrivePlanPath planBack = roundTrip(plan);
    assertEquals("road", planBack.c.get(0).a);
    assertTrue(planBack.c.get(0).d);
    assertEquals(4f, planBack.c.get(0).c, 0);

    DistanceItem item = new DistanceItem();
    item.a = 3;
    item.c = 1200f;
    item.e = "ok";
    DistanceResult distance = new DistanceResult();
    distance.a = Arrays.asList(item);
    DistanceResult distanceBack = roundTrip(distance);
    assertEquals(3, distanceBack.a.get(0).a);
    assertEquals(1200f, distanceBack.a.get(0).c, 0);
    assertEquals("ok", distanceBack.a.get(0).e);
  }
}
