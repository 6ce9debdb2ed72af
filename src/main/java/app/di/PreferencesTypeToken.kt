/*
 * A Kodein type reference that captures BaseEbsWebViewClient as its generic argument.
 */
package app.di

import app.auth.BaseEbsWebViewClient
import org.kodein.di.TypeReference

internal class PreferencesTypeToken : TypeReference<BaseEbsWebViewClient>()
