/*
 * Wraps the cancel/stop trip popup layout in an object with one field per view: a ConstraintLayout
 * holding cancel and OK buttons, an editable comments field and a trip-type label. inflate feeds
 * its root to bind, which finds the four children in order and throws on the first missing one, so
 * any returned object has all fields set.
 */
package com.galledor.demodriverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galledor.demodriverapp.R;
import com.google.android.material.button.MaterialButton;

public final class CustomPopupCancelStopTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final AppCompatEditText txtComments;

  @NonNull
  public final AppCompatTextView txtTripTypeLabel;

  /**
   * Private so every instance comes from bind, after all four lookups have succeeded.
   */
  private CustomPopupCancelStopTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk,
      @NonNull AppCompatEditText txtComments, @NonNull AppCompatTextView txtTripTypeLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.txtComments = txtComments;
    this.txtTripTypeLabel = txtTripTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupCancelStopTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupCancelStopTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the popup's own root, which bind needs; a given parent still
    // supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_popup_cancel_stop_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupCancelStopTripBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtComments;
      AppCompatEditText txtComments = ViewBindings.findChildViewById(rootView, id);
      if (txtComments == null) {
        break missingId;
      }

      id = R.id.txtTripTypeLabel;
      AppCompatTextView txtTripTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTripTypeLabel == null) {
        break missingId;
      }

      // Unlike the card bindings, this root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new CustomPopupCancelStopTripBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          txtComments, txtTripTypeLabel);
    }
    // Gives a name in the form "com.galledor.demodriverapp:id/btnOk" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If btnOk and txtComments are both missing, btnOk is checked first, so only it is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
