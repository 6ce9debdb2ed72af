/*
 * Shows the about-service screen: each section cell gets an icon, text and a debounced click that
 * asks the host AboutServiceActivity to open that section, while the support cell opens a bottom
 * sheet of support channels instead. onViewCreated wires the close button, every cell and the
 * scroll/header pair, then asks the view model to load the user. The open sheet's helper is kept
 * in bottomSheetHelper so back presses can close it. A chosen sheet item comes back through
 * onSupportItemClick and is dispatched by handleSupportItem, which reads phone numbers and the
 * user from the view model.
 */
package ua.com.renritra.screen.sidebar.dispatcher

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import ua.com.renritra.R
import ua.com.renritra.models.SupportSocialNetworkItem
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.flow.BackPressDispatcher
import ua.com.renritra.screen.flow.createorder.screen.BaseBottomSheetHelper
import ua.com.renritra.screen.sidebar.aboutservice.AboutServiceActivity
import ua.com.renritra.uicomponents.util.cell.DividerType
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.setScrollViewElevationDependency
import ua.com.renritra.util.bundle.AboutScreen

class DispatcherFragment : AbsMvvmFragment<DispatcherViewModel>(R.layout.fragment_dispatcher),
        SupportBottomSheetHelper.SupportBottomSheetListener,BackPressDispatcher {

    /**
     * Most recently opened support sheet. It stays null until the support cell is first clicked,
     * and each later click replaces it with a new helper. handleBackPress and interceptsBackPress
     * both read it.
     */
    private var bottomSheetHelper: BaseBottomSheetHelper? = null

    companion object {
        fun newInstance(): DispatcherFragment {
            return DispatcherFragment()
        }
    }

    override fun provideViewModelClass() = DispatcherViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button goes through the activity's back handling rather than removing the
        // fragment directly.
        requireView().findViewById<ImageButton>(R.id.ibClose)
                .setOnClickListener { activity?.onBackPressed() }
        setupSupport()
        setupTariffs()
        setupPayment()
        setupInsurance()
        setupIdle()
        setupDelivery()
        setupPool()
        // Runs after the cells are set up, using views from the inflated layout; the scroll
        // container and the header are passed as a pair to the shared elevation helper.
        setScrollViewElevationDependency(
                requireView().findViewById<ScrollView>(R.id.svContainer),
                requireView().findViewById<LinearLayout>(R.id.llHeader)
        )
        // The Viber branch of handleSupportItem reads viewModel.user; if it is still null or has
        // no phone when that item is chosen, nothing is launched.
        getViewModel().loadMe()
    }

    // --------------- setting up buttons -----------------

    private fun setupSupport() {
        val tripleModuleCellView = requireView().findViewById<TripleModuleCellView>(R.id.tmSupport)
        tripleModuleCellView.initView(
                leftViewIcon = R.drawable.ic_chat_blue,
                mainViewText = getStringL(R.string.hp_support_title),
                isBold = false,
                keepIconColor = true
        )
        // Unlike the section cells, this row opens a sheet in place instead of asking the activity
        // to navigate; the click is set on the cell's root view.
        tripleModuleCellView.getCellRootView().setDebounceClickListener { showSupportSheet() }

    }

    private fun setupTariffs() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmTariffs).apply {
            initView(
                    leftViewIcon = R.drawable.ic_arrow_small_right,
                    mainViewText = getStringL(R.string.about_service_tariffs),
                    shouldShowArrow = false,
                    dividerType = DividerType.FULL_CONTENT
            )
            // Navigation is delegated to the host activity, which receives this section's
            // AboutScreen key.
            this.getCellRootView().setDebounceClickListener {
                (activity as AboutServiceActivity).startScreen(AboutScreen.TARIFFS)
            }
        }
    }

    private fun setupPayment() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmPayment).apply {
            initView(
                    leftViewIcon = R.drawable.ic_arrow_small_right,
                    mainViewText = getStringL(R.string.about_service_payment),
                    shouldShowArrow = false,
                    dividerType = DividerType.FULL_CONTENT
            )
            this.getCellRootView().setDebounceClickListener {
                (activity as AboutServiceActivity).startScreen(AboutScreen.PAYMENTS)
            }
        }
    }

    private fun setupInsurance() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmInsurance).apply {
            initView(
                    leftViewIcon = R.drawable.ic_arrow_small_right,
                    mainViewText = getStringL(R.string.about_service_passenger_insurance),
                    shouldShowArrow = false,
                    dividerType = DividerType.FULL_CONTENT
            )
            this.getCellRootView().setDebounceClickListener {
                (activity as AboutServiceActivity).startScreen(AboutScreen.INSURANCE)
            }
        }
    }

    private fun setupIdle() {
        // No dividerType is passed here, so initView's default divider applies, unlike the
        // tariffs, payment, insurance and delivery cells.
        requireView().findViewById<TripleModuleCellView>(R.id.tmIdle).apply {
            initView(
                    leftViewIcon = R.drawable.ic_arrow_small_right,
                    mainViewText = getStringL(R.string.about_service_idle_info),
                    shouldShowArrow = false
            )
            this.getCellRootView().setDebounceClickListener {
                (activity as AboutServiceActivity).startScreen(AboutScreen.IDLE)
            }
        }
    }

    private fun setupDelivery() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmDelivery).apply {
            initView(
                    leftViewIcon = R.drawable.ic_arrow_small_right,
                    mainViewText = getStringL(R.string.car_info_delivery_title),
                    shouldShowArrow = false,
                    dividerType = DividerType.FULL_CONTENT
            )
            this.getCellRootView().setDebounceClickListener {
                (activity as? AboutServiceActivity)?.startScreen(AboutScreen.DELIVERY)
            }
        }
    }

    private fun setupPool() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmPool).apply {
            initView(
                    leftViewIcon = R.drawable.ic_arrow_small_right,
                    mainViewText = getStringL(R.string.car_info_pool_title),
                    isBold = false,
                    shouldShowArrow = false
            )
            // Calls showScreen on the host, where the other section cells call startScreen.
            this.getCellRootView().setDebounceClickListener {
                (requireActivity() as AboutServiceActivity).showScreen(AboutScreen.POOL)
            }
        }
    }

    /**
     * Builds a fresh helper on every click from the fragment's root view, the view model's
     * messenger list and this fragment as listener. init runs before open, and the helper is
     * stored afterwards for back handling.
     */
    private fun showSupportSheet() {
        val helper: BaseBottomSheetHelper = SupportBottomSheetHelper(
                view = view!!,
                items = viewModel.supportMessengersItems,
                listener = this
        )
        helper.init()
        helper.open()
        bottomSheetHelper = helper
    }

    override fun onSupportItemClick(item: SupportSocialNetworkItem) {
        handleSupportItem(item)
    }

    /**
     * Closes the current sheet if there is one; with no sheet yet, the safe call makes this a
     * no-op.
     */
    override fun handleBackPress() {
        bottomSheetHelper?.close()
    }

    /**
     * Returns true only while a sheet exists and reports itself expanded. Before any sheet is
     * opened, the null falls back to false, so back presses are not intercepted.
     */
    override fun interceptsBackPress() = bottomSheetHelper?.isExpanded() ?: false

    private fun handleSupportItem(item: SupportSocialNetworkItem) {
        when (item) {
            SupportSocialNetworkItem.PhoneCall -> Launcher.startCallActivity(forceContext, viewModel.dispatchingPhone)
            SupportSocialNetworkItem.Telegram,
            SupportSocialNetworkItem.Facebook -> Launcher.startSupportMessenger(forceContext, item.url, item.urlMarket, item.urlBrowser)
            // Builds the link by appending the user's phone to the item's url. For example, url
            // "X" and phone "123" give "X123". The market and browser urls are passed unchanged.
            SupportSocialNetworkItem.Viber -> viewModel.user?.phone?.let { phone ->
                val viberUrl = item.url + phone
                Launcher.startSupportMessenger(forceContext, viberUrl, item.urlMarket, item.urlBrowser)
            }
        }
    }

}
