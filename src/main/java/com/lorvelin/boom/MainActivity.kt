/*
 * On a fresh start, adds HomeFragment to the window's content area with no layout file of its own.
 */
package com.lorvelin.boom

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import variant.map.fragment.HomeFragment

/**
 * The launcher: hosts the home map screen.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores HomeFragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, HomeFragment())
                .commit()
        }
    }
}
