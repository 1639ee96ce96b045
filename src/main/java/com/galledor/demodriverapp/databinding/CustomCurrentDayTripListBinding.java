/*
 * Wraps the current-day trip card layout in an object with one field per named view: a route area,
 * cancel and stop buttons, start, stop and cancel km labels with matching text inputs, and several
 * display text views. inflate builds the view tree and passes its root to bind, and bind can also
 * be given a root inflated elsewhere. bind looks up fifteen children in a fixed order and fails on
 * the first missing one. Otherwise it hands them all to the private constructor, so every public
 * field is non-null for the object's whole life.
 */
package com.galledor.demodriverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galledor.demodriverapp.R;
import com.google.android.material.button.MaterialButton;

public final class CustomCurrentDayTripListBinding implements ViewBinding {
  /**
   * Root of the whole card, exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout boardingLayoutRoute;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnStop;

  /**
   * A second CardView inside the root card, found by its own ID.
   */
  @NonNull
  public final CardView cardviewType;

  @NonNull
  public final AppCompatTextView kmCancelLabel;

  @NonNull
  public final AppCompatTextView kmStartLabel;

  @NonNull
  public final AppCompatTextView kmStopLabel;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final AppCompatTextView txtCommentsDisplay;

  /**
   * These three are AppCompatEditText, so unlike the label and display fields they accept typed
   * text.
   */
  @NonNull
  public final AppCompatEditText txtKmCancelinput;

  @NonNull
  public final AppCompatEditText txtKmStartinput;

  @NonNull
  public final AppCompatEditText txtKmStopinput;

  @NonNull
  public final AppCompatTextView txtStartCommentsDisplay;

  @NonNull
  public final AppCompatTextView txtStatusDisplay;

  @NonNull
  public final AppCompatTextView txtTitleLabel;

  /**
   * The argument order must match the call in bind, since many parameters share a type and a
   * swapped pair would still compile.
   */
  private CustomCurrentDayTripListBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout boardingLayoutRoute, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnStop, @NonNull CardView cardviewType,
      @NonNull AppCompatTextView kmCancelLabel, @NonNull AppCompatTextView kmStartLabel,
      @NonNull AppCompatTextView kmStopLabel, @NonNull LinearLayout linearlayout,
      @NonNull AppCompatTextView txtCommentsDisplay, @NonNull AppCompatEditText txtKmCancelinput,
      @NonNull AppCompatEditText txtKmStartinput, @NonNull AppCompatEditText txtKmStopinput,
      @NonNull AppCompatTextView txtStartCommentsDisplay, @NonNull AppCompatTextView txtStatusDisplay,
      @NonNull AppCompatTextView txtTitleLabel) {
    this.rootView = rootView;
    this.boardingLayoutRoute = boardingLayoutRoute;
    this.btnCancel = btnCancel;
    this.btnStop = btnStop;
    this.cardviewType = cardviewType;
    this.kmCancelLabel = kmCancelLabel;
    this.kmStartLabel = kmStartLabel;
    this.kmStopLabel = kmStopLabel;
    this.linearlayout = linearlayout;
    this.txtCommentsDisplay = txtCommentsDisplay;
    this.txtKmCancelinput = txtKmCancelinput;
    this.txtKmStartinput = txtKmStartinput;
    this.txtKmStopinput = txtKmStopinput;
    this.txtStartCommentsDisplay = txtStartCommentsDisplay;
    this.txtStatusDisplay = txtStatusDisplay;
    this.txtTitleLabel = txtTitleLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCurrentDayTripListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the card unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCurrentDayTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the card itself rather than the
    // parent, which bind needs; the parent still shapes the layout parameters. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_current_day_trip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCurrentDayTripListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    // Lookups run in alphabetical order of the ID names, and that order decides which ID is
    // reported when several views are missing.
    missingId: {
      id = R.id.boardingLayoutRoute;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID, which is what triggers each break.
      ConstraintLayout boardingLayoutRoute = ViewBindings.findChildViewById(rootView, id);
      if (boardingLayoutRoute == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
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

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.txtCommentsDisplay;
      AppCompatTextView txtCommentsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentsDisplay == null) {
        break missingId;
      }

      id = R.id.txtKmCancelinput;
      AppCompatEditText txtKmCancelinput = ViewBindings.findChildViewById(rootView, id);
      if (txtKmCancelinput == null) {
        break missingId;
      }

      id = R.id.txtKmStartinput;
      AppCompatEditText txtKmStartinput = ViewBindings.findChildViewById(rootView, id);
      if (txtKmStartinput == null) {
        break missingId;
      }

      id = R.id.txtKmStopinput;
      AppCompatEditText txtKmStopinput = ViewBindings.findChildViewById(rootView, id);
      if (txtKmStopinput == null) {
        break missingId;
      }

      id = R.id.txtStartCommentsDisplay;
      AppCompatTextView txtStartCommentsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtStartCommentsDisplay == null) {
        break missingId;
      }

      id = R.id.txtStatusDisplay;
      AppCompatTextView txtStatusDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusDisplay == null) {
        break missingId;
      }

      id = R.id.txtTitleLabel;
      AppCompatTextView txtTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLabel == null) {
        break missingId;
      }

      // The layout's root must be a CardView, or this cast throws ClassCastException.
      return new CustomCurrentDayTripListBinding((CardView) rootView, boardingLayoutRoute, btnCancel,
          btnStop, cardviewType, kmCancelLabel, kmStartLabel, kmStopLabel, linearlayout,
          txtCommentsDisplay, txtKmCancelinput, txtKmStartinput, txtKmStopinput,
          txtStartCommentsDisplay, txtStatusDisplay, txtTitleLabel);
    }
    // Gives a name in the form "com.galledor.demodriverapp:id/btnStop" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; if both btnStop and txtTitleLabel are missing, btnStop is
    // looked up first, so the message names btnStop alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
