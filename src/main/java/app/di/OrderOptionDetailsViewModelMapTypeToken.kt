package app.di

import di.core.TypeToken
import ua.com.renritra.screen.flow.orderoptions.OrderOptionDetailsViewModel

/**
 * Keeps the exact pair type for OrderOptionDetailsViewModel after erasure.
 */
class OrderOptionDetailsViewModelMapTypeToken : TypeToken<Pair<Class<OrderOptionDetailsViewModel>, () -> OrderOptionDetailsViewModel>>()
