/*
 * A fragment whose whole view is a WebView, which loads the url passed in through newInstance.
 */
package web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * Shows the web page at the given url inside the settings screen.
 */
class SettingsWebFragment : Fragment() {

    /**
     * requireArguments throws if the fragment was created without arguments. A missing url loads
     * an empty string.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply { loadUrl(requireArguments().getString(URL).orEmpty()) }

    companion object {
        private const val URL = "URL"

        fun newInstance(url: String) = SettingsWebFragment().apply {
            arguments = Bundle(1).apply { putString(URL, url) }
        }
    }
}
