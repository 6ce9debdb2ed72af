/*
 * Shows the promo screen in a single frame container with the action bar hidden.
 */
package ua.com.renritra.screen.sidebar.whatsnew

import android.os.Bundle
import app.order.text.addFragment
import promo.PromoFragment
import ua.com.renritra.R
import ua.evrivel.base.BaseActivity

class WhatsNewActivity : BaseActivity(R.layout.activity_frame_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        if (isFinishing) {
            return
        }
        supportActionBar?.hide()
        // Only on first creation, so a restored PromoFragment is not added a second time.
        if (savedInstanceState == null) {
            supportFragmentManager.addFragment(
                PromoFragment.createInstance(),
                R.id.flContainer,
                false
            )
        }
    }
}
