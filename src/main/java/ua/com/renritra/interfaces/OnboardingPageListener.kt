/*
 * Declares one parameterless callback for the finish click.
 */
package ua.com.renritra.interfaces

interface OnboardingPageListener {

    fun onFinishClick()
}
