/*
 * Wraps the cancel-trip list item layout, a CardView with a clock image and four text views, in an
 * object whose fields point straight at those views. Both inflate overloads end in bind, which
 * looks up every child by ID and builds the object only if all are present, so reading a field
 * later does no searching.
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

public final class CustomCancelTripListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgClock;

  @NonNull
  public final AppCompatTextView txtStartComments;

  @NonNull
  public final AppCompatTextView txtStopComments;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTripName;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private CustomCancelTripListItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgClock, @NonNull AppCompatTextView txtStartComments,
      @NonNull AppCompatTextView txtStopComments, @NonNull AppCompatTextView txtTime,
      @NonNull AppCompatTextView txtTripName) {
    this.rootView = rootView;
    this.imgClock = imgClock;
    this.txtStartComments = txtStartComments;
    this.txtStopComments = txtStopComments;
    this.txtTime = txtTime;
    this.txtTripName = txtTripName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCancelTripListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCancelTripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs, while
    // a given parent still supplies matching layout parameters; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_cancel_trip_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCancelTripListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgClock;
      AppCompatImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.txtStartComments;
      AppCompatTextView txtStartComments = ViewBindings.findChildViewById(rootView, id);
      if (txtStartComments == null) {
        break missingId;
      }

      id = R.id.txtStopComments;
      AppCompatTextView txtStopComments = ViewBindings.findChildViewById(rootView, id);
      if (txtStopComments == null) {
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

      // Requires the layout's root to be a CardView, otherwise this cast throws
      // ClassCastException.
      return new CustomCancelTripListItemBinding((CardView) rootView, imgClock, txtStartComments,
          txtStopComments, txtTime, txtTripName);
    }
    // Gives a name in the form "com.galledor.demodriverapp:id/txtTime" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id names the first absent view in lookup order; if just txtTime
    // is missing, the three earlier views were found and the message ends in id/txtTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
