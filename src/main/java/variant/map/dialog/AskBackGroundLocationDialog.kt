/*
 * A two-button alert dialog that reports the user's choice through one callback set by
 * setOnResult.
 */
package variant.map.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.lorvelin.boom.R

/**
 * Asks the user to let the app use location; yes and no answer onResult(true) and onResult(false).
 */
class AskBackGroundLocationDialog(context: Context) : AlertDialog(context) {

    /**
     * Starts as a no-op, so a click before setOnResult does nothing.
     */
    private var onResult: (Boolean) -> Unit = {}

    init {
        // Back presses and outside taps cannot close it, so only the two buttons end it.
        setCancelable(false)
        setButton(BUTTON_POSITIVE, context.getString(R.string.dialog_yes)) { _, _ -> onResult(true) }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.dialog_no)) { _, _ -> onResult(false) }
    }

    fun setOnResult(listener: (Boolean) -> Unit) {
        onResult = listener
    }
}
