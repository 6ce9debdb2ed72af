/*
 * Writes error and info messages to Logcat under fixed tags, but only while the private enabled
 * flag is true, and it starts false.
 */
package app.ui4

import android.util.Log

object UbLogger {

    private var enabled = false

    fun logError(errorMessage: String){
        if(enabled) {
            Log.e("UBError", errorMessage)
        }
    }

    fun logInfo(infoMessage: String){
        if(enabled) {
            Log.i("UBInfo", infoMessage)
        }
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}
