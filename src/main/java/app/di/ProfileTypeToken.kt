/*
 * A Kodein type reference that captures BaseActivity as its generic argument.
 */
package app.di

import activities.BaseActivity
import org.kodein.di.TypeReference

internal class ProfileTypeToken : TypeReference<BaseActivity>()
