/*
 * Captures NewChatMessageNotifier as a runtime type for Kodein binding lookups.
 */
package app.di

import app.chat.NewChatMessageNotifier
import org.kodein.di.TypeReference

class NewChatMessageNotifierTypeToken : TypeReference<NewChatMessageNotifier>() {
}
