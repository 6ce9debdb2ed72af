/*
 * Shows the promo-code screen by placing PromoCodeFragment into the frame container. The fragment
 * gets the code from the "PROMO" intent extra, which may be absent.
 */
package ua.com.renritra.screen.payment.addpromo

import android.os.Bundle
import ua.com.evrivel.core.notification.NotificationBroadcastView
import promocode.PromoCodeFragment
import ua.com.renritra.R
import ua.evrivel.base.BaseActivity
import fragments.replaceFragment

class AddPromoActivity : BaseActivity(R.layout.activity_frame_container) {

    /**
     * No notification types are registered for this screen.
     */
    override val notificationTypes: List<Class<out NotificationBroadcastView.NotificationViewModel>> get() {
        return emptyList()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops setup if the base class has already started finishing the activity.
        if (isFinishing) return
        supportActionBar?.hide()
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so this check stops a second copy.
        if (savedInstanceState == null) {
            val code = intent?.getStringExtra("PROMO")
            val fragment = PromoCodeFragment.newInstance(code)
            supportFragmentManager.replaceFragment(fragment, R.id.flContainer, false)
        }
    }
}
