/*
 * Type token matching the pair that RateActiveOrderViewModelProvider returns: a class and a
 * factory lambda.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.activeorderrate.RateActiveOrderViewModel

class RateActiveOrderViewModelTypeToken : TypeReference<Pair<Class<RateActiveOrderViewModel>, () -> RateActiveOrderViewModel>>()
