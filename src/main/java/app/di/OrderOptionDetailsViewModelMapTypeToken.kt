/*
 * Type token for the pair of OrderOptionDetailsViewModel's Class and its no-argument factory.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.orderoptions.OrderOptionDetailsViewModel

class OrderOptionDetailsViewModelMapTypeToken : TypeReference<Pair<Class<OrderOptionDetailsViewModel>, () -> OrderOptionDetailsViewModel>>()
