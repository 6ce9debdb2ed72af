package app.di

import app.carclass2.CarIconRenderer
import org.kodein.type.TypeReference

/**
 * Kodein type token for CarIconRenderer, distinct from CarIconRendererTypeToken.
 */
public class CarIconRendererAltTypeToken : TypeReference<CarIconRenderer>()
