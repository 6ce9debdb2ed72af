/*
 * Hosts the pool checklist fragment in a single frame container. It sets up shared-element and
 * content transitions around creation and lets the fragment see back presses before the activity
 * handles them.
 */
package ua.com.renritra.screen.flow.pool

import android.os.Bundle

import ua.com.renritra.R
import ua.com.renritra.screen.base.BaseActivity
import ua.com.renritra.screen.flow.BackPressListener
import ua.com.renritra.util.initContentTransition
import ua.com.renritra.util.initSharedElementsTransition
import ua.com.renritra.util.startFragment

class PoolChecklistActivity : BaseActivity(R.layout.activity_frame_container) {

    override fun doOnPostCreateBeforeSetContent() {
        this.initContentTransition(100)
    }

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.flContainer) as? BackPressListener)?.onBackPress()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initSharedElementsTransition(durationTransition = 100)

        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        getCredentialsProvider()
    }

    private fun getCredentialsProvider() {
        // Adding only when the container is empty keeps a restored fragment from being added twice
        // after recreation.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
            supportFragmentManager.startFragment(
                fragment = PoolChecklistFragment.newInstance(),
                container = R.id.flContainer,
                addToBackStack = false,
                needAnimation = false
            )
        }
    }
}
