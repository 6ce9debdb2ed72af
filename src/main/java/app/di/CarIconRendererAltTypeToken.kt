/*
 * Kodein type reference for CarIconRenderer, capturing the same type as CarIconRendererTypeToken.
 */
package app.di

import app.carclass2.CarIconRenderer
import org.kodein.di.TypeReference

public class CarIconRendererAltTypeToken : TypeReference<CarIconRenderer>()
