/*
 * Binds the previous-trip list screen: a FrameLayout root with a RecyclerView and a no-data text
 * view, both required. inflate builds the view tree and hands its root to bind. bind either
 * returns a binding whose final fields hold the found views, or throws NullPointerException naming
 * the first missing id. Callers then read the fields instead of calling findViewById themselves.
 */
package com.galledor.demodriverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galledor.demodriverapp.R;

public final class FragmentPreviousTripListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView RecyclerViewPreviousTripList;

  @NonNull
  public final AppCompatTextView txtvwNoData;

  private FragmentPreviousTripListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView RecyclerViewPreviousTripList, @NonNull AppCompatTextView txtvwNoData) {
    this.rootView = rootView;
    this.RecyclerViewPreviousTripList = RecyclerViewPreviousTripList;
    this.txtvwNoData = txtvwNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousTripListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching happens separately below, which
    // keeps root pointing at the inflated FrameLayout for bind.
    View root = inflater.inflate(R.layout.fragment_previous_trip_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousTripListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, RecyclerView then text view. The break leaves id on whichever
    // was missing first.
    missingId: {
      id = R.id.RecyclerViewPreviousTripList;
      RecyclerView RecyclerViewPreviousTripList = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewPreviousTripList == null) {
        break missingId;
      }

      id = R.id.txtvwNoData;
      AppCompatTextView txtvwNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtvwNoData == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after both lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new FragmentPreviousTripListBinding((FrameLayout) rootView,
          RecyclerViewPreviousTripList, txtvwNoData);
    }
    // getResourceName resolves the stored id against the root's resources to give a readable id
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
