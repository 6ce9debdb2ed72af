/*
 * Declares one parameterless callback that reports an accident.
 */
package ua.com.renritra.interfaces

interface OnReportAccidentDialogListener {

    fun reportAccident()
}
