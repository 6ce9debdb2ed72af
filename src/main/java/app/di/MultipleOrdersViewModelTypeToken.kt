package app.di

import di.core.e0_2
import ua.com.renritra.screen.flow.createorder.dialog.MultipleOrdersViewModel

/**
 * Token for MultipleOrdersViewModel's class and factory pair.
 */
class MultipleOrdersViewModelTypeToken : e0_2<Pair<Class<MultipleOrdersViewModel>, () -> MultipleOrdersViewModel>>()
