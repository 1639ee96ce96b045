/*
 * Wraps one inflated previous-trip list item so callers reach its card root and eight child views
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind. bind looks
 * each required child up by id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. The fields are final, so a binding keeps the view references it
 * found at bind time.
 */
package com.galledor.demodriverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galledor.demodriverapp.R;
import com.google.android.material.divider.MaterialDivider;

public final class CustomPreviousTripListitemBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the passed view to it. A layout whose root is another
   * type passes every child lookup and then fails that cast with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialDivider Divider;

  @NonNull
  public final AppCompatImageView imgClock;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatTextView txtDateNum;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final AppCompatTextView txtMonth;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTripName;

  /**
   * Private, so instances come only from bind, after every child has been checked to be non-null.
   */
  private CustomPreviousTripListitemBinding(@NonNull CardView rootView,
      @NonNull MaterialDivider Divider, @NonNull AppCompatImageView imgClock,
      @NonNull AppCompatImageView imgLocation, @NonNull AppCompatTextView txtDateNum,
      @NonNull AppCompatTextView txtLocation, @NonNull AppCompatTextView txtMonth,
      @NonNull AppCompatTextView txtTime, @NonNull AppCompatTextView txtTripName) {
    this.rootView = rootView;
    this.Divider = Divider;
    this.imgClock = imgClock;
    this.imgLocation = imgLocation;
    this.txtDateNum = txtDateNum;
    this.txtLocation = txtLocation;
    this.txtMonth = txtMonth;
    this.txtTime = txtTime;
    this.txtTripName = txtTripName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPreviousTripListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    // Callers placing the item inside a list should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPreviousTripListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand afterwards. Passing parent still lets its
    // layout params apply, and root stays the item's own root rather than the parent that
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.custom_previous_trip_listitem, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite the Nullable annotation, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPreviousTripListitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that was not
    // found. For example, a layout without txtTime exits here with id set to R.id.txtTime, and the
    // earlier lookups stay unused.
    missingId: {
      id = R.id.Divider;
      MaterialDivider Divider = ViewBindings.findChildViewById(rootView, id);
      if (Divider == null) {
        break missingId;
      }

      id = R.id.imgClock;
      AppCompatImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.txtDateNum;
      AppCompatTextView txtDateNum = ViewBindings.findChildViewById(rootView, id);
      if (txtDateNum == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      AppCompatTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      AppCompatTextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtTime;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTripName;
      AppCompatTextView txtTripName = ViewBindings.findChildViewById(rootView, id);
      if (txtTripName == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups have succeeded.
      return new CustomPreviousTripListitemBinding((CardView) rootView, Divider, imgClock,
          imgLocation, txtDateNum, txtLocation, txtMonth, txtTime, txtTripName);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // "package:id/name" string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
