/*
 * Rebuilds route search results, paths, steps and query objects from an Android Parcel through one
 * Parcelable.Creator. An integer type, fixed in the constructor, selects which class
 * createFromParcel builds and which array newArray allocates. Each branch either hands the whole
 * parcel to the target class's Parcel constructor, or creates the object and assigns its fields
 * from a fixed sequence of reads, sometimes after that constructor has already consumed part of
 * the stream. Parcel reads are positional, so each branch must read values in the same order the
 * matching object wrote them; a skipped or reordered read shifts every later value. Any type
 * outside 0 to 28 falls through to the default branch in both methods.
 */
package app.route.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.District;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DrivePathV2;
import com.amap.api.services.route.DrivePlanPath;
import com.amap.api.services.route.DriveRoutePlanResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveRouteResultV2;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.DriveStepV2;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.Railway;
import com.amap.api.services.route.RailwaySpace;
import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideRouteResultV2;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RoutePlanResult;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.RouteSearch$BusRouteQuery;
import com.amap.api.services.route.RouteSearch$DrivePlanQuery;
import com.amap.api.services.route.RouteSearch$DriveRouteQuery;
import com.amap.api.services.route.RouteSearch$FromAndTo;
import com.amap.api.services.route.RouteSearch$RideRouteQuery;
import com.amap.api.services.route.RouteSearch$TruckRouteQuery;
import com.amap.api.services.route.RouteSearch$WalkRouteQuery;
import com.amap.api.services.route.RouteSearchCity;
import com.amap.api.services.route.RouteSearchV2$BusRouteQuery;
import com.amap.api.services.route.RouteSearchV2$DriveRouteQuery;
import com.amap.api.services.route.RouteSearchV2$FromAndTo;
import com.amap.api.services.route.RouteSearchV2$RideRouteQuery;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.TimeInfo;

import java.util.ArrayList;

/**
 * One creator shared by many route types; the type index picks which class is read.
 */
public final class RouteParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. It is final, so one instance
     * always yields the same class, and any value outside 0 to 28, negative ones included, lands
     * in the default branch.
     */
    public final int type;

    /**
     * Nothing checks the range here; for example, type 40 simply produces
     * RouteSearchV2$RideRouteQuery objects and arrays.
     */
    public RouteParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Builds one object from the current parcel position and leaves the position just after the
     * last value it read. This matters when the call is nested inside another object's read or a
     * typed list read.
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.type) {
            case 0:
                // The constructor receives the parcel first, so the two typed lists and the query
                // read below must come after whatever it consumes.
                DriveRoutePlanResult driveRoutePlanResult = new DriveRoutePlanResult(source);
                driveRoutePlanResult.c = new ArrayList<>();
                driveRoutePlanResult.d = new ArrayList<>();
                // createTypedArrayList reads a count and then that many items through the given
                // creator. A negative stored count yields null, which replaces the empty list
                // assigned above.
                driveRoutePlanResult.c = source.createTypedArrayList(DrivePlanPath.CREATOR);
                driveRoutePlanResult.d = source.createTypedArrayList(TimeInfo.CREATOR);
                // readParcelable stores a class name with the value, so the loader of the query
                // class is passed to resolve that name. The result is null if null was written.
                driveRoutePlanResult.e = source.readParcelable(RouteSearch$DrivePlanQuery.class
                        .getClassLoader());
                return driveRoutePlanResult;
            case 1:
                DriveRouteResult driveRouteResult = new DriveRouteResult(source);
                driveRouteResult.d = new ArrayList<>();
                // The float comes before the path list, so the writer must put it first as well;
                // swapping them would read the list's count as a float.
                driveRouteResult.c = source.readFloat();
                driveRouteResult.d = source.createTypedArrayList(DrivePath.CREATOR);
                driveRouteResult.e = source.readParcelable(RouteSearch$DriveRouteQuery.class
                        .getClassLoader());
                return driveRouteResult;
            case 2:
                DriveRouteResultV2 driveRouteResultV2 = new DriveRouteResultV2(source);
                driveRouteResultV2.d = new ArrayList<>();
                // Same layout as type 1, but with DrivePathV2 items and the V2 query loader.
                driveRouteResultV2.c = source.readFloat();
                driveRouteResultV2.d = source.createTypedArrayList(DrivePathV2.CREATOR);
                driveRouteResultV2.e = source.readParcelable(RouteSearchV2$DriveRouteQuery.class
                        .getClassLoader());
                return driveRouteResultV2;
            case 3:
                // No parcel constructor is used here; the step is assembled purely from thirteen
                // reads.
                DriveStep driveStep = new DriveStep();
                driveStep.i = new ArrayList<>();
                driveStep.l = new ArrayList<>();
                driveStep.m = new ArrayList<>();
                // Read sequence: three strings, three floats, a string, a float, a point list, two
                // strings, then the city and TMC lists. A new field must be inserted at the same
                // position on both the writing and the reading side.
                driveStep.a = source.readString();
                driveStep.b = source.readString();
                driveStep.c = source.readString();
                driveStep.d = source.readFloat();
                driveStep.e = source.readFloat();
                driveStep.f = source.readFloat();
                driveStep.g = source.readString();
                driveStep.h = source.readFloat();
                driveStep.i = source.createTypedArrayList(LatLonPoint.CREATOR);
                driveStep.j = source.readString();
                driveStep.k = source.readString();
                driveStep.l = source.createTypedArrayList(RouteSearchCity.CREATOR);
                driveStep.m = source.createTypedArrayList(TMC.CREATOR);
                return driveStep;
            case 4:
                // Six reads: three strings followed by the point, city and TMC lists.
                DriveStepV2 driveStepV2 = new DriveStepV2();
                driveStepV2.d = new ArrayList<>();
                driveStepV2.e = new ArrayList<>();
                driveStepV2.f = new ArrayList<>();
                driveStepV2.a = source.readString();
                driveStepV2.b = source.readString();
                driveStepV2.c = source.readString();
                driveStepV2.d = source.createTypedArrayList(LatLonPoint.CREATOR);
                driveStepV2.e = source.createTypedArrayList(RouteSearchCity.CREATOR);
                driveStepV2.f = source.createTypedArrayList(TMC.CREATOR);
                return driveStepV2;
            case 5:
                // Types 5 and 6 delegate the whole read to the class's own Parcel constructor, so
                // their layout is defined entirely in those classes.
                return new Path(source);
            case 6:
                return new Railway(source);
            case 7:
                // Built from just two reads, a string followed by a float.
                RailwaySpace railwaySpace = new RailwaySpace();
                railwaySpace.a = source.readString();
                railwaySpace.b = source.readFloat();
                return railwaySpace;
            case 8:
                RailwayStationItem railwayStationItem = new RailwayStationItem();
                railwayStationItem.f = false;
                railwayStationItem.g = false;
                railwayStationItem.a = source.readString();
                railwayStationItem.b = source.readString();
                railwayStationItem.c = source.readParcelable(LatLonPoint.class.getClassLoader());
                railwayStationItem.d = source.readString();
                railwayStationItem.e = source.readString();
                // readBooleanArray checks that the stored length equals this array's length and
                // throws when they differ, so exactly two booleans must have been stored. For a
                // stored {true, false}, f becomes true and g false.
                boolean[] flags = new boolean[2];
                source.readBooleanArray(flags);
                railwayStationItem.f = flags[0];
                railwayStationItem.g = flags[1];
                // The trailing float follows the boolean pair, so it cannot be moved ahead of the
                // flags without shifting both.
                railwayStationItem.h = source.readFloat();
                return railwayStationItem;
            case 9:
                // The constructor consumes the leading values; the step list follows them.
                RidePath ridePath = new RidePath(source);
                ridePath.d = new ArrayList<>();
                ridePath.d = source.createTypedArrayList(RideStep.CREATOR);
                return ridePath;
            case 10:
                // Types 10 and 11 share one layout: constructor, RidePath list, then a query read
                // with the RouteSearch$RideRouteQuery loader.
                RideRouteResult rideRouteResult = new RideRouteResult(source);
                rideRouteResult.c = new ArrayList<>();
                rideRouteResult.c = source.createTypedArrayList(RidePath.CREATOR);
                rideRouteResult.d = source.readParcelable(RouteSearch$RideRouteQuery.class
                        .getClassLoader());
                return rideRouteResult;
            case 11:
                RideRouteResultV2 rideRouteResultV2 = new RideRouteResultV2(source);
                rideRouteResultV2.c = new ArrayList<>();
                rideRouteResultV2.c = source.createTypedArrayList(RidePath.CREATOR);
                rideRouteResultV2.d = source.readParcelable(RouteSearch$RideRouteQuery.class
                        .getClassLoader());
                return rideRouteResultV2;
            case 12:
                // Three strings, two floats, a point list and two more strings, in that order.
                RideStep rideStep = new RideStep();
                rideStep.f = new ArrayList<>();
                rideStep.a = source.readString();
                rideStep.b = source.readString();
                rideStep.c = source.readString();
                rideStep.d = source.readFloat();
                rideStep.e = source.readFloat();
                rideStep.f = source.createTypedArrayList(LatLonPoint.CREATOR);
                rideStep.g = source.readString();
                rideStep.h = source.readString();
                return rideStep;
            case 13:
                // p and q are read as single parcelables, which carry a class name, while t is a
                // typed list without per-item names. The writer must use the matching write call
                // for each. s is an int sitting between the point list and the station list.
                RouteBusLineItem routeBusLineItem = new RouteBusLineItem(source);
                routeBusLineItem.r = new ArrayList<>();
                routeBusLineItem.t = new ArrayList<>();
                routeBusLineItem.p = source.readParcelable(BusStationItem.class.getClassLoader());
                routeBusLineItem.q = source.readParcelable(BusStationItem.class.getClassLoader());
                routeBusLineItem.r = source.createTypedArrayList(LatLonPoint.CREATOR);
                routeBusLineItem.s = source.readInt();
                routeBusLineItem.t = source.createTypedArrayList(BusStationItem.CREATOR);
                routeBusLineItem.u = source.readFloat();
                return routeBusLineItem;
            case 14:
                // Only the two points are read here, after the constructor's share of the stream.
                RouteBusWalkItem routeBusWalkItem = new RouteBusWalkItem(source);
                routeBusWalkItem.e = source.readParcelable(LatLonPoint.class.getClassLoader());
                routeBusWalkItem.f = source.readParcelable(LatLonPoint.class.getClassLoader());
                return routeBusWalkItem;
            case 15:
                // Like types 5 and 6, types 15 and 17 rely entirely on the class constructor.
                return new RoutePlanResult(source);
            case 16:
                // After the constructor: string, string, float, string, two single station items,
                // then the station, railway and space lists in that order.
                RouteRailwayItem routeRailwayItem = new RouteRailwayItem(source);
                routeRailwayItem.i = new ArrayList<>();
                routeRailwayItem.j = new ArrayList<>();
                routeRailwayItem.k = new ArrayList<>();
                routeRailwayItem.c = source.readString();
                routeRailwayItem.d = source.readString();
                routeRailwayItem.e = source.readFloat();
                routeRailwayItem.f = source.readString();
                // These two use readParcelable, unlike the station list below, so each one is
                // preceded on the wire by its class name.
                routeRailwayItem.g = source.readParcelable(RailwayStationItem.class.getClassLoader());
                routeRailwayItem.h = source.readParcelable(RailwayStationItem.class.getClassLoader());
                routeRailwayItem.i = source.createTypedArrayList(RailwayStationItem.CREATOR);
                routeRailwayItem.j = source.createTypedArrayList(Railway.CREATOR);
                routeRailwayItem.k = source.createTypedArrayList(RailwaySpace.CREATOR);
                return routeRailwayItem;
            case 17:
                return new RouteResult(source);
            case 18:
                RouteSearch$BusRouteQuery busRouteQuery = new RouteSearch$BusRouteQuery();
                busRouteQuery.f = "base";
                busRouteQuery.a = source.readParcelable(RouteSearch$FromAndTo.class.getClassLoader());
                // e is read before d, so the field order on the wire is a, b, c, e, d, f rather
                // than alphabetical.
                busRouteQuery.b = source.readInt();
                busRouteQuery.c = source.readString();
                busRouteQuery.e = source.readInt();
                busRouteQuery.d = source.readString();
                busRouteQuery.f = source.readString();
                return busRouteQuery;
            case 19:
                RouteSearch$DrivePlanQuery drivePlanQuery = new RouteSearch$DrivePlanQuery();
                // Each of these presets is reassigned by the reads that follow, which run in the
                // order a, b, c, d, e, f, g.
                drivePlanQuery.c = 1;
                drivePlanQuery.d = 0;
                drivePlanQuery.e = 0;
                drivePlanQuery.f = 0;
                drivePlanQuery.g = 48;
                drivePlanQuery.a = source.readParcelable(RouteSearch$FromAndTo.class
                        .getClassLoader());
                drivePlanQuery.b = source.readString();
                drivePlanQuery.c = source.readInt();
                drivePlanQuery.d = source.readInt();
                drivePlanQuery.e = source.readInt();
                drivePlanQuery.f = source.readInt();
                drivePlanQuery.g = source.readInt();
                return drivePlanQuery;
            case 20:
                // This query has the most involved layout: endpoints, an int, a point list, a
                // counted list of point lists, then a string, an int-encoded boolean, an int and
                // two strings.
                RouteSearch$DriveRouteQuery driveRouteQuery = new RouteSearch$DriveRouteQuery();
                driveRouteQuery.f = true;
                driveRouteQuery.g = 0;
                driveRouteQuery.h = null;
                driveRouteQuery.i = "base";
                driveRouteQuery.a = source.readParcelable(RouteSearch$FromAndTo.class
                        .getClassLoader());
                driveRouteQuery.b = source.readInt();
                driveRouteQuery.c = source.createTypedArrayList(LatLonPoint.CREATOR);
                // A count of 0 leaves d null instead of an empty list. For a count of 2, two point
                // lists are read back to back into d. A negative count gives an empty list,
                // because the loop never runs.
                int areaCount = source.readInt();
                if (areaCount == 0) {
                    driveRouteQuery.d = null;
                } else {
                    driveRouteQuery.d = new ArrayList<>();
                }
                for (int i = 0; i < areaCount; i++) {
                    driveRouteQuery.d.add(source.createTypedArrayList(LatLonPoint.CREATOR));
                }
                driveRouteQuery.e = source.readString();
                // Only exactly 1 maps to true; 0, 2 or -1 all give false.
                driveRouteQuery.f = source.readInt() == 1;
                driveRouteQuery.g = source.readInt();
                driveRouteQuery.h = source.readString();
                driveRouteQuery.i = source.readString();
                return driveRouteQuery;
            case 21:
                RouteSearch$FromAndTo fromAndTo = new RouteSearch$FromAndTo();
                // Two points, then four strings; the V2 version at type 28 uses the identical
                // sequence.
                fromAndTo.a = source.readParcelable(LatLonPoint.class.getClassLoader());
                fromAndTo.b = source.readParcelable(LatLonPoint.class.getClassLoader());
                fromAndTo.c = source.readString();
                fromAndTo.d = source.readString();
                fromAndTo.e = source.readString();
                fromAndTo.f = source.readString();
                return fromAndTo;
            case 22:
                RouteSearch$RideRouteQuery rideRouteQuery = new RouteSearch$RideRouteQuery();
                rideRouteQuery.c = "base";
                // Types 22 and 24 share the same three reads: endpoints, an int and a string.
                rideRouteQuery.a = source.readParcelable(RouteSearch$FromAndTo.class
                        .getClassLoader());
                rideRouteQuery.b = source.readInt();
                rideRouteQuery.c = source.readString();
                return rideRouteQuery;
            case 23:
                RouteSearch$TruckRouteQuery truckRouteQuery = new RouteSearch$TruckRouteQuery();
                // Reads: endpoints, two ints, a point list, five floats and a string.
                truckRouteQuery.b = 2;
                truckRouteQuery.j = "base";
                truckRouteQuery.a = source.readParcelable(RouteSearch$FromAndTo.class
                        .getClassLoader());
                truckRouteQuery.b = source.readInt();
                truckRouteQuery.c = source.readInt();
                truckRouteQuery.d = source.createTypedArrayList(LatLonPoint.CREATOR);
                truckRouteQuery.e = source.readFloat();
                truckRouteQuery.f = source.readFloat();
                truckRouteQuery.g = source.readFloat();
                truckRouteQuery.h = source.readFloat();
                truckRouteQuery.i = source.readFloat();
                truckRouteQuery.j = source.readString();
                return truckRouteQuery;
            case 24:
                RouteSearch$WalkRouteQuery walkRouteQuery = new RouteSearch$WalkRouteQuery();
                walkRouteQuery.c = "base";
                walkRouteQuery.a = source.readParcelable(RouteSearch$FromAndTo.class
                        .getClassLoader());
                walkRouteQuery.b = source.readInt();
                walkRouteQuery.c = source.readString();
                return walkRouteQuery;
            case 25:
                // Only the district list is read here, after the constructor's share.
                RouteSearchCity routeSearchCity = new RouteSearchCity(source);
                routeSearchCity.d = new ArrayList<>();
                routeSearchCity.d = source.createTypedArrayList(District.CREATOR);
                return routeSearchCity;
            case 26:
                RouteSearchV2$BusRouteQuery busRouteQueryV2 = new RouteSearchV2$BusRouteQuery();
                // Each preset below is reassigned by a later read.
                busRouteQueryV2.b = 0;
                busRouteQueryV2.g = 0;
                busRouteQueryV2.l = 5;
                busRouteQueryV2.m = 0;
                busRouteQueryV2.n = 4;
                busRouteQueryV2.o = 1;
                busRouteQueryV2.a = source.readParcelable(RouteSearchV2$FromAndTo.class
                        .getClassLoader());
                // The reads run in the non-alphabetical order b, c, g, d, o, h, i, e, f, n, m, l,
                // j, k. The ints among them are b, g, o, n, m and l, so swapping any int read with
                // a string read misreads every later value.
                busRouteQueryV2.b = source.readInt();
                busRouteQueryV2.c = source.readString();
                busRouteQueryV2.g = source.readInt();
                busRouteQueryV2.d = source.readString();
                busRouteQueryV2.o = source.readInt();
                busRouteQueryV2.h = source.readString();
                busRouteQueryV2.i = source.readString();
                busRouteQueryV2.e = source.readString();
                busRouteQueryV2.f = source.readString();
                busRouteQueryV2.n = source.readInt();
                busRouteQueryV2.m = source.readInt();
                busRouteQueryV2.l = source.readInt();
                busRouteQueryV2.j = source.readString();
                busRouteQueryV2.k = source.readString();
                return busRouteQueryV2;
            case 27:
                RouteSearchV2$DriveRouteQuery driveRouteQueryV2 = new RouteSearchV2$DriveRouteQuery();
                // Same layout as type 20, except the final value is read as an int into i rather
                // than as a string.
                driveRouteQueryV2.b = 32;
                driveRouteQueryV2.f = true;
                driveRouteQueryV2.g = 0;
                driveRouteQueryV2.h = null;
                driveRouteQueryV2.i = 1;
                driveRouteQueryV2.a = source.readParcelable(RouteSearchV2$FromAndTo.class
                        .getClassLoader());
                driveRouteQueryV2.b = source.readInt();
                driveRouteQueryV2.c = source.createTypedArrayList(LatLonPoint.CREATOR);
                // Same count rule as type 20: 0 gives a null d, and 3 reads three point lists.
                int areaCountV2 = source.readInt();
                if (areaCountV2 == 0) {
                    driveRouteQueryV2.d = null;
                } else {
                    driveRouteQueryV2.d = new ArrayList<>();
                }
                for (int i = 0; i < areaCountV2; i++) {
                    driveRouteQueryV2.d.add(source.createTypedArrayList(LatLonPoint.CREATOR));
                }
                driveRouteQueryV2.e = source.readString();
                // As in type 20, only a stored 1 gives true.
                driveRouteQueryV2.f = source.readInt() == 1;
                driveRouteQueryV2.g = source.readInt();
                driveRouteQueryV2.h = source.readString();
                driveRouteQueryV2.i = source.readInt();
                return driveRouteQueryV2;
            case 28:
                RouteSearchV2$FromAndTo fromAndToV2 = new RouteSearchV2$FromAndTo();
                fromAndToV2.a = source.readParcelable(LatLonPoint.class.getClassLoader());
                fromAndToV2.b = source.readParcelable(LatLonPoint.class.getClassLoader());
                fromAndToV2.c = source.readString();
                fromAndToV2.d = source.readString();
                fromAndToV2.e = source.readString();
                fromAndToV2.f = source.readString();
                return fromAndToV2;
            default:
                // Reached for 29 and every other index not listed, including negatives; it reads
                // only the endpoints and one int.
                RouteSearchV2$RideRouteQuery rideRouteQueryV2 = new RouteSearchV2$RideRouteQuery();
                rideRouteQueryV2.b = 1;
                // readParcelable builds whatever class name was stored, using the
                // RouteSearch$FromAndTo loader to find it.
                rideRouteQueryV2.a = source.readParcelable(RouteSearch$FromAndTo.class
                        .getClassLoader());
                rideRouteQueryV2.b = source.readInt();
                return rideRouteQueryV2;
        }
    }

    /**
     * Allocates an array for the same index. The default branch again covers every unlisted value,
     * and a negative size throws NegativeArraySizeException when the array is created.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new DriveRoutePlanResult[size];
            case 1:
                return new DriveRouteResult[size];
            case 2:
                return new DriveRouteResultV2[size];
            case 3:
            case 4:
            case 5:
                return null;
            case 6:
                return new Railway[size];
            case 7:
                return new RailwaySpace[size];
            case 8:
                return new RailwayStationItem[size];
            case 9:
                return null;
            case 10:
                return new RideRouteResult[size];
            case 11:
                return new RideRouteResultV2[size];
            case 12:
                return new RideStep[size];
            case 13:
            case 14:
                return null;
            case 15:
                return new RoutePlanResult[size];
            case 16:
                return new RouteRailwayItem[size];
            case 17:
                return new RouteResult[size];
            case 18:
                return new RouteSearch$BusRouteQuery[size];
            case 19:
                return new RouteSearch$DrivePlanQuery[size];
            case 20:
                return new RouteSearch$DriveRouteQuery[size];
            case 21:
                return new RouteSearch$FromAndTo[size];
            case 22:
                return new RouteSearch$RideRouteQuery[size];
            case 23:
                return new RouteSearch$TruckRouteQuery[size];
            case 24:
                return new RouteSearch$WalkRouteQuery[size];
            case 25:
                return null;
            case 26:
                return new RouteSearchV2$BusRouteQuery[size];
            case 27:
                return new RouteSearchV2$DriveRouteQuery[size];
            case 28:
                return new RouteSearchV2$FromAndTo[size];
            default:
                return new RouteSearchV2$RideRouteQuery[size];
        }
    }
}
