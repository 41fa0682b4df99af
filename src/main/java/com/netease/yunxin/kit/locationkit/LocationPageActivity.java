/*
 * Runs the location page in one of two modes, chosen by whether the starting intent carries a
 * place. With a place, it shows that place and offers navigation to it. Without one, it builds the
 * search list, makes the map list places around its centre on every move, and asks for
 * fine-location permission so the map can move to one GPS fix. The page map, the search watcher
 * and the layout helper call back into the package-private methods onCentreChanged, showPlaces and
 * select. Clicks arrive through LocationClickListener, which is given a number per action.
 */
package com.netease.yunxin.kit.locationkit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.yunxin.kit.chatkit.map.ChatLocationBean;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.locationkit.databinding.ActivityLocationBinding;

import java.util.List;

/**
 * Picks a place to send: the map starts at the device location and lists the places around its
 * centre; a search finds places by name. The chosen place goes back in the result as
 * {@link #KEY_LOCATION}. Started with a place in {@link #KEY_LOCATION}, the page shows that place.
 */
public class LocationPageActivity extends BaseActivity {
  public static final String KEY_LOCATION = "location";
  /**
   * onRequestPermissionsResult reads only the first grant result and does not compare the request
   * code with this value.
   */
  private static final int REQUEST_LOCATION = 1;

  ActivityLocationBinding binding;
  PageMapImpl pageMap;
  private LocationPageLayoutHelper layoutHelper;
  private SearchLocationAdapter adapter;
  /**
   * Set only when the page was started with a place; it stays null in picking mode.
   */
  private ChatLocationBean shownPlace;
  /**
   * The last GPS fix; it stays null until the fix arrives, which onCentreChanged and
   * onMyLocationClick both check.
   */
  private Location myLocation;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityLocationBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    layoutHelper = new LocationPageLayoutHelper(binding);
    pageMap = new PageMapImpl(this);
    // The map view is built by the wrapper inside PageMapImpl; here it is only placed in the
    // container.
    binding.mapViewContainer.addView(pageMap.holder.chatMapWrapper.mapView);
    // Cancel and the detail back button are given the same number, so they take the same action.
    binding.mapViewCancel.setOnClickListener(new LocationClickListener(this, 0));
    binding.mapDetailBack.setOnClickListener(new LocationClickListener(this, 0));
    binding.mapViewSend.setOnClickListener(new LocationClickListener(this, 1));
    binding.locationButton.setOnClickListener(new LocationClickListener(this, 2));
    binding.locationSearchCancel.setOnClickListener(new LocationClickListener(this, 3));
    binding.mapDetailNavigation.setOnClickListener(new LocationClickListener(this, 4));
    shownPlace = (ChatLocationBean) getIntent().getSerializableExtra(KEY_LOCATION);
    // Detail mode returns here, before the adapter, the search watcher, centre following and the
    // permission request are set up, so these stay absent for the life of this page.
    if (shownPlace != null) {
      layoutHelper.showDetail(shownPlace);
      pageMap.holder.chatMapWrapper.moveTo(shownPlace.getLat(), shownPlace.getLng());
      return;
    }
    LocationSearchWatcher searchWatcher = new LocationSearchWatcher(this);
    // One watcher both schedules searches as the user types and, through LocationCallbackAdapter,
    // receives the place picked from the list.
    adapter = new SearchLocationAdapter(new LocationCallbackAdapter(searchWatcher));
    binding.locationSearchList.setLayoutManager(new LinearLayoutManager(this));
    binding.locationSearchList.setAdapter(adapter);
    binding.locationSearch.addTextChangedListener(searchWatcher);
    // Following starts before any fix arrives, so from here on every centre change lists the
    // places nearby.
    pageMap.followCentre();
    // With the permission already granted, the fix is requested at once; otherwise the system
    // dialog's answer arrives in onRequestPermissionsResult.
    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      locate();
    } else {
      requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first result is read, which belongs to the one permission requested; an empty
    // array, as when the request is interrupted, counts as a denial and shows the unknown-location
    // state.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      locate();
    } else {
      layoutHelper.showUnknownLocation();
    }
  }

  /** One fix from the device; the map then goes there. */
  private void locate() {
    LocationManager locationManager = getSystemService(LocationManager.class);
    // With GPS off no fix can come, so the page shows the unknown-location state at once instead
    // of waiting.
    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      layoutHelper.showUnknownLocation();
      return;
    }
    // Only one fix is requested. The null looper makes it arrive on the calling thread's looper,
    // here the main thread, so the listener can move the camera and change views.
    locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, location -> {
      myLocation = location;
      moveToMyLocation();
    }, null);
  }

  private void moveToMyLocation() {
    // myLocation is read without a null check, so this must run only after a fix has arrived, as
    // the GPS listener and onMyLocationClick ensure.
    pageMap.holder.chatMapWrapper.moveTo(myLocation.getLatitude(), myLocation.getLongitude());
  }

  /** The button shows whether the map centre is the device location. */
  void onCentreChanged(double lat, double lng) {
    // The comparison is exact: with a fix at 30.0 and a centre reported as 30.0000001, the button
    // shows the go-to icon, and it shows the in-place icon only when both coordinates match
    // exactly.
    boolean atMyLocation = myLocation != null && myLocation.getLatitude() == lat
        && myLocation.getLongitude() == lng;
    binding.locationButton.setImageResource(
        atMyLocation ? R.drawable.ic_my_location_in : R.drawable.ic_my_location_to);
  }

  void showPlaces(List<ChatLocationBean> places) {
    // The adapter takes the new list first; the layout helper then shows the empty message only
    // when there are no places, and scrolls the list back to its top.
    adapter.setPlaces(places);
    layoutHelper.showPlaces(places.isEmpty());
  }

  /** The map goes to the place picked, which then heads the places around it. */
  void select(ChatLocationBean place) {
    // Only the camera moves here; the new list comes from the nearby search that PageMapImpl
    // starts when the centre changes.
    pageMap.holder.chatMapWrapper.moveTo(place.getLat(), place.getLng());
  }

  static void onCloseClick(LocationPageActivity activity, View view) {
    activity.finish();
  }

  /** Sends the chosen place back to the caller. */
  static void onSendClick(LocationPageActivity activity, View view) {
    ChatLocationBean place = activity.adapter.getSelected();
    // With nothing picked in the list, the click is ignored and the page stays open.
    if (place == null) {
      return;
    }
    // The place goes back under KEY_LOCATION, the key the page also reads a place to show from;
    // ChatLocationBean is Serializable, as its cast in onCreate shows.
    activity.setResult(RESULT_OK, new Intent().putExtra(KEY_LOCATION, place));
    activity.finish();
  }

  static void onMyLocationClick(LocationPageActivity activity, View view) {
    // Before the first fix arrives, the button does nothing.
    if (activity.myLocation != null) {
      activity.moveToMyLocation();
    }
  }

  /** Leaves the search: the places around the map centre come back. */
  static void onSearchCancelClick(LocationPageActivity activity, View view) {
    // Clearing the text fires the watcher just as typing does, so after its delay an empty keyword
    // searches the places nearby again.
    activity.binding.locationSearch.setText("");
    activity.binding.locationSearch.clearFocus();
  }

  /** Navigation to the shown place, in a map app. */
  static void onNavigationClick(LocationPageActivity activity, View view) {
    // shownPlace is set only in detail mode, so this action is meant for that mode.
    ChatLocationBean place = activity.shownPlace;
    // A geo URI made of the point, then a query for the same point with the title in brackets as
    // its label; only the free-text title is encoded. For example, lat 30.5, lng 120.1 and the
    // title A B give geo:30.5,120.1?q=30.5,120.1(A%20B).
    Uri uri = Uri.parse("geo:" + place.getLat() + "," + place.getLng() + "?q=" + place.getLat()
        + "," + place.getLng() + "(" + Uri.encode(place.getTitle()) + ")");
    // If no installed app handles geo URIs, startActivity throws ActivityNotFoundException.
    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }
}
