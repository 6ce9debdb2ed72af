/*
 * Runs the add-favorite flow in one container. The form fragment is tagged ADD_FAVORITE_TAG, the
 * address search replaces it under ADD_ADDRESS_TAG, the comment screen is added on top, and the
 * map opens as a modal fragment. The activity implements the hosted screens' listener interfaces
 * and routes each callback to a navigator method. Results go back by looking fragments up through
 * their tags, so those tags must stay in step with the lookups.
 */
package ua.com.renritra.screen.sidebar.favorites.addfavorite

import address.select.AddAddressFragment
import app.screen.contract.AddressResultListener
import addressflow.AddressSelectionListener
import android.os.Bundle
import ua.evrivel.base.BaseActivity
import privatix.PrivaTixMapFragmentKt as PrivaTixMapFragment
import app.intent.getFavorite
import app.intent.getPlaceAlias
import app.favorites.AddFavoriteFragment
import favoritenav.AddFavoriteNavigator
import listener.FavoriteActionListener
import app.notice.PushConditionerCost
import app.selection.OrderCommentForDriverFragment
import ua.com.renritra.R
import app.address.UIAddress
import callbacks.ClarificationListener
import presentation.ChooseAddressOnMapCallback
import fragments.replaceFragment
import ua.com.renritra.screen.flow.createorder.contract.CommentListener

class AddFavoriteActivity : BaseActivity(R.layout.activity_frame_container), AddFavoriteNavigator,
    AddressSelectionListener, AddressResultListener, FavoriteActionListener, ClarificationListener, CommentListener,
    ChooseAddressOnMapCallback {

    /**
     * Appends PushConditionerCost to whatever notification types the base activity already lists.
     */
    override val notificationTypes
        get() = super.notificationTypes + PushConditionerCost::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        supportActionBar?.hide()
        if (savedInstanceState == null) {
            // Without a place alias in the intent, no form is shown and the container stays empty.
            intent?.getPlaceAlias()?.let {
                val screen = AddFavoriteFragment.newInstance(it, intent.getFavorite())
                // This tag is how onAddressSelected and applyFavoriteName find the form later.
                supportFragmentManager.replaceFragment(screen, R.id.flContainer, false, "ADD_FAVORITE_TAG")
            }
        }
    }

    override fun onAddressSelected(address: UIAddress, returnResultToMap: Boolean) {
        // It goes back first to leave the search or map screen. The address is then handed to
        // whichever tagged fragments exist, and the safe casts skip any that are absent.
        onBackPressed()
        val addressFragment = supportFragmentManager.findFragmentByTag("ADD_ADDRESS_TAG") as? AddAddressFragment
        addressFragment?.setAddress(address)
        val favoriteFragment = supportFragmentManager.findFragmentByTag("ADD_FAVORITE_TAG") as? AddFavoriteFragment
        favoriteFragment?.setAddress(address)
    }

    override fun openComment(comment: String, requestCode: Int) {
        // Using add instead of replace keeps the form underneath, and the back stack entry lets
        // back remove only the comment screen.
        supportFragmentManager.beginTransaction()
            .add(R.id.flContainer, OrderCommentForDriverFragment.newInstance(comment, requestCode))
            .addToBackStack(null)
            .commit()
    }

    override fun openAddressSearch(query: String) {
        val screen = AddAddressFragment.newInstance(query)
        // This tag is the one onAddressSelected uses to pass the chosen address to the search
        // screen.
        supportFragmentManager.replaceFragment(
            screen, R.id.flContainer,
            tag = "ADD_ADDRESS_TAG", allowStateLoss = true
        )
    }

    override fun openAddressDetails(uiAddress: UIAddress) {
        startModalFragment(
            R.id.flContainer,
            PrivaTixMapFragment.newInstance(uiAddress, false, true),
            false
        )
    }

    // The hosted screens' callbacks: the favorite form asks for the comment, the address search
    // and the map; the search screen returns the address and the comment screen the text.
    override fun onClarificationApplied(text: String, field: Int) = openComment(text, field)

    override fun onSearchResult(query: String) = openAddressSearch(query)

    override fun onPickedAddress(address: UIAddress) = openAddressDetails(address)

    /**
     * Both single-address callbacks and onAddressChosen funnel into the two-argument
     * onAddressSelected, so all pickers share one return path.
     */
    override fun onAddressSelected(address: UIAddress) = onAddressSelected(address, false)

    override fun onAddressChosen(address: UIAddress, isStartPoint: Boolean) = onAddressSelected(address, isStartPoint)

    override fun onError(str: String) = showToast(str)

    override fun onCommentResult(result: String) = applyFavoriteName(result)

    override fun applyFavoriteName(result: String) {
        // The form must exist under its tag; unlike the lookups in onAddressSelected, this hard
        // cast throws when it is missing.
        val fragment = supportFragmentManager.findFragmentByTag("ADD_FAVORITE_TAG") as AddFavoriteFragment
        fragment.setComment(result)
    }
}
