/*
 * Keeps no state of its own: every call writes to or reads from the default MMKV store directly,
 * so the answer survives restarts.
 */
package com.jbase.base.utils

import androidx.lifecycle.ViewModel
import com.tencent.mmkv.MMKV

/**
 * When the app last asked for the background location permission and was denied; 0 once granted.
 */
class PermissionViewModel : ViewModel() {

    fun saveRequestTime(time: Long) {
        MMKV.defaultMMKV().encode(KEY_REQUEST_TIME, time)
    }

    /**
     * A missing key decodes to 0 and so reads as never asked, as does a stored 0; any positive
     * time counts.
     */
    fun hasRequestedBefore(): Boolean = MMKV.defaultMMKV().decodeLong(KEY_REQUEST_TIME, 0L) > 0L

    companion object {
        const val KEY_REQUEST_TIME = "background_location_request_time"
    }
}
