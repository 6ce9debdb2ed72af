package app.di

import di.core.e0_2
import ua.com.renritra.screen.sidebar.wallet.edit.EditCardNameViewModel

/**
 * Token for the EditCardNameViewModel entry, keyed on its exact class type.
 */
class EditCardNameViewModelEntryType : e0_2<Pair<Class<EditCardNameViewModel>, () -> EditCardNameViewModel>>()
