package app.di

import di.core.TypeToken
import ratedriver.AddCommentPresenterImpl

/**
 * A second token class for AddCommentPresenterImpl.
 */
class AddCommentPresenterImplTypeTokenB : TypeToken<AddCommentPresenterImpl>() {
}
