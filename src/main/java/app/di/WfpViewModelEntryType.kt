/*
 * Kodein TypeReference matching the Pair that WfpViewModelProvider returns.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.payment.addcard.wfp.WfpViewModel

class WfpViewModelEntryType : TypeReference<Pair<Class<WfpViewModel>, () -> WfpViewModel>>()
