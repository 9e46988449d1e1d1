// Stand-in for BackgroundLibrary's BLImageButton, which no registry here serves: a plain
// AppCompatImageButton that takes its attributes as Android does.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class BLImageButton extends AppCompatImageButton {
  public BLImageButton(Context context) {
    super(context);
  }

  /**
   * Ignores bl_ attributes, from which BackgroundLibrary builds backgrounds.
   */
  public BLImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
