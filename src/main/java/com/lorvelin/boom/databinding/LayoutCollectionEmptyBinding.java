/*
 * Binds an empty-collection layout, a ConstraintLayout root with one image and one text child. The
 * binding comes either from an existing view via bind, or from inflating
 * R.layout.layout_collection_empty first via inflate. inflate always ends in bind, so both paths
 * check the same ids and build the binding the same way.
 */
package com.lorvelin.boom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvelin.boom.R;

public final class LayoutCollectionEmptyBinding implements ViewBinding {
  /**
   * Named root rather than rootView; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivGoSearch;

  @NonNull
  public final AppCompatTextView tvEmpty;

  public LayoutCollectionEmptyBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivGoSearch, @NonNull AppCompatTextView tvEmpty) {
    this.root = root;
    this.ivGoSearch = ivGoSearch;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCollectionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params from the
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.layout_collection_empty, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search with its id.
    int id;
    missingId: {
      id = R.id.iv_go_search;
      AppCompatImageView ivGoSearch = rootView.findViewById(id);
      if (ivGoSearch == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; since iv_go_search is checked before tv_empty,
      // a root missing both is reported as missing iv_go_search.
      return new LayoutCollectionEmptyBinding((ConstraintLayout) rootView, ivGoSearch, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
