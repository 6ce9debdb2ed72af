/*
 * Another token for AddCommentPresenterImpl, naming the same type as
 * AddCommentPresenterImplTypeToken.
 */
package app.di

import org.kodein.di.TypeReference
import ratedriver.AddCommentPresenterImpl

class AddCommentPresenterImplTypeTokenB : TypeReference<AddCommentPresenterImpl>() {
}
