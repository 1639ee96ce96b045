/*
 * Wraps the completed-trip card layout in an object with one field per named view: a route area, a
 * nested card, km labels for start, stop and cancel, and text views for those km values, comments,
 * status and title. It has no buttons or editable fields, and every field is a text or container
 * view. inflate builds the tree and calls bind, and bind can also take a root inflated elsewhere.
 * bind finds the twelve children in a fixed order and stops at the first absent one, so any
 * returned object has all fields set.
 */
package com.galledor.demodriverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galledor.demodriverapp.R;

public final class CustomCurrentDayTriplistCompletedBinding implements ViewBinding {
  /**
   * Root card, reachable only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout boardingLayoutRoute;

  @NonNull
  public final CardView cardviewType;

  @NonNull
  public final AppCompatTextView kmCancelLabel;

  @NonNull
  public final AppCompatTextView kmStartLabel;

  @NonNull
  public final AppCompatTextView kmStopLabel;

  /**
   * Counterparts of the km labels, declared as AppCompatTextView so they show text rather than
   * take input.
   */
  @NonNull
  public final AppCompatTextView txtCancelKmDisplay;

  @NonNull
  public final AppCompatTextView txtCommentsDisplay;

  @NonNull
  public final AppCompatTextView txtStartCommentsDisplay;

  @NonNull
  public final AppCompatTextView txtStartKmDisplay;

  @NonNull
  public final AppCompatTextView txtStatusDisplay;

  @NonNull
  public final AppCompatTextView txtStopKmDisplay;

  @NonNull
  public final AppCompatTextView txtTitleLabel;

  /**
   * Parameter order must match the call in bind; most parameters are AppCompatTextView, so a
   * swapped pair would compile and bind the wrong views.
   */
  private CustomCurrentDayTriplistCompletedBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout boardingLayoutRoute, @NonNull CardView cardviewType,
      @NonNull AppCompatTextView kmCancelLabel, @NonNull AppCompatTextView kmStartLabel,
      @NonNull AppCompatTextView kmStopLabel, @NonNull AppCompatTextView txtCancelKmDisplay,
      @NonNull AppCompatTextView txtCommentsDisplay,
      @NonNull AppCompatTextView txtStartCommentsDisplay,
      @NonNull AppCompatTextView txtStartKmDisplay, @NonNull AppCompatTextView txtStatusDisplay,
      @NonNull AppCompatTextView txtStopKmDisplay, @NonNull AppCompatTextView txtTitleLabel) {
    this.rootView = rootView;
    this.boardingLayoutRoute = boardingLayoutRoute;
    this.cardviewType = cardviewType;
    this.kmCancelLabel = kmCancelLabel;
    this.kmStartLabel = kmStartLabel;
    this.kmStopLabel = kmStopLabel;
    this.txtCancelKmDisplay = txtCancelKmDisplay;
    this.txtCommentsDisplay = txtCommentsDisplay;
    this.txtStartCommentsDisplay = txtStartCommentsDisplay;
    this.txtStartKmDisplay = txtStartKmDisplay;
    this.txtStatusDisplay = txtStatusDisplay;
    this.txtStopKmDisplay = txtStopKmDisplay;
    this.txtTitleLabel = txtTitleLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCurrentDayTriplistCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCurrentDayTriplistCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card rather than the parent, which bind needs; parent still
    // drives the layout parameters, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_current_day_triplist_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCurrentDayTriplistCompletedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    // findChildViewById searches beneath the root, not the root itself, and a null result breaks
    // out to the throw; lookups follow alphabetical ID order.
    missingId: {
      id = R.id.boardingLayoutRoute;
      ConstraintLayout boardingLayoutRoute = ViewBindings.findChildViewById(rootView, id);
      if (boardingLayoutRoute == null) {
        break missingId;
      }

      id = R.id.cardviewType;
      CardView cardviewType = ViewBindings.findChildViewById(rootView, id);
      if (cardviewType == null) {
        break missingId;
      }

      id = R.id.kmCancelLabel;
      AppCompatTextView kmCancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (kmCancelLabel == null) {
        break missingId;
      }

      id = R.id.kmStartLabel;
      AppCompatTextView kmStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (kmStartLabel == null) {
        break missingId;
      }

      id = R.id.kmStopLabel;
      AppCompatTextView kmStopLabel = ViewBindings.findChildViewById(rootView, id);
      if (kmStopLabel == null) {
        break missingId;
      }

      id = R.id.txtCancelKmDisplay;
      AppCompatTextView txtCancelKmDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelKmDisplay == null) {
        break missingId;
      }

      id = R.id.txtCommentsDisplay;
      AppCompatTextView txtCommentsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentsDisplay == null) {
        break missingId;
      }

      id = R.id.txtStartCommentsDisplay;
      AppCompatTextView txtStartCommentsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtStartCommentsDisplay == null) {
        break missingId;
      }

      id = R.id.txtStartKmDisplay;
      AppCompatTextView txtStartKmDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtStartKmDisplay == null) {
        break missingId;
      }

      id = R.id.txtStatusDisplay;
      AppCompatTextView txtStatusDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusDisplay == null) {
        break missingId;
      }

      id = R.id.txtStopKmDisplay;
      AppCompatTextView txtStopKmDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtStopKmDisplay == null) {
        break missingId;
      }

      id = R.id.txtTitleLabel;
      AppCompatTextView txtTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLabel == null) {
        break missingId;
      }

      // The layout's root must be a CardView, or this cast throws ClassCastException.
      return new CustomCurrentDayTriplistCompletedBinding((CardView) rootView, boardingLayoutRoute,
          cardviewType, kmCancelLabel, kmStartLabel, kmStopLabel, txtCancelKmDisplay,
          txtCommentsDisplay, txtStartCommentsDisplay, txtStartKmDisplay, txtStatusDisplay,
          txtStopKmDisplay, txtTitleLabel);
    }
    // Gives a name in the form "com.galledor.demodriverapp:id/txtStopKmDisplay" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via a break; if only txtCancelKmDisplay is absent, the first five lookups
    // succeed and id still holds R.id.txtCancelKmDisplay when the name is resolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
