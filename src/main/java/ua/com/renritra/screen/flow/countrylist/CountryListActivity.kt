/*
 * Hosts the country code picker in a frame container, creating CountryCode with the fixed argument
 * "+380" only on first creation so that a recreated activity keeps its restored fragment.
 */
package ua.com.renritra.screen.flow.countrylist

import android.os.Bundle
import ua.evrivel.base.BaseActivity
import countrylist2.CountryCode
import fragments.replaceFragment
import ua.com.renritra.R

class CountryListActivity : BaseActivity(R.layout.activity_frame_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        supportActionBar?.hide()
        if (savedInstanceState == null) {
            supportFragmentManager.replaceFragment(
                fragment = CountryCode.newInstance("+380"),
                containerViewId = R.id.flContainer,
                addToBackStack = false
            )
        }
    }
}
