/*
 * A Kodein type reference that captures DialogFragmentCleaner as its generic argument.
 */
package app.di

import common.DialogFragmentCleaner
import org.kodein.di.TypeReference

internal class TripEventTypeToken : TypeReference<DialogFragmentCleaner>()
