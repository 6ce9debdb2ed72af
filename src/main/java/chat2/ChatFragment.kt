/*
 * Runs the rider–driver chat screen for one order. It reads the driver, order uid, order system
 * and an optional vehicle from the arguments that create builds. onViewCreated sets up the static
 * views and templates, asks the view model to create the chat and starts observing screen state
 * and notifications. Once the chat exists, the message adapter and input are built, messages are
 * loaded and updates subscribed. Each ChatScreenState emission then drives the progress view,
 * message list, empty state, read marking and closing, and every view-model call is keyed by a
 * RideParticipants built from the order uid and driver uid.
 */
package chat2

import app.order4.NotificationKind
import app.order4.OrderSystem
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ChatUiDriver
import app.chat.model.ChatUiVehicle
import app.chat.ui.ChatMessagesAdapter
import app.chat.ui.MessageSpacingDecoration
import app.chat.ui.MessageTemplateAdapter
import app.city2.User
import app.di.ViewIds
import app.extras.getDriver
import app.extras.getOrderSystem
import app.extras.getOrderUid
import app.extras.getVehicle
import app.extras.putDriver
import app.extras.putOrderSystem
import app.extras.putOrderUid
import app.extras.putVehicle
import app.layout.contentView
import app.mapping.CarImageHelper
import app.mapping.removeBlankLines
import app.navigation.ActivityNavigator
import app.notification.toNotificationItems
import app.order.ui.WizardItem
import app.ui.ext.addKeyboardVisibilityChangesListener
import app.ui.ext.getColorCompat
import app.ui.ext.getDimenPixelSize
import app.ui.ext.hide
import app.ui.ext.setMaxLength
import app.ui.ext.setVisible
import app.rx.schedulers.computeOnMainObservable
import com.jakewharton.rxbinding4.widget.textChanges
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessagesList
import com.stfalcon.chatkit.messages.MessagesListAdapter
import description.DescriptionView
import java.util.concurrent.TimeUnit
import org.kodein.di.generic.instance
import loading.LoadingState
import ua.com.renritra.R
import ua.com.renritra.base.data.util.removeDashes
import app.ui.ResourcesProvider
import app.ui.observeNonNullInFragment
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.SimpleTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.screen.chat.ChatViewModel
import ua.com.renritra.screen.chat.adapter.CustomIncomingTextMessageViewHolder
import ua.com.renritra.screen.chat.adapter.CustomOutcomingTextMessageViewHolder
import chat3.UiChatMessage
import chat3.ChatScreenState
import chat3.RideParticipants
import ua.com.renritra.screen.chat.view.ChatDriverInfoView
import ua.com.renritra.screen.chat.view.ChatInfoView
import ua.com.renritra.view.EmbeddedProgressView
import ui.base2.ViewModelFragment
import ui.model.TextStyle
import ui.state.ViewStateSwitcher

class ChatFragment :
    ViewModelFragment<ChatViewModel>(R.layout.fragment_chat),
    MessagesListAdapter.a {
    /**
     * create stores the driver only when it is non-null, so a driver must have been passed there;
     * otherwise the first access throws a NullPointerException from the non-null assertion.
     */
    private val driverProvider by lazy {
        requireArguments().getDriver()!!
    }
    /**
     * Lazy, so the arguments are read once and the value is cached for the fragment's lifetime.
     */
    private val orderUidProvider by lazy {
        requireArguments().getOrderUid()
    }
    private val orderSystemProvider by lazy {
        requireArguments().getOrderSystem()
    }
    private val resourcesProvider: ResourcesProvider by instance()
    /**
     * Stays null until onChatCreated runs. Every use is null-safe, so until then message counts
     * default to 0 and the empty view stays visible.
     */
    private var messagesAdapter: ChatMessagesAdapter? = null
    private var emptyState: ViewStateSwitcher? = null

    private val orderUid get() = orderUidProvider

    private val driverInfo: ChatUiDriver get() = driverProvider

    private val orderSystem get() = orderSystemProvider

    /**
     * Builds a new instance on every access, pairing the order uid with the driver's uid.
     */
    private val rideParticipants: RideParticipants
        get() = RideParticipants(orderUid, driverInfo.uid)

    override fun provideViewModelClass(): Class<ChatViewModel> = ChatViewModel::class.java

    override fun showProgress2() {
        requireView().findViewById<EmbeddedProgressView>(ViewIds.progressView).show()
    }

    override fun hideProgress2() {
        requireView().findViewById<EmbeddedProgressView>(ViewIds.progressView).hide()
    }

    /**
     * Ignores page and totalItemsCount and simply asks the view model for the next page, if one is
     * available, for this ride.
     */
    override fun n(
        page: Int,
        totalItemsCount: Int
    ) {
        viewModel.loadNextPageIfAvailable(rideParticipants)
    }

    /**
     * State observation starts before createChat's result arrives. Emissions that come before the
     * adapter exists therefore only toggle progress, mark messages read and refresh the empty
     * state.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        createChat()
        setupTemplates()
        observeNonNullInFragment(viewModel.observeState(orderUid, driverInfo, orderSystem)) { screenState ->
            handleScreenState(screenState)
        }
        observeNotifications(rideParticipants)
    }

    /**
     * Builds a new switcher on every call, pairing the empty view with the messages list. Content
     * is shown only when the adapter's q() returns true, so a null adapter keeps the empty view
     * visible.
     */
    private fun setupEmptyState() {
        emptyState =
            ViewStateSwitcher(
                requireView().findViewById(ViewIds.emptyView),
                requireView().findViewById(ViewIds.messagesList)
            )
        val emptyState = emptyState ?: return
        val hasChat = messagesAdapter?.q() == true
        emptyState.setContentVisible(hasChat)
    }

    /**
     * On failure the error goes to defaultErrorHandle and onChatCreated never runs, so
     * messagesAdapter stays null and no messages are loaded.
     */
    private fun createChat() {
        viewModel
            .createChat(orderUid, driverInfo.uid)
            .subscribe(
                { chat -> onChatCreated(chat) },
                { error -> defaultErrorHandle(error) }
            ).addToPauseDisposables()
    }

    /**
     * Converts each notification kind into a displayable item and posts every item through
     * notificator.
     */
    private fun handleIncomingPushNotifications(notifications: List<NotificationKind>) {
        notifications
            .toNotificationItems(requireContext())
            .forEach { notificator.post(it) }
    }

    /**
     * When closeRequested is set, the close is tracked with the adapter's outgoing and incoming
     * counts (0 each without an adapter) before the activity finishes. The rest of the state is
     * still applied afterwards.
     */
    private fun handleScreenState(state: ChatScreenState) {
        val loadingState = state.loadingState
        val messages = state.messages
        if (state.closeRequested) {
            viewModel.trackCloseChat(
                rideParticipants,
                messagesAdapter?.outgoingMessages?.size ?: 0,
                messagesAdapter?.incomingMessages?.size ?: 0
            )
            requireActivity().finish()
        }
        when {
            // Only inProgress and idle change the progress view; any other loading state leaves it
            // as it was.
            loadingState == LoadingState.inProgress -> showProgress2()
            loadingState == LoadingState.idle -> hideProgress2()
        }
        // A null message list is treated as empty, so the list and read marking still run.
        showMessages(messages ?: emptyList())
        updateTemplates(messages ?: emptyList())
    }

    /**
     * The adapter is created first so that loaded and pushed messages have a target; loading
     * starts in the inProgress state and is followed by the update subscription.
     */
    private fun onChatCreated(chat: User) {
        setupMessages(chat)
        viewModel
            .loadMessages(
                rideParticipants,
                LoadingState.inProgress
            )
        viewModel.subscribeToMessageUpdates(
            orderUid,
            driverInfo
        )
    }

    /**
     * Registers the custom incoming and outgoing holders and creates the adapter with the current
     * user's uid, passed through removeDashes. A click on a message's ivReload view retries
     * sending that message by its id.
     */
    private fun setupMessages(currentUser: User) {
        val holders =
            MessageHolders().apply {
                j(
                    CustomOutcomingTextMessageViewHolder::class.java,
                    R.layout.item_custom_outcoming_text_message
                )
                i(
                    CustomIncomingTextMessageViewHolder::class.java,
                    R.layout.item_custom_incoming_text_message
                )
            }
        messagesAdapter =
            ChatMessagesAdapter(
                currentUser.uid.removeDashes(),
                holders
            ).apply {
                C(this@ChatFragment)
            }
        messagesAdapter?.A(R.id.ivReload) { _, message ->
            viewModel.retrySendMessage(
                rideParticipants,
                message.id
            )
        }
        val messagesList = requireView().findViewById<MessagesList>(ViewIds.messagesList)
        messagesList.setAdapter(messagesAdapter)

        val messageInput = requireView().findViewById<MessageInput>(ViewIds.input)
        // A null input returns true without sending. Otherwise blank lines are removed, and text
        // that ends up empty is not sent.
        messageInput.setInputListener { input ->
            val message = input?.removeBlankLines() ?: return@setInputListener true
            if (message.isNotEmpty()) {
                viewModel
                    .sendMessage(
                        rideParticipants,
                        message
                    )
            }
            true
        }
        // Input is capped at MAX_MESSAGE_LENGTH characters, and SendButtonWatcher enables the send
        // button only while there is text to send.
        messageInput.inputEditText.run {
            setMaxLength(MAX_MESSAGE_LENGTH)
            addTextChangedListener(SendButtonWatcher(messageInput))
        }
        // Called here, so typing events are only emitted after the chat has been created.
        observeInput()
    }

    /**
     * Fills the empty view with the empty-chat title and description, aligns them to the top and
     * colors the title and description separately over a gray background.
     */
    private fun showEmptyView() {
        val emptyView = requireView().findViewById<ChatInfoView>(ViewIds.emptyView)
        emptyView.setInfoModel(
            WizardItem(
                titleId = R.string.chat_empty_screen_title,
                descriptionId = R.string.chat_empty_screen_description
            )
        )
        emptyView.setBackgroundColor(
            emptyView.context.getColorCompat(R.color.uk_gray_background)
        )
        emptyView.setContentAlignment("top")
        emptyView.setContentDescriptionStyle(
            DescriptionView.DescriptionContentStyle(
                titleTextStyle = TextStyle(textColor = emptyView.context?.getColorCompat(R.color.uk_text)),
                descriptionTextStyle =
                    TextStyle(
                        textColor = emptyView.context?.getColorCompat(R.color.uk_hint)
                    )
            )
        )
    }

    /**
     * The close button tracks the close with the current message counts before goBack. The call
     * button is hidden for a driver who is hard of hearing; otherwise a tap tracks the event and
     * opens the dialer with the driver's phone.
     */
    private fun setupViews() {
        requireView().findViewById<EmbeddedProgressView>(ViewIds.progressView).apply {
            setAnimationResource(viewModel.getResourceValue())
        }
        requireView().findViewById<View>(ViewIds.ibClose).setDebounceClickListener {
            viewModel.trackCloseChat(
                rideParticipants,
                messagesAdapter?.outgoingMessages?.size ?: 0,
                messagesAdapter?.incomingMessages?.size ?: 0
            )
            goBack()
        }
        showEmptyView()
        requireView().findViewById<ChatDriverInfoView>(ViewIds.driverInfoView).bind(
            driverInfo,
            viewModel.getRemoteConfigInt()
        )
        requireView().findViewById<ImageButton>(ViewIds.ibCallDriver)?.let {
            it.visibility =
                if (driverInfo.isHardOfHearing) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            it.setDebounceClickListener {
                val phone = driverInfo.phone
                viewModel.trackEvent(
                    "contact_with_driver_phone_tap",
                    rideParticipants
                )
                ActivityNavigator.dialPhone(
                    requireContext(),
                    phone
                )
            }
        }
        // The vehicle block is only filled when the arguments exist and contain a vehicle;
        // otherwise it is left as laid out.
        arguments
            ?.let {
                it.getVehicle()
            }?.let { showOrderInfo(it) }
    }

    /**
     * Hides the left block, shows the estimate subtitle from CarImageHelper in the main block and
     * the license plate on the right. It makes the cell non-clickable and gives the main block
     * base_dimen vertical padding on both sides.
     */
    private fun showOrderInfo(vehicleInfo: ChatUiVehicle) {
        val infoView = requireView().findViewById<TripleModuleCellView>(ViewIds.vehicleInfoView)
        infoView.leftBlock?.hide()
        infoView.setMainBlock(
            TextCellView(infoView.context).apply {
                setText(
                    CarImageHelper.getEstimateSubtitle(
                        vehicleInfo,
                        requiredContext,
                        ""
                    )
                )
            }
        )
        infoView.setRightBlock(
            SimpleTextCellView(infoView.context).apply {
                text = vehicleInfo.licensePlate
            }
        )
        infoView.contentView.isClickable = false
        val padding = infoView.context.getDimenPixelSize(R.dimen.base_dimen)
        infoView.setMainBlockPaddingVertical(
            padding,
            infoView.context.getDimenPixelSize(R.dimen.base_dimen)
        )
    }

    /**
     * Runs on every state emission with the full list and then re-evaluates the empty state
     * against the updated adapter.
     */
    private fun showMessages(messages: List<UiChatMessage>) {
        messagesAdapter?.h()
        messagesAdapter?.g(
            messages,
            true
        )
        setupEmptyState()
    }

    /**
     * skipInitialValue keeps the current text from counting as typing. throttleFirst passes the
     * first change and drops the rest for 5000 ms; changes at 0 s, 1 s, 4 s and 6 s yield events
     * at 0 s and 6 s. Errors are handled as non-fatal.
     */
    private fun observeInput() {
        requireView()
            .findViewById<MessageInput>(ViewIds.input)
            .inputEditText
            .textChanges()
            .skipInitialValue()
            .throttleFirst(ON_TYPING_DELAY, TimeUnit.MILLISECONDS)
            .computeOnMainObservable()
            .subscribe(
                { input -> onTyping(input) },
                { error -> handleNonFatalError(error) }
            ).addToViewDisposables()
    }

    private fun observeNotifications(rideParticipants: RideParticipants) {
        observeNonNullInFragment(
            viewModel.observeActiveOrderNotifications(rideParticipants)
        ) { notifications ->
            handleIncomingPushNotifications(notifications)
        }
    }

    /**
     * Despite the name, this passes every message list the state carries to the view model to be
     * marked as read.
     */
    private fun updateTemplates(messages: List<UiChatMessage>) {
        viewModel.markMessagesAsRead(
            orderUid,
            driverInfo,
            messages
        )
    }

    /**
     * The typed text itself is not used; only the fact that typing happened is reported.
     */
    private fun onTyping(input: CharSequence) {
        viewModel.sendRiderTypingEvent(rideParticipants)
    }

    /**
     * Template ids come from resourcesProvider, and the spacing decoration gets the base_dimen
     * size and the template count. Tapping a template sends its value straight through
     * sendMessage, like typed input.
     */
    private fun setupTemplates() {
        val templates = resourcesProvider.templateIds()
        requireView().findViewById<RecyclerView>(ViewIds.rvChatTemplates).apply {
            addItemDecoration(
                MessageSpacingDecoration(
                    resources.getDimension(R.dimen.base_dimen).toInt(),
                    templates.size
                )
            )
            val adapter =
                MessageTemplateAdapter().apply {
                    setMessageClickListener {
                        viewModel
                            .sendMessage(
                                rideParticipants,
                                it
                            )
                    }
                }
            adapter.appendItems(templates)
            this.adapter = adapter
        }
        // Templates are hidden while the keyboard is shown
        requireView().findViewById<View>(ViewIds.rlRoot).addKeyboardVisibilityChangesListener {
            requireView().findViewById<View>(ViewIds.rvChatTemplates).setVisible(!it)
        }
    }

    companion object {
        /**
         * Applied to the input's edit text through setMaxLength.
         */
        private const val MAX_MESSAGE_LENGTH = 1000

        // Minimum interval between typing events, in milliseconds
        private const val ON_TYPING_DELAY = 5000L

        /**
         * The driver and vehicle are stored only when non-null, while the order uid and order
         * system are always stored; the fragment later requires the driver to be present.
         */
        fun create(
            orderUid: String,
            driver: ChatUiDriver?,
            vehicle: ChatUiVehicle?,
            orderSystem: OrderSystem
        ): ChatFragment =
            ChatFragment()
                .apply {
                    arguments =
                        Bundle(3).apply {
                            driver?.also { putDriver(it) }
                            vehicle?.also { putVehicle(it) }
                            putOrderUid(orderUid)
                            putOrderSystem(orderSystem)
                        }
                }
    }
}
