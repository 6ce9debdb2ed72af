/*
 * Shows the home-screen block for when GPS is off: a caption that asks for high-accuracy location
 * or names the chosen city, an enable-GPS button, and a pickup placeholder cell. setupViews fills
 * the fixed texts and sends the three click targets to a GpsDisabledInteractor that is held
 * weakly, so setInteractor has to run before the first click, and clicks do nothing once the
 * interactor is collected. bindCityState stores the city and redraws the caption, while setState
 * redraws it only for the disabled and permission-denied states. onResume and onPause turn the
 * pickup cell's clickability on and off.
 */
package ua.com.renritra.view.home.design.superapp.widget

import app.di.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.text.HtmlCompat
import av.cellStyle
import ff.GpsState
import ho.GpsDisabledInteractor
import app.layout.getContentView
import kv.SuperAppBaseWidget
import ua.com.renritra.util.getStringL
import app.city2.City
import app.ui.modulecell.setNoGpsPickupHint
import cells.setSpannedCaptionText
import app.ui.modulecell.setPickupPlaceholder
import cells.setCaptionText
import resource.DataWrapper
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

class SuperAppHomeScreenGpsDisabledWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : SuperAppBaseWidget(context, attrs, defStyleAttr) {

    /**
     * Held weakly so the widget does not keep the interactor alive; because it is lateinit,
     * reading it before setInteractor throws UninitializedPropertyAccessException.
     */
    private lateinit var interactor: WeakReference<GpsDisabledInteractor>
    /**
     * Last city received through bindCityState; it stays null until a wrapper with data arrives
     * and is never set back to null.
     */
    private var cityState: City? = null

    private fun updateDescription(city: City?) {
        val cityTitle = city?.name

        // The branch follows the stored cityState rather than the argument, and both callers pass
        // cityState, so the two agree. With no city, the caption pairs the high-accuracy
        // description with its title.
        if (cityState == null) {
            findViewById<TripleModuleCellView>(ViewIds.twGpsDisabledDescription)
                .setCaptionText(
                    context.getStringL(R.string.pickup_hint_no_gps_high_accuracy_description),
                    context.getStringL(R.string.pickup_hint_no_gps_high_accuracy_title)
                )
        } else {
            // With a city, for example one named Lviv, the text becomes the selected-city string,
            // a colon and the name wrapped in b tags, parsed as HTML so the name shows as a bold
            // span.
            HtmlCompat.fromHtml(
                context.getStringL(R.string.pickup_hint_no_gps_selected_city) + ": <b>" + cityTitle + "</b>",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ).also {
                findViewById<TripleModuleCellView>(ViewIds.twGpsDisabledDescription)
                    .setSpannedCaptionText(it, context.getStringL(R.string.pickup_hint_no_gps_high_accuracy_title))
            }
        }
    }

    override fun setupViews() {
        super.setupViews()

        findViewById<TripleModuleCellView>(ViewIds.twGpsDisabledDescription)
            .setNoGpsPickupHint(context)
            .getContentView()
            .setOnClickListener { onDescriptionClick() }

        findViewById<MainButtonWithDescriptionCellView>(ViewIds.enable_gps_button_with_description).apply {
            setText(context.getStringL(R.string.pickup_hint_enable_gps_button_title))
            setStyle(cellStyle())
            setClickListener { onEnableGpsButtonClick() }
        }

        findViewById<TextView>(ViewIds.or_text_view).text = context.getStringL(R.string.or)

        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointDisabled)
            .setPickupPlaceholder(context)
            .apply {
                getContentView().setOnClickListener { onStartRoutePointDisabledClick(this) }
            }
    }

    private fun onDescriptionClick() {
        interactor.get()?.onGpsDescriptionClick()
    }

    private fun onEnableGpsButtonClick() {
        interactor.get()?.onEnableGpsClick()
    }

    private fun onStartRoutePointDisabledClick(clickedView: TripleModuleCellView) {
        interactor.get()?.onStartRoutePointClick(
            clickedView.findViewById(ViewIds.tmStartRoutePointDisabled),
            GpsState.GpsStateDisabled
        )
    }

    override fun onResume() {
        super.onResume()
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointDisabled).isClickable = true
    }

    override fun onPause() {
        super.onPause()
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointDisabled).isClickable = false
    }

    override val layoutResId: Int
        get() = R.layout.layout_home_screen_superapp_gps_disabled

    fun setInteractor(interactor: GpsDisabledInteractor) {
        this.interactor = WeakReference(interactor)
    }

    private fun refreshDescription() {
        updateDescription(cityState)
    }

    /**
     * A null wrapper or null data leaves the stored city and the caption untouched; the expression
     * returns Unit either way.
     */
    fun bindCityState(data: DataWrapper<City>?) = Unit.apply {
        data?.data?.let {
            cityState = it
            updateDescription(cityState)
        }
    }

    fun setState(state: GpsState) {
        when (state) {
            // Other states are ignored, so the caption is redrawn only for disabled GPS or denied
            // permission.
            GpsState.GpsStateDisabled, GpsState.GpsStatePermissionsDenied -> refreshDescription()
            else -> Unit
        }
    }
}
