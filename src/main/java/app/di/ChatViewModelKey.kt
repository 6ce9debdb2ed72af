/*
 * Captures the ChatViewModel class-and-factory pair type for a type token.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.chat.ChatViewModel

class ChatViewModelKey : TypeReference<Pair<Class<ChatViewModel>, () -> ChatViewModel>>()
