package ua.com.renritra.screen.flow

import app.deeplink.DeeplinkHandler
import di.core.e0_2

/**
 * Fixes the type argument of e0_2 to DeeplinkHandler. The class adds no members.
 */
internal class DelegateProvider : e0_2<DeeplinkHandler>()
