/*
 * Kodein type key for the EditPromocodeViewModel class paired with its factory function.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.freerides.invites.dialog.EditPromocodeViewModel

class EditPromocodeViewModelToken : TypeReference<Pair<Class<EditPromocodeViewModel>, () -> EditPromocodeViewModel>>()
