/*
 * Exposes the views of a dialog layout under a ConstraintLayout root: two text labels, two
 * editable inputs and a button. inflate builds the tree, and bind finds all five ids before the
 * private constructor stores them. The binding keeps only references, so reading the inputs' text
 * and handling the button are left to callers.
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

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final AppCompatTextView kmStartLabel;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatEditText txtComments;

  @NonNull
  public final AppCompatEditText txtKmStartinput;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private CustomAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStart, @NonNull AppCompatTextView kmStartLabel,
      @NonNull AppCompatTextView titleLabel, @NonNull AppCompatEditText txtComments,
      @NonNull AppCompatEditText txtKmStartinput) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.kmStartLabel = kmStartLabel;
    this.titleLabel = titleLabel;
    this.txtComments = txtComments;
    this.txtKmStartinput = txtKmStartinput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's own root, which bind casts; the
    // parent, if given, only provides layout params until the explicit addView.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookup order is btnStart, kmStartLabel, titleLabel, txtComments, txtKmStartinput; a layout
    // lacking both inputs reports txtComments.
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.kmStartLabel;
      AppCompatTextView kmStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (kmStartLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.txtComments;
      AppCompatEditText txtComments = ViewBindings.findChildViewById(rootView, id);
      if (txtComments == null) {
        break missingId;
      }

      id = R.id.txtKmStartinput;
      AppCompatEditText txtKmStartinput = ViewBindings.findChildViewById(rootView, id);
      if (txtKmStartinput == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even though
      // every child was found.
      return new CustomAlertDialogBinding((ConstraintLayout) rootView, btnStart, kmStartLabel,
          titleLabel, txtComments, txtKmStartinput);
    }
    // The resource name, for example com.galledor.demodriverapp:id/btnStart, replaces the raw
    // integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
