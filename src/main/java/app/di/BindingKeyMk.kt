package app.di

import org.kodein.di.TypeReference
import app.userprefs.ItemsSaver

/**
 * Type token for [ItemsSaver].
 **/
class BindingKeyMk : TypeReference<ItemsSaver>()
