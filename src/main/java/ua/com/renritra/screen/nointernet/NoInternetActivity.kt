/*
 * Shows a no-connection screen that picks one of seven image, title and text colour combinations
 * at random each time it is created. It reports a screen view through the injected tracker. Its
 * retry button opens the start screen and then closes this activity.
 */
package ua.com.renritra.screen.nointernet

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

import ua.evrivel.base.BaseActivity

import app.analytics5.ScreenTracker


import org.kodein.di.generic.instance

import app.ui.ext.getColorCompat

import ua.com.renritra.R
import ua.com.renritra.view.TopCropImageView


@StabilityInferred(parameters = 0)
class NoInternetActivity :
    BaseActivity(
        R.layout.activity_no_internet
    ) {
    /**
     * Each variant pairs a background drawable with a title string and the colour the title is
     * drawn in. VAR_3 to VAR_5 use white and the others use graphite.
     */
    enum class NoInternetVariant(
        @DrawableRes val drawable: Int,
        @StringRes val title: Int,
        @ColorRes val color: Int
    ) {
        VAR_1(R.drawable.ic_no_internet_1, R.string.relogin_screen_title_1, R.color.graphite),
        VAR_2(R.drawable.ic_no_internet_2, R.string.relogin_screen_title_2, R.color.graphite),
        VAR_3(R.drawable.ic_no_internet_3, R.string.relogin_screen_title_3, R.color.white),
        VAR_4(R.drawable.ic_no_internet_4, R.string.relogin_screen_title_4, R.color.white),
        VAR_5(R.drawable.ic_no_internet_5, R.string.relogin_screen_title_5, R.color.white),
        VAR_6(R.drawable.ic_no_internet_6, R.string.relogin_screen_title_6, R.color.graphite),
        VAR_7(R.drawable.ic_no_internet_7, R.string.relogin_screen_title_7, R.color.graphite)
    }

    /**
     * Resolved from the Kodein container through a property delegate when first used.
     */
    private val analyticsEventUseCase: ScreenTracker by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isFinishing) return
        supportActionBar?.hide()

        // A fresh pick happens in every onCreate, so if the activity is recreated it can show
        // another variant.
        val variant = NoInternetVariant.values().random()
        findViewById<TopCropImageView>(R.id.ivBackground).setImageResource(variant.drawable)
        findViewById<TextView>(R.id.tvNoInternetTitle).apply {
            setText(variant.title)
            // The colour resource id is resolved against the activity before it is applied as the
            // text colour.
            setTextColor(this@NoInternetActivity.getColorCompat(variant.color))
        }

        analyticsEventUseCase.trackScreen("SomethingWrongLogin")

        // The start screen is launched first, and then this activity finishes so it does not stay
        // beneath it.
        bindClickAction(findViewById<View>(R.id.btnNoInternetTryAgain)) {
            screenLauncher.openStartScreen(this)
            finish()
        }
    }
}
