package app.di

import di.core.TypeToken
import ua.com.renritra.screen.chat.ChatViewModel

/**
 * Type key for the ChatViewModel class-to-factory pair.
 */
class ChatViewModelKey : TypeToken<Pair<Class<ChatViewModel>, () -> ChatViewModel>>()
