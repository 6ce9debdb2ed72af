/*
 * Kodein type key for LocationParser; DeepLinkUseCaseProvider resolves its only argument through
 * it.
 */
package app.di

import app.deeplink.LocationParser
import org.kodein.di.TypeReference

internal class LocationParserToken : TypeReference<LocationParser>()
