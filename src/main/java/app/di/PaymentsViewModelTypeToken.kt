package app.di

import di.core.TypeToken
import ua.com.renritra.screen.sidebar.wallet.PaymentsViewModel

/**
 * Keeps the pair type for this view model after erasure, for use as a key.
 */
class PaymentsViewModelTypeToken : TypeToken<Pair<Class<PaymentsViewModel>, () -> PaymentsViewModel>>()
