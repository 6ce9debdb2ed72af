/*
 * A Kodein type reference that captures WebViewActivity as its generic argument.
 */
package app.di

import org.kodein.di.TypeReference
import web.WebViewActivity

internal class WalletTypeToken : TypeReference<WebViewActivity>()
