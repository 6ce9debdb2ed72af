/*
 * Kodein type key that binds or retrieves TipsVsUahGroupProvider by type.
 */
package app.di

import growth.analytics.TipsVsUahGroupProvider
import org.kodein.di.TypeReference

class TipsVsUahGroupProviderTypeToken : TypeReference<TipsVsUahGroupProvider>()
