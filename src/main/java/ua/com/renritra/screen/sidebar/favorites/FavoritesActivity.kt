/*
 * Hosts the favorites list fragment, created only on a fresh start with the intent's debug flag.
 * It also passes a successful child result back to whoever opened it.
 */
package ua.com.renritra.screen.sidebar.favorites

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.intent.isDebug
import favorites2.FavoritesFragment
import ua.com.renritra.R
import ua.evrivel.base.BaseActivity
import fragments.replaceFragment

class FavoritesActivity : BaseActivity(R.layout.activity_frame_container) {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // Only a RESULT_OK for request code 7 is forwarded as this activity's own RESULT_OK.
            // Every other result is ignored, and the activity is not finished here.
            Activity.RESULT_OK -> when (requestCode) {
                7 -> setResult(Activity.RESULT_OK)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        supportActionBar?.hide()
        if (savedInstanceState == null) {
            val screen = FavoritesFragment.create(intent.isDebug())
            supportFragmentManager.replaceFragment(screen, R.id.flContainer, false)
        }
    }
}
