package ua.com.renritra.domain.models.common

/**
 * State of a load wrapped in [Resource] or of a [CompletableTask].
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
