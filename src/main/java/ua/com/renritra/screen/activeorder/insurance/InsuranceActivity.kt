package ua.com.renritra.screen.activeorder.insurance

import android.os.Bundle
import android.widget.ImageButton
import ua.evrivel.base.BaseActivity
import app.di.ViewIds
import ua.com.renritra.R

class InsuranceActivity : BaseActivity(R.layout.activity_insurance) {

    /**
     * Shows a layout whose close button finishes the screen, with the action bar hidden. It
     * returns early when the base setup has already finished the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isFinishing) {
            return
        }
        supportActionBar?.hide()
        findViewById<ImageButton>(ViewIds.closeButton).setOnClickListener { finish() }
    }
}
