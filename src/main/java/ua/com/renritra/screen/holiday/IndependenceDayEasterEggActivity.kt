/*
 * Plays a holiday animation when the user shakes the device, then fades out the description text
 * and shrinks the main button. The sensor manager, accelerometer and shake listener are created in
 * onCreate. The listener is registered in onResume and unregistered in onPause, so shakes only
 * trigger while the screen is in the foreground. The animationStarted flag makes repeated shakes
 * vibrate and animate only once. The close button and the main button both finish the activity.
 */
package ua.com.renritra.screen.holiday

import app.di.ViewIds
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import vibration.VibrationHelper
import ua.evrivel.base.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import strings.ContextStrings
import interaction.ShakeListener
import utils.show
import animations.fadeOut
import animations.hideWithScale
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView

@StabilityInferred(parameters = 0)
class IndependenceDayEasterEggActivity: BaseActivity(R.layout.activity_indepndence_day_easter_egg) {
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var shakeListener: ShakeListener? = null
    /**
     * Set by the first handled shake and never reset, so the sequence runs at most once for each
     * activity instance.
     */
    private var animationStarted = false

    /**
     * Runs on every detected shake; the flag check turns every shake after the first into a no-op.
     */
    private fun startAnimation() {
        if (!animationStarted) {
            VibrationHelper.vibrate(this, 500L, -1)
            findViewById<LottieAnimationView>(ViewIds.animationView).q()
            animationStarted = true
            findViewById<TextView>(ViewIds.tvAnimationDescription).fadeOut()
            findViewById<MainButtonWithDescriptionCellView>(ViewIds.btGloryToUkraine).hideWithScale()
        }
    }

    private fun initSensor() {
        // The cast is to a nullable type, so a missing service leaves sensorManager null, and the
        // safe calls here and in onPause and onResume then skip all sensor work.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        shakeListener = ShakeListener()
        // Shaking the device starts the animation
        shakeListener?.setOnShakeListener { startAnimation() }
    }

    private fun setupViews() {
        findViewById<LottieAnimationView>(ViewIds.animationView).apply {
            setAnimation(R.raw.anim_independence_day)
            e {
                this@IndependenceDayEasterEggActivity
                    .findViewById<TextView>(ViewIds.tvAnimationDescription).show()
            }
        }

        findViewById<ImageButton>(ViewIds.ibClose).bindClick {
            finish()
        }

        findViewById<TextView>(ViewIds.tvAnimationDescription)
                .text = ContextStrings.get(this, R.string.independence_day_animation_description)

        findViewById<MainButtonWithDescriptionCellView>(ViewIds.btGloryToUkraine).apply {
            setText(ContextStrings.get(context, R.string.independence_day_animation_button_title))
            setClickListener {
                finish()
            }
        }
    }

    /**
     * initSensor must run before onResume, because onResume registers the listener it creates;
     * onCreate always precedes onResume, which keeps that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initSensor()

        setupViews()
    }

    override fun onPause() {
        // Unregistering before super.onPause stops shake callbacks from reaching a paused screen.
        sensorManager?.unregisterListener(shakeListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the unregister in onPause, so the listener is registered exactly once for
        // each resume.
        sensorManager?.registerListener(
                shakeListener,
                accelerometer,
                SensorManager.SENSOR_DELAY_UI
        )
    }
}
