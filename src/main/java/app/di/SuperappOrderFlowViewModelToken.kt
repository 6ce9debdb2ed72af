/*
 * Kodein type key for the SuperappOrderFlowViewModel class paired with its factory function.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.createorder.screen.SuperappOrderFlowViewModel

class SuperappOrderFlowViewModelToken : TypeReference<Pair<Class<SuperappOrderFlowViewModel>, () -> SuperappOrderFlowViewModel>>()
