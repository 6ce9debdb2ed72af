package app.di

import app.carclass2.CarIconRenderer
import di.core.TypeToken

/**
 * Type key for the CarIconRenderer binding.
 */
class CarIconRendererToken : TypeToken<CarIconRenderer>()
