package app.timer

import app.ui.widget.collapse

class ExpandBottomSheetRunnable(private val fragment: ActiveOrderFragment) : Runnable {
    override fun run() {
        // Despite this class's name, it calls collapse on the panel.
        fragment.bottomSheetPanel.collapse()
    }
}
