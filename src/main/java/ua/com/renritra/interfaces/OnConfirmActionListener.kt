/*
 * Declares a confirmation callback. @UnsafeVariance lets the out-projected T appear as a
 * parameter.
 */
package ua.com.renritra.interfaces

interface OnConfirmActionListener<out T> {
    fun onActionConfirmed(id: @UnsafeVariance T)
}
