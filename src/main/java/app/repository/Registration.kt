/*
 * Lets a constructor expression end in .register(storage) and keep its concrete type.
 */
package app.repository

import app.payment.model.Clearable

internal fun <T : Clearable> T.register(storage: ComponentRegistry): T {
    return storage.register(this )
}
