/*
 * Kodein type token capturing CarIconRenderer for lookup through TT().
 */
package app.di

import app.carclass2.CarIconRenderer
import org.kodein.di.TypeReference

class CarIconRendererToken : TypeReference<CarIconRenderer>()
