/*
 * Smoke-runs the app's launch under Robolectric. MainActivity goes through its full setup and
 * queued main-thread work runs. Then the decor view's hierarchy is printed and rendered to a PNG.
 */
package com.lorvelin.boom

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, the Android host here: launches MainActivity as Android
 * would, prints its view tree and writes a screenshot to target/screenshot.png.
 * Run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs tasks posted during setup so the tree and picture show the settled state.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        printTree(root, "")
        // Sized from the laid-out decor view; native graphics mode is what makes draw produce real
        // pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun printTree(view: View, indent: String) {
        // Views without an id print no id; ids are shown by resource entry name.
        val id = if (view.id != View.NO_ID) " id=" + view.resources.getResourceEntryName(view.id) else ""
        val shown = if (view.visibility == View.VISIBLE) "" else " (hidden)"
        println("$indent${view.javaClass.simpleName}$id$shown")
        if (view is ViewGroup) {
            // Each level of depth adds two spaces.
            for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
        }
    }
}
