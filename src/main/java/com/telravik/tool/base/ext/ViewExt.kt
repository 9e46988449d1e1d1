/*
 * Extension helpers on View: visibility toggles, click listeners with and without a debounce, and
 * a short entrance animation.
 */
package com.telravik.tool.base.ext

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL_MS = 500L

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/**
 * A click listener that lets through one click in SAFE_CLICK_INTERVAL_MS; quicker repeats are dropped.
 */
fun View.setOnSafeClick(action: (View) -> Unit) {
    // Each listener set here keeps its own last-click time, so the throttle is per view and per
    // call.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Example: clicks at 1000 and 1300 ms elapsed let only the first through; one at 1500 ms
        // passes, as 500 is not below the 500 ms interval.
        if (lastClick == 0L || now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            action(it)
        }
    }
}

/**
 * Shows the view, fading it in as it rises into place.
 */
fun View.animateIn() {
    show()
    alpha = 0f
    // Starts a quarter of its height lower; if the view has not been laid out yet, height is 0 and
    // it only fades.
    translationY = height / 4f
    animate().alpha(1f).translationY(0f).setDuration(300L).start()
}
