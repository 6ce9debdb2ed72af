package app.di

import cb.Pair
import di.core.TypeToken
import ua.com.renritra.screen.payment.addcard.cardio.AddFondyCardViewModel

/**
 * Typed to AddFondyCardViewModel exactly, not to out ViewModel, so it does not match the generic
 * pair tokens.
 */
class AddFondyCardViewModelProviderTypeToken : TypeToken<Pair<Class<AddFondyCardViewModel>, () -> AddFondyCardViewModel>>()
