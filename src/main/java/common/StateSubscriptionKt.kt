package common

import androidx.lifecycle.MutableLiveData
import app.address.Resource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Posts the single's outcome into [liveData]: its value as Success, its failure as Error.
 */
fun <T : Any> Single<T>.subscribeToState(liveData: MutableLiveData<Resource<T>>): Disposable =
    subscribe(
        { liveData.postValue(Resource.Success(it)) },
        { liveData.postValue(Resource.Error(it)) }
    )
