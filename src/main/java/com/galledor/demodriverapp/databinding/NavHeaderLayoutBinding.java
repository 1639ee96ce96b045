/*
 * Binds the navigation header layout: a ConstraintLayout root holding a single required profile
 * image view. inflate creates the tree and passes its root to bind. bind finds the image by id and
 * wraps both views, or throws NullPointerException naming the id if the image is absent.
 */
package com.galledor.demodriverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galledor.demodriverapp.R;

public final class NavHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView idProfileImg;

  private NavHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView idProfileImg) {
    this.rootView = rootView;
    this.idProfileImg = idProfileImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand below if asked, so bind always receives the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.nav_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      // The resource id is id_ProfileImg while the field is idProfileImg, so renaming either one
      // in the layout changes which name must be used here.
      id = R.id.id_ProfileImg;
      AppCompatImageView idProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (idProfileImg == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout or this cast throws ClassCastException.
      return new NavHeaderLayoutBinding((ConstraintLayout) rootView, idProfileImg);
    }
    // Only reached when the image lookup fails. The message carries the resolved resource name of
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
