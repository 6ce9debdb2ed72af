/*
 * Hosts the city list screen in one frame container, handing the launching intent's extras to the
 * list fragment and letting that fragment react to back presses first.
 */
package ua.com.renritra.screen.flow.citylist

import android.os.Bundle
import order.flow.BackPressHandlerFragment
import ua.evrivel.base.BaseActivity
import ua.com.renritra.screen.flow.citylist.CityListFragment
import fragments.replaceFragment
import ua.com.renritra.R

class CityListActivity : BaseActivity(R.layout.activity_frame_container) {

    /**
     * A fragment implementing BackPressHandlerFragment reacts first, but default back handling
     * still runs afterwards in every case.
     */
    override fun onBackPressed() {
        supportFragmentManager.findFragmentById(R.id.flContainer)?.let {
            if (it is BackPressHandlerFragment) {
                it.handleBackPress()
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        supportActionBar?.hide()
        // Only on first creation, so a recreated activity keeps its restored fragment instead of
        // getting a fresh one.
        if (savedInstanceState == null) {
            var params = intent.extras
            if (params == null) {
                params = Bundle()
            }
            supportFragmentManager.replaceFragment(
                fragment = CityListFragment.newInstance(params),
                containerViewId = R.id.flContainer,
                addToBackStack = false
            )
        }
    }
}
