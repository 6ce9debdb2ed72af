/*
 * Runs the delivery address-picking flow in one fragment container and returns the chosen address
 * to the caller as an activity result. On first creation it reads a DeliverySelectAddress from the
 * launching intent and shows either an address-details fragment or the autocomplete fragment.
 * Fragment callbacks then swap fragments in that container or stack them on top. Every path that
 * ends in a chosen address goes through finishWithAddress, which copies route-point, intermediate,
 * source and car-class data from the launching intent into the result. City selection runs as a
 * separate activity, and its result restarts the autocomplete fragment for the finish route point.
 */
package ua.com.renritra.delivery.presentation.screen.flow.autocomplete

import analytics.AnalyticsSchema
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import arguments.getDeliverySelectAddress
import baseui.BaseActivity
import delivery.R
import extensions.hideKeyboard
import extensions.toUIAddress
import fragments.AddAddressFragment
import fragments.AutocompleteFragment
import intents.getCarClass
import intents.getSource
import intents.putAddress
import intents.putFromMainScreen
import intents.putIntermediateIndex
import intents.putIsIntermediate
import intents.putRoutePoint
import intents.putSource
import listeners.AutocompleteListener
import localization.getLocalizedString
import map.AddressMapListener
import navigation.showFragment
import notification.DeliveryNotificationHandler
import org.kodein.di.generic.instance
import results.putDeliveryCarClass
import ua.com.evrivel.core.notification.NotificationBroadcastView
import ua.com.renritra.domain.contract.AppLocaleProvider
import ua.com.renritra.base.domain.usecase.analytics.evrivel.EvrivelAnalyticsEventParamsUseCase
import ua.com.renritra.base.domain.usecase.user.GetCachedCityUseCase
import ua.com.renritra.delivery.presentation.model.AutocompleteSelectAddressMode
import ua.com.renritra.delivery.presentation.model.DeliverySelectAddress
import ua.com.renritra.delivery.presentation.model.DeliveryUICarClass
import ua.com.renritra.delivery.presentation.model.RoutePoint
import ua.com.renritra.delivery.presentation.model.intermediateIndex
import ua.com.renritra.delivery.presentation.model.isIntermediate
import uimodel.UIAddress
import uimodel.UICity

class AutocompleteActivity : BaseActivity(R.layout.activity_delivery_autocomplete), AutocompleteListener,
    AddressMapListener {
    private val eventParamListUseCase: EvrivelAnalyticsEventParamsUseCase by instance()
    /**
     * The value -1 means no city has been picked in this activity yet. It is set from the
     * city-selection result and passed back to the city picker on the next open.
     */
    private var selectedCityId: Int = -1
    private val getCachedCityUseCase: GetCachedCityUseCase by instance()
    private val localeProvider: AppLocaleProvider by instance()
    /**
     * The launcher is registered in a property initializer so that it exists before the activity
     * starts, as registerForActivityResult requires. A result without a "KEY_CITY" parcelable,
     * such as a cancelled picker, does nothing.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getParcelableExtra<UICity>("KEY_CITY")?.let { city ->
                selectedCityId = city.id
                // The picked city becomes the starting address of a finish-point selection, and
                // the selection is flagged as coming from the main screen.
                val deliverySelectAddress = DeliverySelectAddress(
                    openMode = AutocompleteSelectAddressMode.SelectFinishRoutePoint,
                    routePoint = RoutePoint.Finish,
                    currentAddressPoint = city.toUIAddress(),
                    fromMainScreen = true
                )
                startAutocompleteFragment(deliverySelectAddress)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the base class's onCreate has already started finishing the activity, no fragment is
        // set up.
        if (isFinishing) return
        supportActionBar?.hide()

        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the shown fragment. If the intent carries no DeliverySelectAddress, the container stays
        // empty.
        if (savedInstanceState == null) {
            intent.getDeliverySelectAddress()?.let { params ->
                if (params.showAddressDetails) {
                    // When no current address is given, the details screen opens for a placeholder
                    // address titled with the localized current-location string.
                    showAddressFragment(
                        params.currentAddressPoint ?: UIAddress.fromTitle(
                            getLocalizedString(R.string.current_location)
                        ), params.isIntermediate()
                    )
                } else {
                    startAutocompleteFragment(params)
                }
            }
        }
    }

    override fun onSelectCityClick() {
        navigator
            .openCitySelection(
                this,
                startForResult,
                true,
                "delivery",
                selectedCityId
            )
    }

    override fun onAddressSelected(resultStart: UIAddress) {
        finishWithAddress(resultStart)
    }

    override fun onSelectAddressOnMap(data: DeliverySelectAddress) {
        this.replaceFragment(
            R.id.fragment_container,
            navigator.createAddressListFragment(data.isIntermediate())
        )
    }

    override fun onEditAddress(uiAddress: UIAddress, isIntermediate: Boolean) {
        this.replaceFragment(
            R.id.fragment_container,
            navigator.createAddressFragment(uiAddress, isIntermediate, false)
        )
    }

    /**
     * If the AddAddressFragment is present, the map was opened from it. Back pops the map, the
     * address is handed to that fragment, and the activity stays open. Otherwise an analytics
     * event is sent and the activity finishes with the address.
     */
    override fun onMapAddressSelected(address: UIAddress, isIntermediate: Boolean) {
        val addressFragment =
            supportFragmentManager.findFragmentByTag("ADD_ADDRESS_TAG") as? AddAddressFragment
        if (addressFragment != null) {
            onBackPressed()
            addressFragment.setAddress(address)
            return
        }
        val analyticsSchema = AnalyticsSchema
        val eventName = analyticsSchema.eventName(isIntermediate, "Map")
        // A map pick has no typed text, so "Query" is empty. "intermediate_choise" is always
        // "false" here, whatever isIntermediate is. CityID falls back to an empty string when no
        // city is cached.
        val eventParams = analyticsSchema.buildParams(
            mapOf(
                "Source" to "Map",
                "Query" to "",
                "Type" to analyticsSchema.addressType(address),
                "Final Address" to address.fullAddress,
                "intermediate_choise" to "false",
                "CityID" to (getCachedCityUseCase.execute()?.id ?: ""),
                "language" to localeProvider.provideCurrentAppLocale()
            ),
            eventName
        )
        // The route-type key and value pair is added only to finish or intermediate address
        // events.
        if (analyticsSchema.isFinishAddressEvent(eventName) || analyticsSchema.isIntermediateAddressEvent(eventName)) {
            val routeTypeParam = analyticsSchema.routeTypeParam()
            eventParams[routeTypeParam.first] = routeTypeParam.second
        }
        eventParamListUseCase.execute(
            EvrivelAnalyticsEventParamsUseCase.Params(
                eventName,
                eventParams
            )
        )
        finishWithAddress(address)
    }

    override fun onAddressDetailsClick(uiAddress: UIAddress) {
        // Unlike onEditAddress, this adds the fragment over the current one instead of replacing
        // it, and passes false for intermediate and true as the third argument.
        this.addFragment(
            R.id.fragment_container,
            navigator.createAddressFragment(uiAddress, false, true),
            false
        )
    }

    /**
     * The "ADD_ADDRESS_TAG" tag and the back-stack entry let onMapAddressSelected find this
     * fragment and return to it with back.
     */
    override fun onAddAddressClick(query: String) {
        supportFragmentManager.showFragment(
            AddAddressFragment.newInstance(query),
            R.id.fragment_container,
            tag = "ADD_ADDRESS_TAG",
            addToBackStack = true
        )
    }

    /**
     * The delivery notification handler is appended to the handler types the base activity already
     * registers.
     */
    override fun notificationHandlerTypes(): List<Class<out NotificationBroadcastView.Handler>> {
        return super.notificationHandlerTypes() + listOf(DeliveryNotificationHandler::class.java)
    }

    /**
     * If the launching intent has no DeliverySelectAddress, no result is set and the activity
     * still finishes. The car class from the launching intent is cast to DeliveryUICarClass and
     * sent back unchanged.
     */
    private fun finishWithAddress(address: UIAddress) {
        hideKeyboard()
        intent.getDeliverySelectAddress()?.let {
            val resultIntent = Intent()
                .putAddress(address)
                .putRoutePoint(it.routePoint)
                .putIsIntermediate(it.isIntermediate())
                .putIntermediateIndex(it.intermediateIndex())
                .putSource(intent.getSource())
                .putFromMainScreen(it.fromMainScreen)
            setResult(
                Activity.RESULT_OK,
                resultIntent.putDeliveryCarClass(intent.getCarClass() as DeliveryUICarClass)
            )
        }
        finish()
    }

    private fun showAddressFragment(address: UIAddress, isIntermediate: Boolean) {
        supportFragmentManager.showFragment(
            navigator.createAddressFragment(address, isIntermediate, false),
            R.id.fragment_container,
            false
        )
    }

    /**
     * This is called from onCreate and again from the city-selection result, so the autocomplete
     * fragment is rebuilt with the picked city as its starting address.
     */
    private fun startAutocompleteFragment(params: DeliverySelectAddress) {
        supportFragmentManager.showFragment(
            AutocompleteFragment.newInstance(params),
            R.id.fragment_container,
            false
        )
    }
}
