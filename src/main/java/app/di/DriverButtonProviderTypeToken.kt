/*
 * Kodein type reference capturing DriverButtonProvider, the same captured type as
 * DriverButtonProviderAltTypeToken.
 */
package app.di

import app.drawer.DriverButtonProvider
import org.kodein.di.TypeReference

public class DriverButtonProviderTypeToken : TypeReference<DriverButtonProvider>()
