/*
 * Kodein type key for the FeedbackViewModel class-and-factory pair, generics kept.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.feedback.FeedbackViewModel

class FeedbackViewModelToken : TypeReference<Pair<Class<FeedbackViewModel>, () -> FeedbackViewModel>>()
