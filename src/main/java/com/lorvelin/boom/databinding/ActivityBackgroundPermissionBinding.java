/*
 * View binding for activity_background_permission. Every inflate path ends in bind, which is the
 * only caller of the constructor. bind checks that the root is a ConstraintLayout and that
 * contentLayout exists. If a view is missing, it fails with that view's resource name. Because the
 * layout's root is itself the container, rootView and container always refer to the same object.
 */
package com.lorvelin.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvelin.boom.R;

/**
 * Holds the background location permission screen's views. The root is also the container.
 */
public final class ActivityBackgroundPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  public ActivityBackgroundPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and then added by hand, so bind always gets the layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_background_permission, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search with its id.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, this cast fails with ClassCastException rather than
      // the NullPointerException below.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.contentLayout;
      // findViewById searches the root and all its descendants, so contentLayout may sit at any
      // depth.
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        // Leaves the labelled block with id still holding the missing view's id, which the code
        // after the block turns into the message.
        break missingId;
      }

      return new ActivityBackgroundPermissionBinding((ConstraintLayout) rootView, container,
          contentLayout);
    }
    // getResourceName gives the full package:type/name form, e.g.
    // com.lorvelin.boom:id/contentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
