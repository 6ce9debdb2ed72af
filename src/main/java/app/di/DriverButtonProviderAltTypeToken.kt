/*
 * Kodein type reference capturing DriverButtonProvider, one of two shown for that type.
 */
package app.di

import app.drawer.DriverButtonProvider
import org.kodein.di.TypeReference

public class DriverButtonProviderAltTypeToken : TypeReference<DriverButtonProvider>()
