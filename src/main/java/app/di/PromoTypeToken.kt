/*
 * Type token naming PreferenceFetcher, for resolution through instance(token).
 */
package app.di

import app.userprefs.PreferenceFetcher
import org.kodein.di.TypeReference

class PromoTypeToken : TypeReference<PreferenceFetcher>()
