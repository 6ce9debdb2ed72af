/*
 * Shows a confirmation dialog for switching to the city passed in its arguments, and reports the
 * user's choice to a caller-supplied callback. createInstance stores the City in a one-entry
 * Bundle and registers the callback. onViewCreated reads the city back and fills in the title, the
 * description with the city name in bold, and two buttons. The confirm button forwards the city to
 * the callback, and the return button closes the dialog.
 */
package app.changecity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.address.City
import app.citychange.ChangeCityCallback
import app.di.ViewIds
import app.intent.getCity
import app.intent.putCity
import app.localization.getFragmentString
import app.ui.base.BaseKodeinDialogFragment
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView

class ChangeCityDialog : BaseKodeinDialogFragment() {
    /**
     * Held weakly, so the dialog does not keep the caller alive. Only the city goes into
     * arguments, so a dialog rebuilt from saved state has no callback until setCallback is called
     * again.
     */
    private var callback: WeakReference<ChangeCityCallback>? = null

    override fun getLayoutRes(): Int = R.layout.dialog_change_city

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Skipped when the dialog or its window is still null.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cityInfo = arguments?.getCity()
        // An empty name keeps the span offsets below valid when no city was passed.
        val cityName = cityInfo?.name ?: ""
        requireView().findViewById<Button>(ViewIds.btnChangeCity).text = getFragmentString(R.string.common_change)
        requireView().findViewById<Button>(ViewIds.btnChangeCity).setDebounceClickListener {
            // Does nothing if no city was in the arguments or the callback has been collected. The
            // dialog is not dismissed here.
            cityInfo?.let { callback?.get()?.onCityChangeConfirmed(cityInfo) }
        }

        requireView().findViewById<TitleCellView>(ViewIds.tcvChangeCityTitle).apply {
            textGravity = Gravity.CENTER
            text = getFragmentString(R.string.order_in_another_city_title)
            applyTextStyle()
        }

        val startStr = getFragmentString(R.string.order_in_another_city_description)
        with(requireView().findViewById<TextCellView>(ViewIds.tcvChangeCityDescription)) {
            textGravity = Gravity.CENTER
            // The span offsets rely on the formatted text starting with startStr, followed by one
            // character and then the city name. For example, a 10-character description with
            // "Kyiv" gives a bold range of 10 to 15.
            val string = SpannableString(getString(R.string.format_change_city_description, startStr, cityName))
            // bold the city name that follows the description
            string.setSpan(StyleSpan(Typeface.BOLD), startStr.length, startStr.length + cityName.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = string
        }

        requireView().findViewById<Button>(ViewIds.btnChangeCityReturn).text = getFragmentString(R.string.common_return)
        requireView().findViewById<Button>(ViewIds.btnChangeCityReturn).setDebounceClickListener {
            dismiss()
        }
    }

    fun setCallback(callback: ChangeCityCallback) {
        this.callback = WeakReference(callback)
    }

    companion object Factory {
        /**
         * Use this instead of the constructor so the city argument and the callback are both set.
         */
        fun createInstance(callback: ChangeCityCallback, city: City) = ChangeCityDialog().apply {
            arguments = Bundle(1).putCity(city)
            setCallback(callback)
        }
    }
}
