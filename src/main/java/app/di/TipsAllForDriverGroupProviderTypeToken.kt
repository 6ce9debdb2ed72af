/*
 * Kodein type key that binds or retrieves TipsAllForDriverGroupProvider by type.
 */
package app.di

import growth.analytics.TipsAllForDriverGroupProvider
import org.kodein.di.TypeReference

class TipsAllForDriverGroupProviderTypeToken : TypeReference<TipsAllForDriverGroupProvider>()
