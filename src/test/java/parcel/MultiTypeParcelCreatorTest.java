/*
 * Round-trips fence, location, location-option, offline-map and district models through roundTrip,
 * and checks that set values, nested lists and inherited Location fields come back. A second test
 * drives ReceiverStub.onTransact with a hand-built request and checks three things: the result
 * reaches a ResultReceiver, a ResultReceiver read back through MultiTypeParcelCreator still
 * delivers to the original, and the stub reports its descriptor.
 */
package parcel;

import static app.map.model.MapModelParcelTest.roundTrip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.os.ResultReceiver;

import com.amap.api.fence.DistrictItem;
import com.amap.api.fence.GeoFence;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.DPoint;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LatLonSharePoint;
import com.amap.api.services.district.DistrictSearchQuery;

import java.util.Arrays;

import location.LocationMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeParcelCreatorTest {
  private static DPoint point(double a, double b) {
    DPoint point = new DPoint();
    point.a = a;
    point.b = b;
    return point;
  }

  @Test
  public void locationFenceOfflineAndDistrictItemsComeBack() {
    Location fix = new Location("gps");
    fix.setLatitude(30.25);
    fix.setLongitude(120.15);
    AMapLocation location = new AMapLocation(fix);
    location.a = "Hangzhou";
    location.C = true;
    location.q = 1.5;
    location.I = 7;
    DistrictItem district = new DistrictItem();
    district.a = "West";
    district.d = Arrays.asList(point(1, 2));
    GeoFence fence = new GeoFence();
    fence.a = "fence";
    fence.g = Arrays.asList(district);
    // h is a raw List whose elements are lists of DPoint. GeoFence writes it as a count followed
    // by one typed list per element, here a single list of two points.
    fence.h = Arrays.asList(Arrays.asList(point(3, 4), point(5, 6)));
    fence.j = 60000L;
    fence.n = point(7, 8);
    fence.q = true;
    fence.r = location;
    GeoFence back = roundTrip(fence);
    assertEquals("fence", back.a);
    assertEquals("West", back.g.get(0).a);
    assertEquals(2, back.g.get(0).d.get(0).b, 0);
    // The raw list elements need casts; field b of the second point, (5, 6), is expected to be 6.
    assertEquals(6, ((DPoint) ((java.util.List) back.h.get(0)).get(1)).b, 0);
    assertEquals(60000L, back.j);
    assertEquals(8, back.n.b, 0);
    assertTrue(back.q);
    assertEquals(30.25, back.r.getLatitude(), 0);
    assertEquals("Hangzhou", back.r.a);
    assertTrue(back.r.C);
    assertEquals(1.5, back.r.q, 0);
    assertEquals(7, back.r.I);

    AMapLocationClientOption option = new AMapLocationClientOption(0);
    option.a = 5000;
    option.h = LocationMode.Battery_Saving;
    option.v = 3;
    option.w = 2;
    option.k = true;
    // z and x are static, so these assignments change them for every AMapLocationClientOption in
    // this JVM, not only this one, and they are not read back below.
    AMapLocationClientOption.z = 2;
    AMapLocationClientOption.x = true;
    AMapLocationClientOption optionBack = roundTrip(option);
    assertEquals(5000, optionBack.a);
    assertEquals(LocationMode.Battery_Saving, optionBack.h);
    assertEquals(3, optionBack.v);
    assertEquals(2, optionBack.w);
    assertTrue(optionBack.k);
    assertFalse(optionBack.c);

    OfflineMapProvince province = new OfflineMapProvince(Parcel.obtain());
    province.e = "Zhejiang";
    province.g = 1024L;
    province.j = Arrays.asList(new OfflineMapCity(Parcel.obtain()));
    OfflineMapProvince provinceBack = roundTrip(province);
    assertEquals("Zhejiang", provinceBack.e);
    assertEquals(1024L, provinceBack.g);
    assertEquals(1, provinceBack.j.size());

    com.amap.api.services.district.DistrictItem city = new com.amap.api.services.district.DistrictItem();
    city.a = "0571";
    city.d = new LatLonPoint(30, 120);
    city.g = new String[] {"a", "b"};
    com.amap.api.services.district.DistrictItem child = new com.amap.api.services.district.DistrictItem();
    child.g = new String[0];
    city.f = Arrays.asList(child);
    com.amap.api.services.district.DistrictItem cityBack = roundTrip(city);
    assertEquals("0571", cityBack.a);
    assertArrayEquals(new String[] {"a", "b"}, cityBack.g);
    assertEquals(1, cityBack.f.size());

    DistrictSearchQuery query = new DistrictSearchQuery();
    query.c = "Hangzhou";
    query.b = 20;
    query.g = true;
    DistrictSearchQuery queryBack = roundTrip(query);
    assertEquals("Hangzhou", queryBack.c);
    assertEquals(20, queryBack.b);
    assertTrue(queryBack.g);
    assertFalse(queryBack.f);

    Parcel parcel = Parcel.obtain();
    parcel.writeDouble(30);
    parcel.writeDouble(120);
    parcel.writeString("share");
    // Writing leaves the data position at the end, so it must go back to 0 before reading;
    // otherwise the reads would start past the data.
    parcel.setDataPosition(0);
    LatLonSharePoint share = (LatLonSharePoint) LatLonSharePoint.CREATOR.createFromParcel(parcel);
    assertEquals("share", share.c);
    // After the round trip, b is expected to hold the second double written above, 120.
    assertEquals(120, ((LatLonSharePoint) roundTrip(share)).b, 0);
  }

  @Test
  public void resultSentToTheReceiverBinderReachesTheReceiver() throws Exception {
    // One-element arrays let the anonymous receiver record the code and bundle, because a captured
    // local variable could not be assigned from inside it.
    final int[] code = {0};
    final Bundle[] data = {null};
    // With a null Handler, ResultReceiver.send calls onReceiveResult on the calling thread, so
    // results can be checked right after each call.
    ResultReceiver receiver = new ResultReceiver(null) {
      @Override
      protected void onReceiveResult(int resultCode, Bundle resultData) {
        code[0] = resultCode;
        data[0] = resultData;
      }
    };
    ReceiverStub stub = new ReceiverStub(receiver);
    Parcel request = Parcel.obtain();
    // The request is laid out as the stub is expected to read it: the interface token, the result
    // code 42, a 1, then the bundle's own parcelled form.
    request.writeInterfaceToken(ResultReceiverInterface.DESCRIPTOR);
    request.writeInt(42);
    request.writeInt(1);
    Bundle bundle = new Bundle();
    bundle.putString("k", "v");
    bundle.writeToParcel(request, 0);
    request.setDataPosition(0);
    assertTrue(stub.onTransact(1, request, Parcel.obtain(), 0));
    assertEquals(42, code[0]);
    assertEquals("v", data[0].getString("k"));

    // Parcelling the receiver and reading it back through the creator gives a ResultReceiver whose
    // send must still reach the receiver above, which shows as the code becoming 7.
    Parcel parcelled = Parcel.obtain();
    receiver.writeToParcel(parcelled, 0);
    parcelled.setDataPosition(0);
    ((ResultReceiver) new MultiTypeParcelCreator(0).createFromParcel(parcelled)).send(7, null);
    assertEquals(7, code[0]);

    Parcel reply = Parcel.obtain();
    // For IBinder.INTERFACE_TRANSACTION the reply holds the interface descriptor as a string, and
    // here it must equal ResultReceiverInterface.DESCRIPTOR.
    assertTrue(stub.onTransact(android.os.IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
    reply.setDataPosition(0);
    assertEquals(ResultReceiverInterface.DESCRIPTOR, reply.readString());
  }
}
