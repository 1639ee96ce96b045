/*
 * Wraps the trip-detail screen's view tree, whose root must be a DrawerLayout, and exposes twenty
 * view fields, one of them the root itself, so callers reach views without their own id lookups.
 * Either inflate overload builds the tree from the layout resource and hands it to bind. bind
 * resolves every required id under that root in a fixed order, and only then calls the private
 * constructor. Fields are final, so the same view objects stay reachable for as long as the
 * binding is held. A missing view fails the whole bind with an exception rather than leaving a
 * null field.
 */
package com.galledor.demodriverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galledor.demodriverapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

public final class ActivityDetailedTripBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to DrawerLayout, so a layout with any
   * other root type fails there.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout ConstraintLayout;

  /**
   * Read from R.id.Toolbar_Icon; the underscore is dropped in the field name.
   */
  @NonNull
  public final Toolbar ToolbarIcon;

  @NonNull
  public final AppCompatImageView btnCloseMap;

  @NonNull
  public final MaterialButton btnOK;

  @NonNull
  public final MaterialButton btnPreviousTrip;

  @NonNull
  public final AppCompatSpinner categorySpinner;

  @NonNull
  public final ConstraintLayout constraintLayoutMap;

  @NonNull
  public final ConstraintLayout constraintLayoutRoute;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Not looked up: this is the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final DrawerLayout idDrawerLayout;

  @NonNull
  public final ProgressBar idLoadingProgressBar;

  @NonNull
  public final NavigationView idNavigationMenu;

  @NonNull
  public final AppCompatImageView imgMap;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView routeLabel;

  @NonNull
  public final AppCompatSpinner routeSpinner;

  @NonNull
  public final AppCompatTextView txtvwNoData;

  @NonNull
  public final AppCompatTextView typeLabel;

  @NonNull
  public final AppCompatTextView vehicleLabel;

  @NonNull
  public final AppCompatSpinner vehicleSpinner;

  /**
   * Private, so the only way in is through bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private ActivityDetailedTripBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout ConstraintLayout, @NonNull Toolbar ToolbarIcon,
      @NonNull AppCompatImageView btnCloseMap, @NonNull MaterialButton btnOK,
      @NonNull MaterialButton btnPreviousTrip, @NonNull AppCompatSpinner categorySpinner,
      @NonNull ConstraintLayout constraintLayoutMap, @NonNull ConstraintLayout constraintLayoutRoute,
      @NonNull FrameLayout frameLayout, @NonNull DrawerLayout idDrawerLayout,
      @NonNull ProgressBar idLoadingProgressBar, @NonNull NavigationView idNavigationMenu,
      @NonNull AppCompatImageView imgMap, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatTextView routeLabel, @NonNull AppCompatSpinner routeSpinner,
      @NonNull AppCompatTextView txtvwNoData, @NonNull AppCompatTextView typeLabel,
      @NonNull AppCompatTextView vehicleLabel, @NonNull AppCompatSpinner vehicleSpinner) {
    this.rootView = rootView;
    this.ConstraintLayout = ConstraintLayout;
    this.ToolbarIcon = ToolbarIcon;
    this.btnCloseMap = btnCloseMap;
    this.btnOK = btnOK;
    this.btnPreviousTrip = btnPreviousTrip;
    this.categorySpinner = categorySpinner;
    this.constraintLayoutMap = constraintLayoutMap;
    this.constraintLayoutRoute = constraintLayoutRoute;
    this.frameLayout = frameLayout;
    this.idDrawerLayout = idDrawerLayout;
    this.idLoadingProgressBar = idLoadingProgressBar;
    this.idNavigationMenu = idNavigationMenu;
    this.imgMap = imgMap;
    this.recyclerview = recyclerview;
    this.routeLabel = routeLabel;
    this.routeSpinner = routeSpinner;
    this.txtvwNoData = txtvwNoData;
    this.typeLabel = typeLabel;
    this.vehicleLabel = vehicleLabel;
    this.vehicleSpinner = vehicleSpinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the root stored at construction, the view a caller hands to setContentView or adds
    // to a container.
    return rootView;
  }

  @NonNull
  public static ActivityDetailedTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the inflater returns
    // the layout's own root rather than the parent, which bind needs; the parent only supplies
    // layout params, and attaching is done by hand next.
    View root = inflater.inflate(R.layout.activity_detailed_trip, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id; a view that is present but of another
   * class fails instead with ClassCastException at its typed assignment.
   */
  @NonNull
  public static ActivityDetailedTripBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in field order, from ConstraintLayout through vehicleSpinner; if btnOK and
    // imgMap were both absent, only btnOK would be reported.
    missingId: {
      id = R.id.ConstraintLayout;
      ConstraintLayout ConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayout == null) {
        break missingId;
      }

      id = R.id.Toolbar_Icon;
      Toolbar ToolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarIcon == null) {
        break missingId;
      }

      id = R.id.btnCloseMap;
      AppCompatImageView btnCloseMap = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMap == null) {
        break missingId;
      }

      id = R.id.btnOK;
      MaterialButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnPreviousTrip;
      MaterialButton btnPreviousTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousTrip == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      AppCompatSpinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMap;
      ConstraintLayout constraintLayoutMap = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMap == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRoute;
      ConstraintLayout constraintLayoutRoute = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRoute == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than searched for; a root of any other
      // type throws ClassCastException here, before the remaining ids are checked.
      DrawerLayout idDrawerLayout = (DrawerLayout) rootView;

      id = R.id.id_LoadingProgressBar;
      ProgressBar idLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.id_NavigationMenu;
      NavigationView idNavigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (idNavigationMenu == null) {
        break missingId;
      }

      id = R.id.imgMap;
      AppCompatImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.routeLabel;
      AppCompatTextView routeLabel = ViewBindings.findChildViewById(rootView, id);
      if (routeLabel == null) {
        break missingId;
      }

      id = R.id.routeSpinner;
      AppCompatSpinner routeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (routeSpinner == null) {
        break missingId;
      }

      id = R.id.txtvwNoData;
      AppCompatTextView txtvwNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtvwNoData == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      AppCompatTextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.vehicleLabel;
      AppCompatTextView vehicleLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLabel == null) {
        break missingId;
      }

      id = R.id.vehicleSpinner;
      AppCompatSpinner vehicleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSpinner == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and idDrawerLayout are passed as the
      // same object.
      return new ActivityDetailedTripBinding((DrawerLayout) rootView, ConstraintLayout, ToolbarIcon,
          btnCloseMap, btnOK, btnPreviousTrip, categorySpinner, constraintLayoutMap,
          constraintLayoutRoute, frameLayout, idDrawerLayout, idLoadingProgressBar,
          idNavigationMenu, imgMap, recyclerview, routeLabel, routeSpinner, txtvwNoData,
          typeLabel, vehicleLabel, vehicleSpinner);
    }
    // Turns the numeric id into its package-qualified resource name, such as
    // com.galledor.demodriverapp:id/btnOK, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
