/*
 * Kodein TypeReference for EditCardNameViewModel's class paired with its no-argument factory.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.wallet.edit.EditCardNameViewModel

class EditCardNameViewModelEntryType : TypeReference<Pair<Class<EditCardNameViewModel>, () -> EditCardNameViewModel>>()
