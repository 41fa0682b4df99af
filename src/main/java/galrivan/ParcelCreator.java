/*
 * Rebuilds geocoding, search and route result objects from an Android Parcel, with one creator
 * class serving many types through the kind value fixed at construction. createFromParcel switches
 * on kind and reads each field in a fixed sequence, so the sequence here must match the order the
 * writer used exactly; a mismatch shifts every later read. newArray builds typed arrays only for
 * some kinds and returns null for the rest. Any kind without its own case, including values past
 * the listed ones, falls to the default and produces a DrivePlanStep.
 */
package galrivan;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.Business;
import com.amap.api.services.poisearch.IndoorData;
import com.amap.api.services.poisearch.IndoorDataV2;
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiItemExtension;
import com.amap.api.services.poisearch.PoiNavi;
import com.amap.api.services.poisearch.SubPoiItem;
import com.amap.api.services.poisearch.SubPoiItemV2;
import com.amap.api.services.road.Crossroad;
import com.amap.api.services.road.Road;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusPathV2;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusRouteResultV2;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.BusStepV2;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch$DistanceQuery;
import com.amap.api.services.route.District;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DrivePathV2;
import com.amap.api.services.route.DrivePlanPath;
import com.amap.api.services.route.DrivePlanStep;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.DriveStepV2;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.RouteSearch$BusRouteQuery;
import com.amap.api.services.route.RouteSearchV2$BusRouteQuery;
import com.amap.api.services.route.TaxiItem;
import com.amap.api.services.route.TaxiItemV2;

import java.util.ArrayList;

public final class ParcelCreator implements android.os.Parcelable.Creator {
	// Selects which type this creator builds.
	public final int kind;

	public ParcelCreator(int kind) {
		this.kind = kind;
	}

	/**
	 * Only kinds 5, 6, 7, 9, 17, 18, 21, 22 and 23 get a typed array; for example kind 6 with size
	 * 3 yields an IndoorData array of three nulls, while kind 0 yields null.
	 */
	@Override
	public final Object[] newArray(int size) {
		switch (kind) {
		case 5:
			return new Business[size];
		case 6:
			return new IndoorData[size];
		case 7:
			return new IndoorDataV2[size];
		case 9:
			return new PoiItemExtension[size];
		case 17:
			return new BusRouteResult[size];
		case 18:
			return new BusRouteResultV2[size];
		case 21:
			return new DistanceItem[size];
		case 22:
			return new DistanceResult[size];
		case 23:
			return new DistanceSearch$DistanceQuery[size];
		default:
			return null;
		}
	}

	/**
	 * Each case consumes exactly the values of its own type and leaves the parcel positioned after
	 * them, which the nested list reads depend on when they call other creators one element after
	 * another.
	 */
	@Override
	public final Object createFromParcel(Parcel parcel) {
		DistanceSearch$DistanceQuery query;
		switch (kind) {
		case 0:
			GeocodeAddress geocodeAddress = new GeocodeAddress();
			geocodeAddress.a = parcel.readString();
			geocodeAddress.b = parcel.readString();
			geocodeAddress.c = parcel.readString();
			geocodeAddress.d = parcel.readString();
			geocodeAddress.e = parcel.readString();
			geocodeAddress.f = parcel.readString();
			geocodeAddress.g = parcel.readString();
			geocodeAddress.h = parcel.readString();
			// readValue expects a type tag before the data, so the writer must have used
			// writeValue for this point, unlike the readParcelable calls in later cases.
			geocodeAddress.i = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
			geocodeAddress.j = parcel.readString();
			geocodeAddress.k = parcel.readString();
			geocodeAddress.l = parcel.readString();
			return geocodeAddress;
		case 1:
			RegeocodeAddress regeocodeAddress = new RegeocodeAddress();
			// These empty lists are replaced by the readArrayList calls below, which return null
			// rather than an empty list when the writer stored a null list.
			regeocodeAddress.l = new ArrayList<Road>();
			regeocodeAddress.m = new ArrayList<Crossroad>();
			regeocodeAddress.n = new ArrayList<PoiItem>();
			regeocodeAddress.o = new ArrayList<BusinessArea>();
			regeocodeAddress.p = new ArrayList<AoiItem>();
			regeocodeAddress.a = parcel.readString();
			regeocodeAddress.b = parcel.readString();
			regeocodeAddress.c = parcel.readString();
			regeocodeAddress.d = parcel.readString();
			regeocodeAddress.e = parcel.readString();
			regeocodeAddress.f = parcel.readString();
			regeocodeAddress.g = parcel.readString();
			// StreetNumber is also read through readValue, so it too needs the type tag that
			// writeValue stores.
			regeocodeAddress.h = (StreetNumber) parcel.readValue(StreetNumber.class.getClassLoader());
			// These three lists sit between the street number and the two strings that follow, and
			// the BusinessArea and AoiItem lists come after those strings, so the order here is
			// not grouped by type.
			regeocodeAddress.l = parcel.readArrayList(Road.class.getClassLoader());
			regeocodeAddress.m = parcel.readArrayList(Crossroad.class.getClassLoader());
			regeocodeAddress.n = parcel.readArrayList(PoiItem.class.getClassLoader());
			regeocodeAddress.i = parcel.readString();
			regeocodeAddress.j = parcel.readString();
			regeocodeAddress.o = parcel.readArrayList(BusinessArea.class.getClassLoader());
			regeocodeAddress.p = parcel.readArrayList(AoiItem.class.getClassLoader());
			regeocodeAddress.k = parcel.readString();
			regeocodeAddress.q = parcel.readString();
			regeocodeAddress.r = parcel.readString();
			return regeocodeAddress;
		case 2:
			RegeocodeRoad regeocodeRoad = new RegeocodeRoad();
			regeocodeRoad.a = parcel.readString();
			regeocodeRoad.b = parcel.readString();
			regeocodeRoad.c = parcel.readFloat();
			regeocodeRoad.d = parcel.readString();
			regeocodeRoad.e = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
			return regeocodeRoad;
		case 3:
			StreetNumber streetNumber = new StreetNumber();
			streetNumber.a = parcel.readString();
			streetNumber.b = parcel.readString();
			streetNumber.c = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
			streetNumber.d = parcel.readString();
			streetNumber.e = parcel.readFloat();
			return streetNumber;
		case 4:
			Tip tip = new Tip();
			tip.h = "";
			// Strings are read in the order c, e, d, a rather than by field name, so the writer's
			// order governs, not the field layout.
			tip.c = parcel.readString();
			tip.e = parcel.readString();
			tip.d = parcel.readString();
			tip.a = parcel.readString();
			tip.b = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
			tip.f = parcel.readString();
			tip.g = parcel.readString();
			tip.h = parcel.readString();
			return tip;
		case 5:
			Business business = new Business();
			business.a = parcel.readString();
			business.b = parcel.readString();
			business.c = parcel.readString();
			business.d = parcel.readString();
			business.e = parcel.readString();
			business.f = parcel.readString();
			business.g = parcel.readString();
			business.h = parcel.readString();
			business.i = parcel.readString();
			business.j = parcel.readString();
			return business;
		case 6:
			IndoorData indoorData = new IndoorData();
			indoorData.a = parcel.readString();
			indoorData.b = parcel.readInt();
			indoorData.c = parcel.readString();
			return indoorData;
		case 7:
			IndoorDataV2 indoorDataV2 = new IndoorDataV2();
			// readBooleanArray checks the stored length against this one-element array and throws
			// if they differ, so the writer must store exactly one boolean here.
			boolean[] indoorFlags = new boolean[1];
			parcel.readBooleanArray(indoorFlags);
			indoorDataV2.a = indoorFlags[0];
			indoorDataV2.b = parcel.readString();
			indoorDataV2.c = parcel.readInt();
			indoorDataV2.d = parcel.readString();
			return indoorDataV2;
		case 8:
			Photo photo = new Photo();
			photo.a = parcel.readString();
			photo.b = parcel.readString();
			return photo;
		case 9:
			PoiItemExtension extension = new PoiItemExtension();
			extension.a = parcel.readString();
			extension.b = parcel.readString();
			return extension;
		case 10:
			// Two points follow the string, both read through readValue, in the order b then c.
			PoiNavi navi = new PoiNavi();
			navi.a = parcel.readString();
			navi.b = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
			navi.c = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
			navi.d = parcel.readString();
			return navi;
		case 11:
			SubPoiItem subPoiItem = new SubPoiItem();
			subPoiItem.a = parcel.readString();
			subPoiItem.b = parcel.readString();
			subPoiItem.c = parcel.readString();
			subPoiItem.d = parcel.readInt();
			subPoiItem.e = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
			subPoiItem.f = parcel.readString();
			subPoiItem.g = parcel.readString();
			return subPoiItem;
		case 12:
			SubPoiItemV2 subPoiItemV2 = new SubPoiItemV2();
			subPoiItemV2.a = parcel.readString();
			subPoiItemV2.b = parcel.readString();
			subPoiItemV2.c = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
			subPoiItemV2.d = parcel.readString();
			subPoiItemV2.e = parcel.readString();
			subPoiItemV2.f = parcel.readString();
			return subPoiItemV2;
		case 13:
			// The constructor receives the parcel and reads first; the fields set below come after
			// whatever it consumes in the stream.
			Crossroad crossroad = new Crossroad(parcel);
			crossroad.g = parcel.readFloat();
			crossroad.h = parcel.readString();
			crossroad.i = parcel.readString();
			crossroad.j = parcel.readString();
			crossroad.k = parcel.readString();
			crossroad.l = parcel.readString();
			return crossroad;
		case 14:
			// All Road data is read by its own parcel constructor.
			return new Road(parcel);
		case 15:
			BusPath busPath = new BusPath(parcel);
			// createTypedArrayList below builds each element through BusStep.CREATOR and returns
			// null when a null list was written, replacing this empty list.
			busPath.h = new ArrayList<BusStep>();
			busPath.d = parcel.readFloat();
			// Same single-element boolean read as kind 7.
			boolean[] busPathFlags = new boolean[1];
			parcel.readBooleanArray(busPathFlags);
			busPath.e = busPathFlags[0];
			busPath.f = parcel.readFloat();
			busPath.g = parcel.readFloat();
			busPath.h = parcel.createTypedArrayList(BusStep.CREATOR);
			return busPath;
		case 16:
			BusPathV2 busPathV2 = new BusPathV2(parcel);
			busPathV2.h = new ArrayList<BusStepV2>();
			busPathV2.d = parcel.readFloat();
			boolean[] busPathV2Flags = new boolean[1];
			parcel.readBooleanArray(busPathV2Flags);
			busPathV2.e = busPathV2Flags[0];
			busPathV2.f = parcel.readFloat();
			busPathV2.g = parcel.readFloat();
			busPathV2.h = parcel.createTypedArrayList(BusStepV2.CREATOR);
			return busPathV2;
		case 17:
			BusRouteResult busRouteResult = new BusRouteResult(parcel);
			busRouteResult.d = new ArrayList<BusPath>();
			busRouteResult.c = parcel.readFloat();
			busRouteResult.d = parcel.createTypedArrayList(BusPath.CREATOR);
			// The nested query is read with the class loader of its own type so that its creator
			// can be found.
			busRouteResult.e = parcel
					.readParcelable(RouteSearch$BusRouteQuery.class.getClassLoader());
			return busRouteResult;
		case 18:
			BusRouteResultV2 busRouteResultV2 = new BusRouteResultV2(parcel);
			busRouteResultV2.d = new ArrayList<BusPathV2>();
			busRouteResultV2.c = parcel.readFloat();
			busRouteResultV2.d = parcel.createTypedArrayList(BusPathV2.CREATOR);
			busRouteResultV2.e = parcel
					.readParcelable(RouteSearchV2$BusRouteQuery.class.getClassLoader());
			// V2 adds a trailing float after the query, the only layout difference from kind 17
			// besides the element types.
			busRouteResultV2.f = parcel.readFloat();
			return busRouteResultV2;
		case 19:
			BusStep busStep = new BusStep();
			busStep.b = new ArrayList<RouteBusLineItem>();
			// Each of these nested objects may be absent; readParcelable returns null when the
			// writer stored a null parcelable.
			busStep.a = parcel.readParcelable(RouteBusWalkItem.class.getClassLoader());
			busStep.b = parcel.createTypedArrayList(RouteBusLineItem.CREATOR);
			busStep.c = parcel.readParcelable(Doorway.class.getClassLoader());
			busStep.d = parcel.readParcelable(Doorway.class.getClassLoader());
			busStep.e = parcel.readParcelable(RouteRailwayItem.class.getClassLoader());
			busStep.f = parcel.readParcelable(TaxiItem.class.getClassLoader());
			return busStep;
		case 20:
			// Reads the same layout as kind 19, field for field.
			BusStepV2 busStepV2 = new BusStepV2();
			busStepV2.b = new ArrayList<RouteBusLineItem>();
			busStepV2.a = parcel.readParcelable(RouteBusWalkItem.class.getClassLoader());
			busStepV2.b = parcel.createTypedArrayList(RouteBusLineItem.CREATOR);
			busStepV2.c = parcel.readParcelable(Doorway.class.getClassLoader());
			busStepV2.d = parcel.readParcelable(Doorway.class.getClassLoader());
			busStepV2.e = parcel.readParcelable(RouteRailwayItem.class.getClassLoader());
			busStepV2.f = parcel.readParcelable(TaxiItem.class.getClassLoader());
			return busStepV2;
		case 21:
			DistanceItem distanceItem = new DistanceItem();
			// These defaults of 1, 1, 0 and 0 are all overwritten by the reads that follow, so the
			// parcel values win.
			distanceItem.a = 1;
			distanceItem.b = 1;
			distanceItem.c = 0.0F;
			distanceItem.d = 0.0F;
			distanceItem.a = parcel.readInt();
			distanceItem.b = parcel.readInt();
			distanceItem.c = parcel.readFloat();
			distanceItem.d = parcel.readFloat();
			distanceItem.e = parcel.readString();
			distanceItem.f = parcel.readInt();
			return distanceItem;
		case 22:
			DistanceResult distanceResult = new DistanceResult();
			distanceResult.a = null;
			// Null is kept when the writer stored a null list, since createTypedArrayList returns
			// null in that case.
			distanceResult.a = parcel.createTypedArrayList(DistanceItem.CREATOR);
			return distanceResult;
		case 23:
			query = new DistanceSearch$DistanceQuery();
			query.a = 1;
			query.b = new ArrayList<LatLonPoint>();
			// Defaults of 1, an empty list, "base" and 4 are set first and then replaced by the
			// parcel reads, so a complete parcel always overrides them.
			query.d = "base";
			query.e = 4;
			query.a = parcel.readInt();
			query.b = parcel.createTypedArrayList(LatLonPoint.CREATOR);
			query.c = parcel.readParcelable(LatLonPoint.class.getClassLoader());
			query.d = parcel.readString();
			query.e = parcel.readInt();
			return query;
		case 24:
			District district = new District();
			district.a = parcel.readString();
			district.b = parcel.readString();
			return district;
		case 25:
			Doorway doorway = new Doorway();
			doorway.a = parcel.readString();
			doorway.b = parcel.readParcelable(LatLonPoint.class.getClassLoader());
			return doorway;
		case 26:
			// Unlike kind 27, the step list here is read before the trailing int g, so that int is
			// the last value consumed.
			DrivePath drivePath = new DrivePath(parcel);
			drivePath.h = new ArrayList<DriveStep>();
			drivePath.d = parcel.readString();
			drivePath.e = parcel.readFloat();
			drivePath.f = parcel.readFloat();
			drivePath.h = parcel.createTypedArrayList(DriveStep.CREATOR);
			drivePath.g = parcel.readInt();
			return drivePath;
		case 27:
			DrivePathV2 drivePathV2 = new DrivePathV2(parcel);
			drivePathV2.d = new ArrayList<DriveStepV2>();
			// This string is consumed only to move past it; its value is not stored, but the read
			// must stay so that the step list starts at the right position.
			parcel.readString();
			drivePathV2.d = parcel.createTypedArrayList(DriveStepV2.CREATOR);
			return drivePathV2;
		case 28:
			DrivePlanPath drivePlanPath = new DrivePlanPath();
			drivePlanPath.c = new ArrayList<DrivePlanStep>();
			// Reads a float, an int, then the list of steps, each step built by
			// DrivePlanStep.CREATOR.
			drivePlanPath.a = parcel.readFloat();
			drivePlanPath.b = parcel.readInt();
			drivePlanPath.c = parcel.createTypedArrayList(DrivePlanStep.CREATOR);
			return drivePlanPath;
		default:
			// Kind 29 and any other unmatched kind end up here.
			DrivePlanStep drivePlanStep = new DrivePlanStep();
			drivePlanStep.e = new ArrayList<LatLonPoint>();
			drivePlanStep.a = parcel.readString();
			drivePlanStep.b = parcel.readString();
			drivePlanStep.c = parcel.readFloat();
			// The boolean d is stored as an int: only 1 gives true, so 0 gives false and so does 2
			// or -1.
			int flag = parcel.readInt();
			boolean flagSet = false;
			if (flag == 1) {
				flagSet = true;
			}

			drivePlanStep.d = flagSet;
			drivePlanStep.c = parcel.readFloat();
			// The point list comes last; createTypedArrayList returns null for a null list,
			// replacing the empty list set at the start.
			drivePlanStep.e = parcel.createTypedArrayList(LatLonPoint.CREATOR);
			return drivePlanStep;
		}
	}
}
