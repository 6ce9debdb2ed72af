package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.payment.addcard.wfp.AddCardViewModel

/**
 * Type token for [AddCardViewModel] paired with its factory.
 **/
class AddCardViewModelEntry : TypeReference<Pair<Class<AddCardViewModel>, () -> AddCardViewModel>>()
