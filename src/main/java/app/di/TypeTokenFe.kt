/*
 * Captures ScreenTracker so it can be wrapped by TT.
 */
package app.di

import app.analytics5.ScreenTracker
import org.kodein.di.TypeReference

internal class TypeTokenFe : TypeReference<ScreenTracker>()
