package app.di

import di.core.e0_2
import ua.com.renritra.screen.payment.addcard.wfp.WfpViewModel

/**
 * Entry token typed to exactly WfpViewModel.
 */
class WfpViewModelEntryType : e0_2<Pair<Class<WfpViewModel>, () -> WfpViewModel>>()
