package app.di

import di.core.e0_2
import ua.com.renritra.screen.payment.addcard.wfp.AddCardViewModel

/**
 * Type token for [AddCardViewModel] paired with its factory.
 **/
class AddCardViewModelEntry : e0_2<Pair<Class<AddCardViewModel>, () -> AddCardViewModel>>()
