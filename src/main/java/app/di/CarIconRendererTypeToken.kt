package app.di

import app.carclass2.CarIconRenderer
import org.kodein.di.TypeReference

/**
 * Kodein type token for [CarIconRenderer].
 */
public class CarIconRendererTypeToken : TypeReference<CarIconRenderer>()
