package app.di

import di.core.e0_2
import app.userprefs.ItemsSaver

/**
 * Type token for [ItemsSaver].
 **/
class BindingKeyMk : e0_2<ItemsSaver>()
