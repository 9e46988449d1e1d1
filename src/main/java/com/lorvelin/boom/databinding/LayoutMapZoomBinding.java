/*
 * Holds typed references to a LayoutMapZoom root with two image views and one plain view. bind
 * looks up three ids in order and either constructs the binding or throws NullPointerException
 * naming the first missing one. FragmentHomeBinding.bind calls it on its constraint_zoom child, so
 * a failure here surfaces while binding the home screen.
 */
package com.lorvelin.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lorvelin.boom.R;

import variant.map.view.LayoutMapZoom;

public final class LayoutMapZoomBinding implements ViewBinding {
  @NonNull
  public final LayoutMapZoom rootView;

  @NonNull
  public final AppCompatImageView btnZoomIn;

  @NonNull
  public final AppCompatImageView btnZoomOut;

  /**
   * Typed as plain View, so any view class placed at R.id.view_zoom is accepted.
   */
  @NonNull
  public final View viewZoom;

  public LayoutMapZoomBinding(@NonNull LayoutMapZoom rootView,
      @NonNull AppCompatImageView btnZoomIn, @NonNull AppCompatImageView btnZoomOut,
      @NonNull View viewZoom) {
    this.rootView = rootView;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.viewZoom = viewZoom;
  }

  @Override
  @NonNull
  public LayoutMapZoom getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapZoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search with its id.
    int id;
    missingId: {
      id = R.id.btn_zoom_in;
      AppCompatImageView btnZoomIn = rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      AppCompatImageView btnZoomOut = rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.view_zoom;
      View viewZoom = rootView.findViewById(id);
      if (viewZoom == null) {
        break missingId;
      }

      // The cast demands a LayoutMapZoom root; any other view passed in, including a differently
      // typed constraint_zoom child from FragmentHomeBinding, throws ClassCastException.
      return new LayoutMapZoomBinding((LayoutMapZoom) rootView, btnZoomIn, btnZoomOut, viewZoom);
    }
    // Same error path as the other bindings: id keeps the value of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
