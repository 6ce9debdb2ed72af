/*
 * Hosts address selection in one container, swapping between a search list, a map picker, an
 * add-address form and favorites, and returns the chosen address to the caller as an activity
 * result. The SelectAddress extra in the launching intent picks the first screen in onCreate and
 * shapes the result intent. Hosted fragments report back through the listener interfaces
 * implemented here, and several of those callbacks end in finishWithAddress. Picking a city goes
 * through a separate city list activity whose result reopens search in that city.
 */
package ua.com.renritra.screen.flow.autocomplete

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.address.City
import app.address.UIAddress
import app.analytics3.TrackingHelper.addressType
import app.analytics3.TrackingHelper.getSectionPair
import app.analytics3.TrackingHelper.getSelectedEventName
import app.analytics3.TrackingHelper.isDropOffSelected
import app.analytics3.TrackingHelper.isSearchResultSelected
import app.analytics3.TrackingHelper.withNewsParam
import ui.base2.ViewModelActivity
import callbacks.AddressReturnListener
import callbacks.AutocompleteNavigation
import presentation.ChooseAddressOnMapCallback
import ua.com.renritra.domain.contract.AppLocaleProvider
import privatix.PrivaTixMapFragmentKt as PrivaTixMapFragment
import app.analytics5.MapEventTracker
import app.mapping.isEvacuationType
import app.extras.getChangePosition
import app.extras.putAddRoutePoint
import app.extras.putAddress
import app.extras.putChangePosition
import app.extras.putOpenFromMainScreen
import app.extras.putPreviewOrderFlow
import app.extras.putStartRoutePoint
import favorites.FavoritesListFragment
import fragments.replaceFragment
import app.intent.getCarClass
import app.intent.getSelectAddress
import app.intent.putCarClassValue
import app.localization.getLocalizedString
import app.order.ui.NavigationTarget
import app.order.ui.RoutePointType
import app.order.ui.SelectAddress
import app.order.ui.isRoutePointActionDefault
import app.order.ui.isRoutePointDefault
import app.navigation.ActivityNavigator
import app.notice.PushConditionerCost
import app.order.GetSelectedProductUseCase
import address.select.AddAddressFragment
import address.select.AutocompleteFragment
import app.screen.contract.AddressSelectListener
import ua.com.renritra.R
import app.ui.hideKeyboard
import app.ui.buildOrderModel
import ua.com.renritra.domain.usecase.user.GetCachedCityUseCase
import org.kodein.di.generic.instance

class AutocompleteActivity :
    ViewModelActivity<AutocompleteActivityViewModel>(R.layout.activity_frame_container),
    AddressSelectListener,
    AutocompleteNavigation,
    AddressReturnListener,
    ChooseAddressOnMapCallback {

    private val eventParamListUseCase: MapEventTracker by instance()

    private val getCachedCityUseCase: GetCachedCityUseCase by instance()

    private val getSelectedProductUseCase: GetSelectedProductUseCase by instance()

    private val localeProvider: AppLocaleProvider by instance()

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. A cancelled city pick closes this whole screen, and other
     * result codes are ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_CANCELED -> finish()
                Activity.RESULT_OK -> handleActivityResult(result)
            }
        }

    /**
     * Id of the last city picked in the city list, passed back when that list reopens; -1 until a
     * city is picked.
     */
    private var cityId = -1

    override fun getNotificationViewClasses() = super.getNotificationViewClasses() + PushConditionerCost::class.java

    /**
     * Builds the result intent from the address plus flags from the SelectAddress extra. Without
     * that extra no result is set, so the caller sees RESULT_CANCELED.
     */
    private fun finishWithAddress(address: UIAddress) {
        hideKeyboard()

        // The start flag is true when the request is a default route point or is marked as a start
        // route point.
        intent.getSelectAddress()
            ?.let { selectAddress ->
                val resultIntent = Intent()
                    .putAddress(address)
                    .putOpenFromMainScreen(selectAddress.fromMainScreen)
                    .putStartRoutePoint(selectAddress.isRoutePointDefault() || selectAddress.isStartRoutePoint)
                    .putAddRoutePoint(selectAddress.isRoutePointActionDefault())
                    .putChangePosition(intent.getChangePosition())
                    .putPreviewOrderFlow(selectAddress.isPreviewOrderFlow)
                    .putCarClassValue(intent.getCarClass())
                setResult(Activity.RESULT_OK, resultIntent)
            }
        finish()
    }

    /**
     * Reads the City under "KEY_CITY"; missing data or extra leaves the screen unchanged.
     * Otherwise the city id is kept and a search for a finish point in that city opens.
     */
    private fun handleActivityResult(result: ActivityResult) {
        result.data?.let { it.getParcelableExtra<City>("KEY_CITY") }
            ?.let { city ->
                cityId = city.id
                showSearchFragment(
                    SelectAddress(
                        RoutePointType.SelectFinishRoutePoint,
                        true,
                        buildOrderModel(city),
                        NavigationTarget.Back
                    )
                )
            }
    }

    private fun showSearchFragment(data: SelectAddress) {
        supportFragmentManager.replaceFragment(
            AutocompleteFragment.newInstance(data),
            R.id.flContainer,
            false
        )
    }

    private fun showMapFragment(address: UIAddress, isRoutePointDefault: Boolean) {
        supportFragmentManager.replaceFragment(
            PrivaTixMapFragment.newInstance(address, isRoutePointDefault, false),
            R.id.flContainer,
            false
        )
    }

    /**
     * Returns early if the activity is already finishing. Initial fragments are added only on a
     * fresh start, because on recreation the fragment manager restores them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return

        supportActionBar?.hide()

        if (savedInstanceState == null) {
            intent.getSelectAddress()?.let { selectAddress ->
                if (selectAddress.isPickOnMap) {
                    val address = selectAddress.currentAddressPoint
                        ?: UIAddress.chooseOnMapAddress(getLocalizedString(R.string.addresses_select_map))
                    showMapFragment(address, selectAddress.isRoutePointDefault())
                } else {
                    // Drop-off recommendations are requested only when the selected product's car
                    // type is an evacuation type.
                    showSearchFragment(
                        selectAddress.copy(fetchDropoffRecommendations = isEvacuationType(viewModel.getCarType()))
                    )
                }
            }
        }
    }

    /**
     * The car class type goes as the current product, or an empty string without a car class.
     */
    override fun openMapPicker() {
        val carClass = intent.getCarClass()
        val orderComment = carClass?.carClassType ?: ""
        ActivityNavigator.openCityListForResult(
            this,
            activityResultLauncher = resultLauncher,
            isFromAutocomplete = true,
            currentProduct = orderComment,
            cityId = cityId
        )
    }

    /**
     * If an add-address form is present, back is pressed and the address goes to that form;
     * otherwise a map selection event is sent and the address becomes the result.
     */
    private fun onAddressConfirmed(
        address: UIAddress,
        isRoutePointDefault: Boolean,
    ) {
        val addAddressFragment = supportFragmentManager.findFragmentByTag(ADD_ADDRESS_TAG) as? AddAddressFragment

        if (addAddressFragment != null) {
            onBackPressed()
            addAddressFragment.setAddress(address)
        } else {
            val source = "Map"
            val query = ""

            val searchSelectedEvent = getSelectedEventName(isRoutePointDefault, source)
            // Empty when no city is cached; this local shadows the cityId field.
            val cityId = getCachedCityUseCase.execute()?.id ?: ""
            val params = mutableMapOf(
                    "Source" to source,
                    "Query" to query,
                    "Type" to addressType(address),
                    "Final Address" to address.fullAddress,
                    "intermediate_choise" to "false",
                    "CityID" to cityId,
                    "language" to localeProvider.provideCurrentAppLocale(),
                ).withNewsParam(searchSelectedEvent)

            // Only search-result and drop-off events get the product section pair.
            if (isSearchResultSelected(searchSelectedEvent) || isDropOffSelected(searchSelectedEvent)) {
                params += getSectionPair(getSelectedProductUseCase.getSelectedProduct())
            }
            // Null parameter values are sent as empty strings.
            eventParamListUseCase.send(
                MapEventTracker.MapParams(event = searchSelectedEvent, paramsList = params.mapValues { it.value ?: "" }),
            )

            finishWithAddress(address)
        }
    }

    /**
     * The tag lets onAddressConfirmed find this form, and the back stack entry lets back return
     * from it.
     */
    override fun showAddAddressFragment(query: String) =
        supportFragmentManager.replaceFragment(
            fragment = AddAddressFragment.newInstance(query),
            containerViewId = R.id.flContainer,
            tag = ADD_ADDRESS_TAG,
            addToBackStack = true
        )

    override fun showDetailsFragment(data: SelectAddress) =
        startModalFragment(
            targetContainer = R.id.flContainer,
            fragment = FavoritesListFragment.create(data.isRoutePointDefault())
        )

    override fun showAddressInFrame(address: UIAddress, actionType: Boolean) =
        startModalFragment(
            targetContainer = R.id.flContainer,
            fragment = PrivaTixMapFragment.newInstance(address, actionType, false)
        )

    override fun showAddressFragment(address: UIAddress) =
        startModalFragment(
            R.id.flContainer,
            PrivaTixMapFragment.newInstance(address, false, true),
            false
        )

    override fun provideViewModelClass() = AutocompleteActivityViewModel::class.java

    /**
     * Direct returns skip analytics and go straight to finishWithAddress.
     */
    override fun returnResult(resultStart: UIAddress) = finishWithAddress(resultStart)

    override fun onAddressSelected(address: UIAddress) = returnResult(address)

    // The hosted search screens' callbacks go to this activity's own handlers; a confirmed address
    // counts as a start point when the SelectAddress extra says so.
    override fun onAddressConfirmed(address: UIAddress) =
        onAddressConfirmed(address, intent.getSelectAddress()?.isRoutePointDefault() == true)

    /**
     * Map callbacks pass their own start-point flag through.
     */
    override fun onAddressUpdated(address: UIAddress, flag: Boolean) = onAddressConfirmed(address, flag)

    override fun onAddressChosen(address: UIAddress, isStartPoint: Boolean) = onAddressConfirmed(address, isStartPoint)

    override fun onCancel() = finish()

    override fun onSelectAddress(selectAddress: SelectAddress) = showSearchFragment(selectAddress)

    override fun onError(str: String) = showToast(str)

    override fun onSearchResult(query: String) = showAddAddressFragment(query)

    override fun onPickedAddress(address: UIAddress) = showAddressFragment(address)

    companion object {
        private const val ADD_ADDRESS_TAG = "ADD_ADDRESS_TAG"
    }
}
