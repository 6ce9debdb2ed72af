/*
 * Shows PromoFragment for the promo id taken from the launching intent, inside the shared frame
 * container layout.
 */
package ua.com.renritra.screen.promo

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import ua.evrivel.base.BaseActivity
import fragments.replaceFragment
import app.intent.getPromoId
import promo2.PromoFragment
import ua.com.renritra.R

@StabilityInferred(parameters = 0)
class PromoActivity : BaseActivity(R.layout.activity_frame_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        if (savedInstanceState == null) {
            val promoId = intent.getPromoId()
            // With no promo id, nothing is added and the container stays empty. The activity does
            // not finish itself.
            if (promoId != null) {
                supportFragmentManager.replaceFragment(
                    PromoFragment.newInstance(promoId),
                    R.id.flContainer,
                    false
                )
            }
        }
    }
}
