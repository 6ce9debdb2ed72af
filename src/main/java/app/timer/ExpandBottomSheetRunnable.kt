/*
 * Runnable that calls collapse on the fragment's bottomSheetPanel when it runs.
 */
package app.timer

import ua.com.renritra.util.collapse

class ExpandBottomSheetRunnable(private val fragment: ActiveOrderFragment) : Runnable {
    override fun run() {
        fragment.bottomSheetPanel.collapse()
    }
}
