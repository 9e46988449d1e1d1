// Stand-in for BackgroundLibrary's BLTextView, which no registry here serves: a plain
// AppCompatTextView that takes its attributes as Android does.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {
  public BLTextView(Context context) {
    super(context);
  }

  /**
   * Ignores the bl_ attributes BackgroundLibrary draws from.
   */
  public BLTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
