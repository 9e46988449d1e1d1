// Stand-in for BackgroundLibrary's BLConstraintLayout, which no registry here serves: a plain
// ConstraintLayout that takes its attributes as Android does.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {
  public BLConstraintLayout(Context context) {
    super(context);
  }

  /**
   * Ignores bl_ attributes, from which BackgroundLibrary builds backgrounds.
   */
  public BLConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
