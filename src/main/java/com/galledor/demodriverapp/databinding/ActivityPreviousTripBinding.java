/*
 * Binds the previous-trip screen: a LinearLayout root holding a toolbar, a back-arrow image, a
 * route spinner, a tab layout, a ViewPager2 and a progress bar. inflate only creates the tree and
 * passes it to bind. bind resolves all six ids beneath the root before the private constructor
 * stores them. No field aliases the root; it is reachable only through getRoot.
 */
package com.galledor.demodriverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galledor.demodriverapp.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPreviousTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar Progressbar;

  /**
   * Uses the same Toolbar_Icon id as the trip-detail layout; each binding resolves it in its own
   * inflated tree, so the two hold different view objects.
   */
  @NonNull
  public final Toolbar ToolbarIcon;

  @NonNull
  public final AppCompatImageView imgBackArrow;

  @NonNull
  public final AppCompatSpinner routeSpinner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPreviousTripBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar Progressbar, @NonNull Toolbar ToolbarIcon,
      @NonNull AppCompatImageView imgBackArrow, @NonNull AppCompatSpinner routeSpinner,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.Progressbar = Progressbar;
    this.ToolbarIcon = ToolbarIcon;
    this.imgBackArrow = imgBackArrow;
    this.routeSpinner = routeSpinner;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviousTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviousTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout itself, which the cast in bind needs;
    // attachToParent then adds it to parent by hand.
    View root = inflater.inflate(R.layout.activity_previous_trip, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviousTripBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked from Progressbar through viewPager; the first absent one ends the block, so
    // a layout missing both tabLayout and viewPager reports tabLayout.
    missingId: {
      id = R.id.Progressbar;
      ProgressBar Progressbar = ViewBindings.findChildViewById(rootView, id);
      if (Progressbar == null) {
        break missingId;
      }

      id = R.id.Toolbar_Icon;
      Toolbar ToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarIcon == null) {
        break missingId;
      }

      id = R.id.imgBackArrow;
      AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.routeSpinner;
      AppCompatSpinner routeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (routeSpinner == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast is the only type check on the root; any other root class throws
      // ClassCastException after all six lookups have passed.
      return new ActivityPreviousTripBinding((LinearLayout) rootView, Progressbar, ToolbarIcon,
          imgBackArrow, routeSpinner, tabLayout, viewPager);
    }
    // Converts the id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
