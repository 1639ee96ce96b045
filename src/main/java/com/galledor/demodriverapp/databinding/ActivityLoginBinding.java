/*
 * Holds the login screen's views behind final fields under a ConstraintLayout root: an email
 * input, a password input, a login button, a logo image and two text labels. inflate builds the
 * view tree from the login layout, and bind looks up each required id beneath the root before the
 * private constructor stores them. A missing view aborts the bind with an exception naming it, so
 * a returned binding has every field set.
 */
package com.galledor.demodriverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galledor.demodriverapp.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatTextView labelLocationTracker;

  /**
   * The root itself, the same object as rootView, so main and getRoot give the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatEditText txtEmailinput;

  @NonNull
  public final AppCompatTextView txtLogin;

  @NonNull
  public final AppCompatEditText txtPasswordinput;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull AppCompatImageView imgLogo, @NonNull AppCompatTextView labelLocationTracker,
      @NonNull ConstraintLayout main, @NonNull AppCompatEditText txtEmailinput,
      @NonNull AppCompatTextView txtLogin, @NonNull AppCompatEditText txtPasswordinput) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.imgLogo = imgLogo;
    this.labelLocationTracker = labelLocationTracker;
    this.main = main;
    this.txtEmailinput = txtEmailinput;
    this.txtLogin = txtLogin;
    this.txtPasswordinput = txtPasswordinput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind casts; the
    // parent still supplies layout params, and adding to it is done separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Checks run btnLogin, imgLogo, labelLocationTracker, then txtEmailinput, txtLogin,
    // txtPasswordinput; with both inputs missing only txtEmailinput is named.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.labelLocationTracker;
      AppCompatTextView labelLocationTracker = ViewBindings.findChildViewById(rootView, id);
      if (labelLocationTracker == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup; a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtEmailinput;
      AppCompatEditText txtEmailinput = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailinput == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      AppCompatTextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txtPasswordinput;
      AppCompatEditText txtPasswordinput = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordinput == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, imgLogo,
          labelLocationTracker, main, txtEmailinput, txtLogin, txtPasswordinput);
    }
    // getResourceName yields the package-qualified name, for example
    // com.galledor.demodriverapp:id/txtLogin, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
