/*
 * Binds a layout whose root is itself a text view with no children, used as a spinner entry. bind
 * only checks the view for null and casts it, so getRoot returns that same text view.
 */
package com.galledor.demodriverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galledor.demodriverapp.R;

public final class SpinnerListBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private SpinnerListBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent below only when asked. That addition needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.spinner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerListBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here.
    return new SpinnerListBinding((AppCompatTextView) rootView);
  }
}
