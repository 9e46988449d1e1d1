/*
 * Holds typed references to a home screen's ConstraintLayout root, ten required child views and a
 * nested binding for the zoom controls. bind checks eleven ids in a fixed order under an already
 * inflated root. The zoom child is handed to LayoutMapZoomBinding.bind, so its own three children
 * are checked in the middle of this sequence. On full success the constructor receives everything
 * with the root. Otherwise a NullPointerException names the first id found missing, at either
 * level.
 */
package com.lorvelin.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.lorvelin.boom.R;
import com.jbase.base.view.FakeStatusBar;
import com.noober.background.view.BLImageButton;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import variant.map.view.StrokeTextView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnKefu;

  @NonNull
  public final BLImageButton btnLocation;

  @NonNull
  public final BLTextView changeType;

  /**
   * Unlike the other fields this is a binding, not a view; its getRoot gives the LayoutMapZoom
   * found at R.id.constraint_zoom.
   */
  @NonNull
  public final LayoutMapZoomBinding constraintZoom;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final AppCompatImageView ivGnavi;

  @NonNull
  public final BLLinearLayout ivNoPermission;

  @NonNull
  public final MapView naviView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView tvErrorTime;

  @NonNull
  public final StrokeTextView tvInfo;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnKefu,
      @NonNull BLImageButton btnLocation, @NonNull BLTextView changeType,
      @NonNull LayoutMapZoomBinding constraintZoom, @NonNull FakeStatusBar fakeStatusBar,
      @NonNull AppCompatImageView ivGnavi, @NonNull BLLinearLayout ivNoPermission,
      @NonNull MapView naviView, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView tvErrorTime, @NonNull StrokeTextView tvInfo) {
    this.rootView = rootView;
    this.btnKefu = btnKefu;
    this.btnLocation = btnLocation;
    this.changeType = changeType;
    this.constraintZoom = constraintZoom;
    this.fakeStatusBar = fakeStatusBar;
    this.ivGnavi = ivGnavi;
    this.ivNoPermission = ivNoPermission;
    this.naviView = naviView;
    this.text = text;
    this.tvErrorTime = tvErrorTime;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search with its id.
    int id;
    missingId: {
      id = R.id.btn_kefu;
      BLTextView btnKefu = rootView.findViewById(id);
      if (btnKefu == null) {
        break missingId;
      }

      id = R.id.btn_location;
      BLImageButton btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.change_type;
      BLTextView changeType = rootView.findViewById(id);
      if (changeType == null) {
        break missingId;
      }

      id = R.id.constraint_zoom;
      // Looked up as a plain View because only the nested binding's bind, not this method, casts
      // it to its concrete type.
      View constraintZoom = rootView.findViewById(id);
      if (constraintZoom == null) {
        break missingId;
      }
      // This call throws its own NullPointerException if btn_zoom_in, btn_zoom_out or view_zoom is
      // missing, so such a failure is reported before fake_status_bar and the later ids are
      // checked; it also requires the child to be a LayoutMapZoom.
      LayoutMapZoomBinding binding_constraintZoom = LayoutMapZoomBinding.bind(constraintZoom);

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_gnavi;
      AppCompatImageView ivGnavi = rootView.findViewById(id);
      if (ivGnavi == null) {
        break missingId;
      }

      id = R.id.ivNoPermission;
      BLLinearLayout ivNoPermission = rootView.findViewById(id);
      if (ivNoPermission == null) {
        break missingId;
      }

      id = R.id.navi_view;
      MapView naviView = rootView.findViewById(id);
      if (naviView == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_error_time;
      AppCompatTextView tvErrorTime = rootView.findViewById(id);
      if (tvErrorTime == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      StrokeTextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; the lookups above succeed or fail
      // independently of it, so a wrong root type only shows up here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnKefu, btnLocation, changeType,
          binding_constraintZoom, fakeStatusBar, ivGnavi, ivNoPermission, naviView, text,
          tvErrorTime, tvInfo);
    }
    // Reached only through a break, so id names the failing top-level lookup; nested zoom failures
    // throw inside LayoutMapZoomBinding.bind and never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
