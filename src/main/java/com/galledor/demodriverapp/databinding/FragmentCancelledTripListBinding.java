/*
 * Binds the cancelled-trip list screen: a FrameLayout root holding a RecyclerView and a no-data
 * text view, exposed as typed final fields. Both inflate overloads pass the new root to bind. bind
 * looks up the RecyclerView first and then the text view, and throws NullPointerException with the
 * resource name of the first one that is missing.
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

public final class FragmentCancelledTripListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView RecyclerViewPreviousTripList;

  @NonNull
  public final AppCompatTextView txtvwNoData;

  private FragmentCancelledTripListBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCancelledTripListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelledTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the returned root is this layout's
    // FrameLayout. Passing parent still lets its layout params be applied.
    View root = inflater.inflate(R.layout.fragment_cancelled_trip_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelledTripListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup so that a break reports the right view. If both views are
    // absent, only the RecyclerView's id is reported.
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

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is another
      // type, even though both children were found.
      return new FragmentCancelledTripListBinding((FrameLayout) rootView,
          RecyclerViewPreviousTripList, txtvwNoData);
    }
    // Only a break reaches this point. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
