/*
 * Calls onStop while a resource is loading and onStart for every other resource state.
 */
package viewutils

import callback.api.LifecycleCallbacks
import resource.Resource

fun <T> LifecycleCallbacks.handleResource(resource: Resource<T>) {
    if (resource is Resource.Loading) {
        onStop()
    } else {
        onStart()
    }
}
