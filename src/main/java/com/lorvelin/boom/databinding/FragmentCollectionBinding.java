/*
 * Holds typed references to a ConstraintLayout root and the five child views it must contain. bind
 * is the only way in: it looks each child up under an already inflated root, then passes them all
 * with the root to the constructor, or throws NullPointerException naming the first missing id.
 * The fields are final, so a binding never changes which views it points to.
 */
package com.lorvelin.boom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvelin.boom.R;
import com.jbase.base.view.FakeStatusBar;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatImageView ivTitleBg;

  @NonNull
  public final AppCompatImageView ivTitleTips;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull AppCompatImageView ivTitle,
      @NonNull AppCompatImageView ivTitleBg, @NonNull AppCompatImageView ivTitleTips,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.ivTitle = ivTitle;
    this.ivTitleBg = ivTitleBg;
    this.ivTitleTips = ivTitleTips;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search with its id.
    int id;
    // A break from this labelled block skips the return and lands on the error path with id still
    // holding the lookup that failed; for example, if iv_title is absent, id is R.id.iv_title, and
    // fake_status_bar has already been found.
    missingId: {
      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      AppCompatImageView ivTitleBg = rootView.findViewById(id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.iv_title_tips;
      AppCompatImageView ivTitleTips = rootView.findViewById(id);
      if (ivTitleTips == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other view type fails this cast with
      // ClassCastException even when every child was found.
      return new FragmentCollectionBinding((ConstraintLayout) rootView, fakeStatusBar, ivTitle,
          ivTitleBg, ivTitleTips, recyclerView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
