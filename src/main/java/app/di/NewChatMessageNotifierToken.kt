/*
 * Runtime-retained Kodein type key for NewChatMessageNotifier bindings and lookups.
 */
package app.di

import app.chat.NewChatMessageNotifier
import org.kodein.di.TypeReference

internal class NewChatMessageNotifierToken : TypeReference<NewChatMessageNotifier>()
