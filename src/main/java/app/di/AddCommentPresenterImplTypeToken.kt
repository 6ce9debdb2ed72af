/*
 * Captures AddCommentPresenterImpl as a runtime type for keying Kodein bindings.
 */
package app.di

import org.kodein.di.TypeReference
import ratedriver.AddCommentPresenterImpl

class AddCommentPresenterImplTypeToken : TypeReference<AddCommentPresenterImpl>() {
}
