/*
 * Shows a tabbed pager with one page per `PromoPage` value and opens on the page named by the
 * launching intent. As the host for free trips and promo codes, it lets pages open a promo code in
 * `flContainer` or open settings for a result.
 */
package ua.com.renritra.screen.sidebar.freerides

import android.os.Bundle
import android.widget.ImageButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.ViewPager
import app.navigation.ActivityNavigator
import app.wallet2.UIPromoCode
import com.google.android.material.tabs.TabLayout
import ua.com.renritra.R
import ua.evrivel.base.BaseActivity
import promo.screen.PromoCodeFragment
import quadeLia.PromoPagerAdapter
import quadeLia.OpenMode as PromoPage
import freerides.FreeTripsHost
import fragments.replaceFragment
import app.promocode.PromoCodeHost
import app.intent.getScreen

@StabilityInferred(parameters = 0)
class FreeRidesActivity : BaseActivity(R.layout.activity_free_rides), FreeTripsHost, PromoCodeHost {

    private lateinit var pagesAdapter: PromoPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup stops here if the activity is already finishing after `super.onCreate`.
        if (isFinishing) return
        supportActionBar?.hide()
        bindClickAction(findViewById<ImageButton>(R.id.ibClose)) { finish() }

        val screen = intent.getScreen()

        pagesAdapter = PromoPagerAdapter(this, supportFragmentManager).apply {
            setItems(PromoPage.values().asList())
        }

        findViewById<ViewPager>(R.id.viewPager).apply {
            adapter = pagesAdapter
            // The page index is the screen's enum ordinal, which matches only because the adapter
            // items come from `values()` in declaration order. A missing screen opens the first
            // page.
            currentItem = screen?.ordinal ?: 0
        }
        // Tabs are linked after the adapter is set, so they are built from the adapter's pages.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
    }

    override fun openPromoCode(promoCode: UIPromoCode) {
        supportFragmentManager.replaceFragment(PromoCodeFragment.newInstance(promoCode), R.id.flContainer)
    }

    override fun openPreferences() {
        ActivityNavigator.openSettingsForResult(this)
    }
}
