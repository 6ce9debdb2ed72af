package app.di

import app.userprefs.ItemsSaver
import di.core.e0_2

/**
 * The subclass fixes ItemsSaver as its superclass type argument.
 */
class TypeTokenAg : e0_2<ItemsSaver>()
