/*
 * Shows a static info screen from its layout; on view creation the close button is bound to the
 * host activity's back action, and the scroll container is linked to the title through
 * setScrollElevationDependency.
 */
package ua.com.renritra.screen.sidebar.aboutservice.idle

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import ua.com.renritra.R
import ua.com.renritra.screen.base.BaseFragment
import ua.com.renritra.util.setScrollElevationDependency

class AboutIdleFragment : BaseFragment(R.layout.fragment_about_idle) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            // activity is null once the fragment is detached, so a late tap does nothing.
            activity?.onBackPressed()
        }

        requireView().findViewById<ScrollView>(R.id.svContainer)
            .setScrollElevationDependency(requireView().findViewById<TextView>(R.id.tvTitle))

    }
}
