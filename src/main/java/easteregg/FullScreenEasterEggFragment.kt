/*
 * Plays a full-screen Lottie easter egg in two halves. When the composition loads, the first half
 * (progress 0 to 0.5) plays while the close button and text fade out. A device shake then
 * vibrates, waits two seconds and plays the second half (0.5 to 1.0), after which the title and
 * message from the fragment arguments appear and the controls fade back in. The shake detector is
 * built only when arguments exist, registered in onResume and unregistered in onPause, and the
 * action button opens the view model's link, if any, before leaving the screen.
 */
package easteregg

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import app.home2.ShakeDetector
import app.deeplink.DeeplinkHandler
import app.holiday.HolidayTheme
import app.intent.getArmyDayEasterEgg
import app.intent.putArmyDayEasterEgg
import app.localization.getStringL
import resourcetools.localizedString
import app.ui.ext.hide
import app.ui.ext.show
import viewutils.vibrate
import ui.animation.animateAlpha
import ui.animation.hideWithAlpha
import ui.base2.ViewModelFragment
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.screen.holiday.FullScreenEasterEggViewModel

class FullScreenEasterEggFragment :
    ViewModelFragment<FullScreenEasterEggViewModel>(R.layout.fragment_full_screen_easter_egg) {

    // region Args
    private val deepLinkingManager: DeeplinkHandler by instance<DeeplinkHandler>()
    /**
     * Read once from the arguments that createInstance stores; when null, onViewCreated sets up
     * nothing, so the screen keeps its layout defaults and never reacts to shakes.
     */
    val easterEggArgs: HolidayTheme.HomeEasterEgg.ImageEasterEgg? by lazy { arguments?.getArmyDayEasterEgg() }
    // endregion

    // region Shake
    private var vibrated = false

    /**
     * These three stay null without arguments, and the safe calls in onResume and onPause then do
     * nothing.
     */
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    private var shakeDetector: ShakeDetector? = null
    // endregion

    //region Fragment methods
    override fun provideViewModelClass() = FullScreenEasterEggViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        easterEggArgs?.let {
            registerShakeListener()
            setupViews(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Listening follows the resume and pause cycle rather than starting in
        // registerShakeListener.
        sensorManager?.registerListener(shakeDetector, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause() {
        sensorManager?.unregisterListener(shakeDetector)
        super.onPause()
    }
    //endregion

    //region Private methods
    private fun openDeepLink(link: String) {
        val intent = Intent().setData(Uri.parse(link))
        deepLinkingManager.handleIntent(intent)
    }

    private fun vibrateAndStartAnimation() {
        // Only the first shake vibrates and schedules the second half; the flag is never reset, so
        // later shakes are ignored.
        if (vibrated.not()) {
            requireContext().vibrate(500, -1)
            vibrated = true
            // The delayed task can outlive the view, and the null check keeps requireView from
            // throwing after the view is destroyed.
            this.requireView().findViewById<LottieAnimationView>(R.id.lvAnimation)
                .postDelayed({ if (view != null) hideControlsAndPlay() }, 2000)
        }
    }

    /**
     * Animates the Lottie progress from [from] to [to] and runs [action] when done.
     */
    private fun playToProgress(
        view: LottieAnimationView,
        from: Float,
        to: Float,
        action: () -> Unit = {},
    ) {
        ValueAnimator.ofFloat(from, to).apply {
            duration = 2000
            // The cast in updateProgress holds because the animator was built with ofFloat.
            addUpdateListener { updateProgress(view, it) }
            addListener(AnimationEndListener(action))
            start()
        }
    }

    private fun updateProgress(view: LottieAnimationView, animation: ValueAnimator) {
        view.progress = animation.animatedValue as Float
    }

    private fun hideControlsAndPlay() {
        this.requireView().findViewById<View>(R.id.ibClose).hideWithAlpha()

        this.requireView().findViewById<View>(R.id.llAnimationText).hideWithAlpha()
        // The second half starts from the point where the first half stopped, and showContent runs
        // only once it ends.
        playToProgress(this.requireView().findViewById(R.id.lvAnimation), 0.5f, 1.0f) { showContent() }
    }
    //endregion

    //region Shake methods
    private fun registerShakeListener() {
        // The service is cast nullably, so a missing service leaves sensorManager null and shakes
        // are never detected.
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        shakeDetector = ShakeDetector()
        shakeDetector?.setShakeListener {
            vibrateAndStartAnimation()
        }
    }

    // endregion

    //region overlay methods
    private fun setupViews(easterEggArgs: HolidayTheme.HomeEasterEgg.ImageEasterEgg) {
        // Only the animation resource is set here; playback begins in onAnimationFinished once the
        // composition has loaded.
        with(this.requireView().findViewById<LottieAnimationView>(R.id.lvAnimation)) {
            setAnimation(easterEggArgs.animationRes)
        }
        this.requireView().findViewById<View>(R.id.ibClose).apply {

            setDebounceClickListener {
                requireActivity().onBackPressed()
            }
        }

        // This text is replaced by the egg's own title in showContent.
        this.requireView().findViewById<TextView>(R.id.tvAnimationTitle)
            .text = localizedString(R.string.independence_day_animation_description)

        this.requireView().findViewById<MainButtonWithDescriptionCellView>(R.id.btGloryToUkraine).apply {
            setText(context.getStringL(R.string.independence_day_animation_button_title))
            setClickListener { onCloseClicked(it) }
        }

        // Despite its name, onAnimationFinished runs when the composition loads, and it starts the
        // first half.
        this.requireView().findViewById<LottieAnimationView>(R.id.lvAnimation).addLottieOnCompositionLoadedListener { onAnimationFinished(it) }
    }

    private fun onCloseClicked(it: View) {
        // An empty link only closes the screen; a non-empty one is handed to the deeplink handler
        // first, and the screen closes in both cases.
        viewModel.placeholderText.let { deeplink ->
            if (deeplink.isEmpty()) {
                requireActivity().onBackPressed()
            } else {
                openDeepLink(deeplink)
                requireActivity().onBackPressed()
            }
        }
    }

    private fun onAnimationFinished(it: LottieComposition) {
        // No end action is passed, so the animation waits at 0.5 until a shake triggers
        // hideControlsAndPlay.
        playToProgress(this.requireView().findViewById(R.id.lvAnimation), 0.0f, 0.5f)
        this.requireView().findViewById<View>(R.id.tvAnimationDescription).hide()
        this.requireView().findViewById<View>(R.id.ibClose).animateAlpha(
            show = false,
            removeOnEnd = true,
        )
        this.requireView().findViewById<View>(R.id.llAnimationText).animateAlpha(
            show = false,
            removeOnEnd = true,
        )
    }

    private fun showContent() {
        // Replaces the text set in setupViews with the egg's own title and message.
        easterEggArgs?.let { easterEgg ->
            this.requireView().findViewById<TextView>(R.id.tvAnimationTitle).setText(easterEgg.titleRes)
            this.requireView().findViewById<TextView>(R.id.tvAnimationDescription).setText(easterEgg.messageRes)
        }

        // Fades back in the views that onAnimationFinished and hideControlsAndPlay faded out, and
        // also fades in the action button.
        this.requireView().findViewById<View>(R.id.ibClose).animateAlpha()
        this.requireView().findViewById<View>(R.id.llAnimationText).animateAlpha()
        this.requireView().findViewById<View>(R.id.tvAnimationDescription).show()
        this.requireView().findViewById<View>(R.id.btGloryToUkraine).animateAlpha()
    }
    // endregion

    companion object {
        /**
         * Builds the fragment with the arguments that easterEggArgs later reads.
         */
        fun createInstance(easterEgg: HolidayTheme.HomeEasterEgg.ImageEasterEgg): FullScreenEasterEggFragment {
            return FullScreenEasterEggFragment().apply {
                arguments = Bundle(1).putArmyDayEasterEgg(easterEgg)
            }
        }
    }
}

/**
 * Animator listener that runs an action when the animation ends.
 */
class AnimationEndListener(private val action: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

    /**
     * Only the end callback does work; the other three are empty.
     */
    override fun onAnimationEnd(animator: Animator) {
        action()
    }

    override fun onAnimationCancel(animator: Animator) {
    }
}
