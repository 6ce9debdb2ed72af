/*
 * A source-only annotation with no members; it does not appear in compiled classes.
 */
package ua.com.renritra.screen.info

@Retention(AnnotationRetention.SOURCE)
annotation class WizardType
