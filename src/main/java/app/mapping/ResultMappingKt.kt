/*
 * Converts a DataState into the matching Resource, carrying over the value, exception or loading
 * data case by case.
 */
package app.mapping

import app.address.Resource
import app.state.DataState

fun <T> DataState<out T>.toResultState(): Resource<T> {
    val out = when (this) {
        is DataState.Success -> Resource.Success(value)
        is DataState.Error -> Resource.Error(exception)
        is DataState.Loading -> Resource.Loading(data)
    }
    return out as Resource<T>
}
