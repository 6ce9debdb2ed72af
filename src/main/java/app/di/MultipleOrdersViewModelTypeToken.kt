/*
 * Type token naming MultipleOrdersViewModel's class-and-factory pair, the shape the providers
 * return.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.createorder.dialog.MultipleOrdersViewModel

class MultipleOrdersViewModelTypeToken : TypeReference<Pair<Class<MultipleOrdersViewModel>, () -> MultipleOrdersViewModel>>()
