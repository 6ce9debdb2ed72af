package ua.com.renritra.screen.flow

import app.deeplink.DeeplinkHandler
import org.kodein.di.TypeReference

/**
 * Fixes the type argument of TypeReference to DeeplinkHandler. The class adds no members.
 */
internal class DelegateProvider : TypeReference<DeeplinkHandler>()
