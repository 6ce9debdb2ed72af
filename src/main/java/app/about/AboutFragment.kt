/*
 * Shows the about screen: the back button hands off to the activity's back handling, and the
 * scroll container and title are passed together to setScrollViewElevationDependency.
 */
package app.about

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ScrollView
import app.di.ViewIds
import ua.com.renritra.util.setScrollViewElevationDependency
import ua.com.renritra.R
import kh.BaseFragment

class AboutFragment : BaseFragment(R.layout.fragment_about_idle) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() = with(requireView()) {
        findViewById<ImageButton>(ViewIds.ibBack).setOnClickListener(::onBackClicked)

        val tvTitle = findViewById<View>(ViewIds.tvTitle)
        setScrollViewElevationDependency(findViewById<ScrollView>(ViewIds.svContainer), tvTitle)
    }

    private fun onBackClicked(v: View) {
        // If the fragment is no longer attached, activity is null and the click does nothing.
        activity?.onBackPressed()
    }
}
