/*
 * Shows places in a RecyclerView, one row per ChatLocationBean with its title and a line built
 * from its distance and address. Position 0 is the selected place: only that row shows the check
 * mark, and getSelected returns it. setPlaces swaps in a new list and redraws every row. A tap on
 * a row hands that row's place to the listener given at construction.
 */
package com.netease.yunxin.kit.locationkit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.map.ChatLocationBean;
import com.netease.yunxin.kit.locationkit.databinding.SearchLocationViewHolderBinding;

import java.util.ArrayList;
import java.util.List;

/** The places found, nearest first; the first one is the chosen place, and a tap picks another. */
public class SearchLocationAdapter extends RecyclerView.Adapter<SearchLocationAdapter.LocationViewHolder> {

  public interface OnLocationSelected {
    void onSelected(ChatLocationBean bean);
  }

  private final OnLocationSelected listener;
  /**
   * Starts empty so that getItemCount and getSelected work before setPlaces. After setPlaces it is
   * the caller's own list, not a copy.
   */
  private List<ChatLocationBean> places = new ArrayList<>();

  public SearchLocationAdapter(OnLocationSelected listener) {
    this.listener = listener;
  }

  void setPlaces(List<ChatLocationBean> places) {
    this.places = places;
    notifyDataSetChanged();
  }

  ChatLocationBean getSelected() {
    // Null when there are no places.
    return places.isEmpty() ? null : places.get(0);
  }

  @Override
  public int getItemCount() {
    return places.size();
  }

  @NonNull
  @Override
  public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new LocationViewHolder(SearchLocationViewHolderBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
    ChatLocationBean place = places.get(position);
    SearchLocationViewHolderBinding binding = holder.binding;
    binding.locationTitle.setText(place.getTitle());
    binding.locationDesc.setText(binding.getRoot().getContext().getString(
        R.string.chat_message_location_distance, place.getDistance(), place.getAddress()));
    // Both branches set the visibility, so a recycled row never keeps an old mark. INVISIBLE
    // rather than GONE keeps every row's layout the same.
    binding.locationSelected.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
    binding.getRoot().setOnClickListener(v -> listener.onSelected(place));
  }

  static class LocationViewHolder extends RecyclerView.ViewHolder {
    final SearchLocationViewHolderBinding binding;

    LocationViewHolder(SearchLocationViewHolderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
