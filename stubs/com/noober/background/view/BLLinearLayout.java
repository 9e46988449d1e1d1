// Stand-in for BackgroundLibrary's BLLinearLayout, which no registry here serves: a plain
// LinearLayout that takes its attributes as Android does.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
  public BLLinearLayout(Context context) {
    super(context);
  }

  /**
   * Ignores the bl_ attributes BackgroundLibrary draws from.
   */
  public BLLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
