/*
 * A spacer view whose measured height is always the status bar height, whatever the layout asks;
 * its width follows the parent's measure spec as usual.
 */
package com.jbase.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.BarUtils

/**
 * Takes the status bar's height, so that content below it starts under the bar.
 */
class FakeStatusBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // heightMeasureSpec is never read, so layout_height set in XML has no effect.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            BarUtils.getStatusBarHeight()
        )
    }
}
