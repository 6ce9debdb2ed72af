package app.di

import di.core.TypeToken
import ratedriver.AddCommentPresenterImpl

/**
 * Type token that keys the AddCommentPresenterImpl binding.
 */
class AddCommentPresenterImplTypeToken : TypeToken<AddCommentPresenterImpl>() {
}
