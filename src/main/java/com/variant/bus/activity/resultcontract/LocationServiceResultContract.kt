/*
 * The input string, result code and returned intent are never read. The answer is worked out
 * afresh through UserSession, using the context kept by createIntent.
 */
package com.variant.bus.activity.resultcontract

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import unnamed.UserSession

/**
 * Opens the system location settings; answers whether location is on when the user comes back.
 */
class LocationServiceResultContract : ActivityResultContract<String, Boolean>() {

    private var context: Context? = null

    override fun createIntent(context: Context, input: String?): Intent {
        // The application context is kept rather than the caller's, so the contract holds no
        // Activity across the trip to settings.
        this.context = context.applicationContext
        return Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }

    /**
     * False when createIntent has not run on this instance.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        context?.let { UserSession.isLocationEnabled(it) } ?: false
}
