/*
 * Minimal ViewBinding holder whose getRoot simply returns the ConstraintLayout stored in the
 * assignable rootView field.
 */
package com.lorvelin.boom.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
