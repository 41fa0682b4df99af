/*
 * Rebuilds objects from a Parcel for many unrelated map, location and search types, using a single
 * Parcelable.Creator whose integer type, fixed at construction, picks the kind of object.
 * createFromParcel switches on type and either hands the parcel to a type's own CREATOR or
 * constructor, or creates an instance, sets field defaults and reads each field in a fixed order.
 * newArray switches on the same value to size a typed array. Any type outside 0 to 28 falls to the
 * last branch of both switches. Parcel values are read sequentially, so each branch's read order
 * must match the order the writer used, or every later field shifts.
 */
package parcel;

import android.app.PendingIntent;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import com.airbnb.lottie.UnboxedEnums;
import com.amap.api.col._3l.ax;
import com.amap.api.fence.DistrictItem;
import com.amap.api.fence.GeoFence;
import com.amap.api.fence.PoiItem;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CircleHoleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MVTTileOverlayOptions;
import com.amap.api.maps.model.PolygonHoleOptions;
import com.amap.api.maps.model.amap3dmodeltile.AMap3DModelTileOverlayOptions;
import com.amap.api.maps.model.particle.ParticleOverlayOptions;
import com.amap.api.maps.offlinemap.City;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.amap.api.maps.offlinemap.Province;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.cloud.CloudImage;
import com.amap.api.services.cloud.CloudItem;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LatLonSharePoint;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.BusinessArea;

import app.map.model.EmptyTileSource;
import app.map.model.TileSource;

import app.support.AppHelper;
import app.support.ModelTileItem;

import location.LocationMode;

import overlay.TileSourceHolder;

import java.util.ArrayList;

/**
 * One instance is needed per type code, and the same code must pick matching branches in both
 * methods, so adding a type means adding a case to each switch.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {

    /**
     * Selects the branch in both methods. It is final, so one creator instance yields only one
     * kind of object.
     */
    public final int type;

    public MultiTypeParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case consumes the values for its type and returns the object; nothing is read after
        // the switch.
        switch (type) {
            case 0:
                return ResultReceiver.CREATOR.createFromParcel(parcel);
            case 1:
                // After the parcel-taking constructor, one further string is read into k.
                ax record = new ax(parcel);
                record.k = "";
                record.k = parcel.readString();
                return record;
            case 2:
                DistrictItem fenceDistrict = new DistrictItem();
                fenceDistrict.a = "";
                fenceDistrict.b = null;
                fenceDistrict.c = null;
                fenceDistrict.d = null;
                fenceDistrict.a = parcel.readString();
                fenceDistrict.b = parcel.readString();
                fenceDistrict.c = parcel.readString();
                // createTypedArrayList reads a length and then that many DPoint entries through
                // DPoint.CREATOR.
                fenceDistrict.d = parcel.createTypedArrayList(DPoint.CREATOR);
                return fenceDistrict;
            case 3:
                // Fields get defaults first and are then overwritten by the reads in the order
                // below; h is assigned only when the list count is non-zero.
                GeoFence geoFence = new GeoFence();
                geoFence.d = null;
                geoFence.e = 0;
                geoFence.f = null;
                geoFence.g = null;
                geoFence.i = 0.0f;
                geoFence.j = -1;
                geoFence.k = 1;
                geoFence.l = 0.0f;
                geoFence.m = 0.0f;
                geoFence.n = null;
                geoFence.o = 0;
                geoFence.p = -1;
                geoFence.q = true;
                geoFence.r = null;
                geoFence.a = parcel.readString();
                geoFence.b = parcel.readString();
                geoFence.c = parcel.readString();
                // Each nested parcelable is read with the class loader of its own class, so the
                // parcel can resolve the stored type.
                geoFence.d = parcel.readParcelable(PendingIntent.class.getClassLoader());
                geoFence.e = parcel.readInt();
                geoFence.f = parcel.readParcelable(PoiItem.class.getClassLoader());
                geoFence.g = parcel.createTypedArrayList(DistrictItem.CREATOR);
                geoFence.i = parcel.readFloat();
                geoFence.j = parcel.readLong();
                geoFence.k = parcel.readInt();
                geoFence.l = parcel.readFloat();
                geoFence.m = parcel.readFloat();
                geoFence.n = parcel.readParcelable(DPoint.class.getClassLoader());
                geoFence.o = parcel.readInt();
                geoFence.p = parcel.readLong();
                // The count gives how many DPoint lists follow. For 2, the loop reads two typed
                // lists and adds both to a fresh h; for 0, it reads none and h is not assigned
                // here.
                int pointListCount = parcel.readInt();
                if (pointListCount != 0) {
                    geoFence.h = new ArrayList();
                    for (int i = 0; i < pointListCount; i++) {
                        geoFence.h.add(parcel.createTypedArrayList(DPoint.CREATOR));
                    }
                }
                // A boolean is stored as one byte, and any non-zero value reads as true.
                geoFence.q = parcel.readByte() != 0;
                geoFence.r = parcel.readParcelable(AMapLocation.class.getClassLoader());
                return geoFence;
            case 4:
                PoiItem fencePoi = new PoiItem();
                fencePoi.a = "";
                fencePoi.b = "";
                fencePoi.c = "";
                fencePoi.d = "";
                fencePoi.e = "";
                fencePoi.f = 0.0d;
                fencePoi.g = 0.0d;
                fencePoi.h = "";
                fencePoi.i = "";
                fencePoi.j = "";
                fencePoi.k = "";
                fencePoi.a = parcel.readString();
                fencePoi.b = parcel.readString();
                fencePoi.c = parcel.readString();
                fencePoi.d = parcel.readString();
                fencePoi.e = parcel.readString();
                // The two doubles sit between the fifth and sixth strings, so their position is
                // part of the format.
                fencePoi.f = parcel.readDouble();
                fencePoi.g = parcel.readDouble();
                fencePoi.h = parcel.readString();
                fencePoi.i = parcel.readString();
                fencePoi.j = parcel.readString();
                fencePoi.k = parcel.readString();
                return fencePoi;
            case 5:
                // The platform Location is read first from the same parcel, and the AMapLocation
                // fields follow it. Int-coded flags such as C, l and A are true for any non-zero
                // value.
                Location location = Location.CREATOR.createFromParcel(parcel);
                AMapLocation aMapLocation = new AMapLocation(location);
                aMapLocation.e = parcel.readString();
                aMapLocation.f = parcel.readString();
                aMapLocation.y = parcel.readString();
                aMapLocation.D = parcel.readString();
                aMapLocation.b = parcel.readString();
                aMapLocation.d = parcel.readString();
                aMapLocation.h = parcel.readString();
                aMapLocation.c = parcel.readString();
                aMapLocation.m = parcel.readInt();
                aMapLocation.n = parcel.readString();
                aMapLocation.E = parcel.readString();
                aMapLocation.C = parcel.readInt() != 0;
                aMapLocation.l = parcel.readInt() != 0;
                aMapLocation.q = parcel.readDouble();
                aMapLocation.o = parcel.readString();
                aMapLocation.p = parcel.readInt();
                aMapLocation.r = parcel.readDouble();
                aMapLocation.A = parcel.readInt() != 0;
                aMapLocation.k = parcel.readString();
                aMapLocation.g = parcel.readString();
                aMapLocation.a = parcel.readString();
                aMapLocation.i = parcel.readString();
                aMapLocation.x = parcel.readInt();
                aMapLocation.z = parcel.readInt();
                aMapLocation.j = parcel.readString();
                aMapLocation.B = parcel.readString();
                aMapLocation.G = parcel.readString();
                aMapLocation.H = parcel.readInt();
                aMapLocation.I = parcel.readInt();
                return aMapLocation;
            case 6:
                // Defaults are set before reading, and the reads replace most of them. r, s and t
                // keep the values set here, and h, z, v and w fall back to fixed values when the
                // stored ordinal is -1.
                AMapLocationClientOption clientOption = new AMapLocationClientOption(0);
                clientOption.a = 2000;
                clientOption.b = 30000;
                clientOption.c = false;
                clientOption.d = true;
                clientOption.e = true;
                clientOption.f = true;
                clientOption.g = true;
                clientOption.h = LocationMode.Hight_Accuracy;
                clientOption.i = false;
                clientOption.j = false;
                clientOption.k = true;
                clientOption.l = true;
                clientOption.m = false;
                clientOption.n = false;
                clientOption.o = true;
                clientOption.p = 30000;
                clientOption.q = 30000;
                clientOption.v = 1;
                clientOption.r = false;
                clientOption.s = 1500;
                clientOption.t = 21600000;
                clientOption.u = 0.0f;
                clientOption.w = 0;
                clientOption.a = parcel.readLong();
                clientOption.b = parcel.readLong();
                clientOption.c = parcel.readByte() != 0;
                clientOption.d = parcel.readByte() != 0;
                clientOption.e = parcel.readByte() != 0;
                clientOption.f = parcel.readByte() != 0;
                clientOption.g = parcel.readByte() != 0;
                int modeOrdinal = parcel.readInt();
                // -1 means no mode and maps to Hight_Accuracy. Any other value indexes
                // LocationMode.values(), so an ordinal outside that range throws
                // ArrayIndexOutOfBoundsException.
                clientOption.h = modeOrdinal != -1 ? LocationMode.values()[modeOrdinal] : LocationMode.Hight_Accuracy;
                clientOption.i = parcel.readByte() != 0;
                clientOption.j = parcel.readByte() != 0;
                clientOption.k = parcel.readByte() != 0;
                clientOption.l = parcel.readByte() != 0;
                clientOption.m = parcel.readByte() != 0;
                clientOption.n = parcel.readByte() != 0;
                clientOption.o = parcel.readByte() != 0;
                clientOption.p = parcel.readLong();
                int zOrdinal = parcel.readInt();
                // z is static, so reading one parcel changes it for every
                // AMapLocationClientOption. -1 maps to 1, and other ordinals index what
                // UnboxedEnums.values(2) returns.
                AMapLocationClientOption.z = zOrdinal == -1 ? 1 : UnboxedEnums.values(2)[zOrdinal];
                int vOrdinal = parcel.readInt();
                // As with z, -1 maps to 1. Otherwise the ordinal indexes the array that UnboxedEnums.values
                // returns.
                clientOption.v = vOrdinal == -1 ? 1 : UnboxedEnums.values(3)[vOrdinal];
                clientOption.u = parcel.readFloat();
                int wOrdinal = parcel.readInt();
                // w falls back to 0, not 1, when the ordinal is -1.
                clientOption.w = wOrdinal == -1 ? 0 : UnboxedEnums.values(3)[wOrdinal];
                // x is also static and is set from a byte, where any non-zero value is true. q,
                // read next, is the last value in this format.
                AMapLocationClientOption.x = parcel.readByte() != 0;
                clientOption.q = parcel.readLong();
                return clientOption;
            case 7:
                DPoint dPoint = new DPoint();
                dPoint.a = 0.0d;
                dPoint.b = 0.0d;
                dPoint.a = parcel.readDouble();
                dPoint.b = parcel.readDouble();
                return dPoint;
            case 8:
                CircleHoleOptions circleHoleOptions = new CircleHoleOptions(3);
                circleHoleOptions.c = null;
                circleHoleOptions.d = 0.0d;
                // The centre comes as a Bundle with keys lat and lng. Bundle.getDouble returns 0.0
                // for a missing key, so an absent coordinate becomes 0.0 rather than failing.
                BaseBundle centerBundle = parcel.readBundle();
                circleHoleOptions.c = new LatLng(centerBundle.getDouble("lat"), centerBundle.getDouble("lng"), true);
                circleHoleOptions.d = parcel.readDouble();
                return circleHoleOptions;
            case 9:
                // The tile source is read first with readValue, which also stores its type, and
                // the three strings follow it.
                TileSource tileSource = (TileSource) parcel.readValue(TileSource.class.getClassLoader());
                MVTTileOverlayOptions mvtOptions = new MVTTileOverlayOptions(3);
                mvtOptions.d = parcel.readString();
                mvtOptions.e = parcel.readString();
                mvtOptions.f = parcel.readString();
                // The name is fixed; a null tile source reads as an empty one.
                mvtOptions.b = "MVTTileOverlayOptions";
                mvtOptions.c = new TileSourceHolder(tileSource != null ? tileSource : new EmptyTileSource());
                return mvtOptions;
            case 10:
                return new PolygonHoleOptions(parcel);
            case 11:
                TileSource modelTileSource = (TileSource) parcel.readValue(TileSource.class.getClassLoader());
                // Both lists are read before the options object exists because they come before
                // the flag and the float in the parcel. They later replace the empty lists set as
                // defaults.
                ArrayList modelItems = parcel.readArrayList(ModelTileItem.class.getClassLoader());
                ArrayList helpers = parcel.readArrayList(AppHelper.class.getClassLoader());
                AMap3DModelTileOverlayOptions modelTileOptions = new AMap3DModelTileOverlayOptions(3);
                modelTileOptions.d = 0.0f;
                modelTileOptions.e = true;
                modelTileOptions.f = new ArrayList();
                modelTileOptions.g = new ArrayList();
                modelTileOptions.b = "AMap3DModelTileOverlayOptions";
                // A null tile source leaves c unset, unlike the MVT case, which substitutes an
                // empty source.
                if (modelTileSource != null) {
                    modelTileOptions.c = new TileSourceHolder(modelTileSource);
                }
                // readBooleanArray needs the array sized to the stored length; here that is one
                // flag, which becomes e.
                boolean[] flags = new boolean[1];
                parcel.readBooleanArray(flags);
                modelTileOptions.e = flags[0];
                modelTileOptions.d = parcel.readFloat();
                modelTileOptions.f = modelItems;
                modelTileOptions.g = helpers;
                return modelTileOptions;
            case 12:
                // Defaults are set first and each is then replaced. c, a BitmapDescriptor, is read
                // before the numeric fields.
                ParticleOverlayOptions particleOverlayOptions = new ParticleOverlayOptions(3);
                particleOverlayOptions.d = 1.0f;
                particleOverlayOptions.e = 100;
                particleOverlayOptions.f = true;
                particleOverlayOptions.g = 5000;
                particleOverlayOptions.h = 5000;
                particleOverlayOptions.i = 32;
                particleOverlayOptions.j = 32;
                particleOverlayOptions.k = true;
                particleOverlayOptions.c = parcel.readParcelable(BitmapDescriptor.class.getClassLoader());
                particleOverlayOptions.d = parcel.readFloat();
                particleOverlayOptions.e = parcel.readInt();
                particleOverlayOptions.f = parcel.readByte() != 0;
                particleOverlayOptions.g = parcel.readLong();
                particleOverlayOptions.h = parcel.readLong();
                particleOverlayOptions.i = parcel.readInt();
                particleOverlayOptions.j = parcel.readInt();
                particleOverlayOptions.k = parcel.readByte() != 0;
                return particleOverlayOptions;
            case 13:
                return new City(parcel);
            case 14:
                return new OfflineMapCity(parcel);
            case 15:
                // After the parcel-taking constructor, f and i get defaults, and then the province
                // fields are read, ending with a typed list of OfflineMapCity entries.
                OfflineMapProvince offlineMapProvince = new OfflineMapProvince(parcel);
                offlineMapProvince.f = 6;
                offlineMapProvince.i = 0;
                offlineMapProvince.e = parcel.readString();
                offlineMapProvince.f = parcel.readInt();
                offlineMapProvince.g = parcel.readLong();
                offlineMapProvince.h = parcel.readString();
                offlineMapProvince.i = parcel.readInt();
                offlineMapProvince.j = parcel.createTypedArrayList(OfflineMapCity.CREATOR);
                return offlineMapProvince;
            case 16:
                return new Province(parcel);
            case 17:
                return new com.amap.api.services.busline.BusLineItem(parcel);
            case 18:
                BusStationItem busStationItem = new BusStationItem();
                busStationItem.f = new ArrayList();
                busStationItem.b = parcel.readString();
                busStationItem.a = parcel.readString();
                // c is read with readValue, so the writer must have used writeValue. The bus lines
                // come as a plain list resolved with BusLineItem's class loader.
                busStationItem.c = (LatLonPoint) parcel.readValue(LatLonPoint.class.getClassLoader());
                busStationItem.d = parcel.readString();
                busStationItem.e = parcel.readString();
                busStationItem.f = parcel.readArrayList(BusLineItem.class.getClassLoader());
                return busStationItem;
            case 19:
                CloudImage cloudImage = new CloudImage();
                cloudImage.a = parcel.readString();
                cloudImage.b = parcel.readString();
                cloudImage.c = parcel.readString();
                return cloudImage;
            case 20:
                return new CloudItem(parcel);
            case 21:
                return new CloudItemDetail(parcel);
            case 22:
                return new LatLonPoint(parcel);
            case 23:
                // One string for c is read right after the parcel-taking constructor.
                LatLonSharePoint sharePoint = new LatLonSharePoint(parcel);
                sharePoint.c = parcel.readString();
                return sharePoint;
            case 24:
                return new com.amap.api.services.core.PoiItem(parcel);
            case 25:
                return new com.amap.api.services.core.PoiItem(parcel);
            case 26:
                com.amap.api.services.district.DistrictItem districtItem = new com.amap.api.services.district.DistrictItem();
                districtItem.f = new ArrayList();
                districtItem.g = new String[0];
                districtItem.a = parcel.readString();
                districtItem.b = parcel.readString();
                districtItem.c = parcel.readString();
                districtItem.d = parcel.readParcelable(LatLonPoint.class.getClassLoader());
                districtItem.e = parcel.readString();
                districtItem.f = parcel.createTypedArrayList(com.amap.api.services.district.DistrictItem.CREATOR);
                // The array length is stored first and the array is sized to it, since
                // readStringArray needs a matching length. For a count of 3, the next three
                // strings fill g; a negative count throws NegativeArraySizeException.
                int stringCount = parcel.readInt();
                districtItem.g = new String[stringCount];
                parcel.readStringArray(districtItem.g);
                return districtItem;
            case 27:
                DistrictSearchQuery districtQuery = new DistrictSearchQuery();
                districtQuery.c = parcel.readString();
                districtQuery.d = parcel.readString();
                districtQuery.a = parcel.readInt();
                districtQuery.b = parcel.readInt();
                // Only a byte of exactly 1 counts as true here, so a stored 2 reads as false,
                // unlike the != 0 checks in other cases.
                districtQuery.e = parcel.readByte() == 1;
                districtQuery.g = parcel.readByte() == 1;
                districtQuery.f = parcel.readByte() == 1;
                districtQuery.h = parcel.readInt();
                return districtQuery;
            case 28:
                AoiItem aoiItem = new AoiItem();
                aoiItem.a = parcel.readString();
                aoiItem.b = parcel.readString();
                aoiItem.c = parcel.readString();
                aoiItem.d = parcel.readParcelable(LatLonPoint.class.getClassLoader());
                aoiItem.e = parcel.readFloat();
                return aoiItem;
            default:
                // Any type value not matched above, including negatives and anything above 28,
                // yields a BusinessArea.
                BusinessArea businessArea = new BusinessArea();
                businessArea.a = parcel.readParcelable(LatLonPoint.class.getClassLoader());
                businessArea.b = parcel.readString();
                return businessArea;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Mirrors the switch in createFromParcel, giving for most types an array of the class that
        // branch builds. size goes straight to the allocation, so a negative size throws
        // NegativeArraySizeException.
        switch (type) {
            case 0:
                return new ResultReceiver[size];
            case 1:
                return new ax[size];
            case 2:
                return new DistrictItem[size];
            case 3:
                return new GeoFence[size];
            case 4:
                return new PoiItem[size];
            case 5:
                return new AMapLocation[size];
            case 6:
                return new AMapLocationClientOption[size];
            case 7:
                return new DPoint[size];
            case 8:
                return new CircleHoleOptions[size];
            case 9:
                return new MVTTileOverlayOptions[size];
            case 10:
                return new PolygonHoleOptions[size];
            case 11:
                return new AMap3DModelTileOverlayOptions[size];
            case 12:
                return new ParticleOverlayOptions[size];
            case 13:
                return new City[size];
            case 14:
                return new OfflineMapCity[size];
            case 15:
                return new OfflineMapProvince[size];
            case 16:
                return new Province[size];
            case 17:
            case 18:
                return null;
            case 19:
                return new CloudImage[size];
            case 20:
                return new CloudItem[size];
            case 21:
                return new CloudItemDetail[size];
            case 22:
                return new LatLonPoint[size];
            case 23:
                return new LatLonSharePoint[size];
            case 24:
                return new com.amap.api.services.core.PoiItem[size];
            case 25:
                return new com.amap.api.services.core.PoiItem[size];
            case 26:
                return new com.amap.api.services.district.DistrictItem[size];
            case 27:
                return new DistrictSearchQuery[size];
            case 28:
                return new AoiItem[size];
            default:
                // Matches the BusinessArea fallback in createFromParcel for any unlisted type.
                return new BusinessArea[size];
        }
    }
}
