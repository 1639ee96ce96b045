/*
 * Gives typed access to the splash layout: a horizontal progress bar and a logo image inside a
 * ConstraintLayout root, which is also exposed as main. inflate creates the view tree and bind
 * checks both child ids before constructing the binding, so a returned instance has no null field.
 */
package com.galledor.demodriverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galledor.demodriverapp.R;

public final class ActivitySplashPgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from R.id.horizontal_progress_bar; the underscores become camel case in the field name.
   */
  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final ConstraintLayout main;

  private ActivitySplashPgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar horizontalProgressBar, @NonNull AppCompatImageView imgLogo,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.imgLogo = imgLogo;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than the parent;
    // attaching, if asked, happens by hand below.
    View root = inflater.inflate(R.layout.activity_splash_pg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashPgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Only two ids are looked up; if both are missing the exception names horizontal_progress_bar,
    // which is checked first.
    missingId: {
      id = R.id.horizontal_progress_bar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // main is the root cast, not a lookup, so it and rootView are one object; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivitySplashPgBinding((ConstraintLayout) rootView, horizontalProgressBar, imgLogo,
          main);
    }
    // Builds the exception text from the resource name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
