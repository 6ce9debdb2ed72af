package holidayscreen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import app.holiday.HolidayTheme
import kh.BaseFragment

/**
 * Plays a holiday easter egg's animation over the main screen and closes when it ends or on tap.
 */
class EasterEggFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val easterEgg = requireArguments().getSerializable(KEY_EASTER_EGG) as HolidayTheme.HomeEasterEgg.ImageEasterEgg
        return LottieAnimationView(inflater.context).apply {
            setAnimation(easterEgg.animationRes)
            contentDescription = getString(easterEgg.titleRes)
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = close()
            })
            setOnClickListener { close() }
            playAnimation()
        }
    }

    private fun close() {
        if (isAdded && !parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
    }

    companion object {
        private const val KEY_EASTER_EGG = "easter_egg"

        fun newInstance(easterEgg: HolidayTheme.HomeEasterEgg.ImageEasterEgg) = EasterEggFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_EASTER_EGG, easterEgg) }
        }
    }
}
