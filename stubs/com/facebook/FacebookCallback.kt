// Stands in for the Facebook Android SDK's FacebookCallback (com.facebook), which this build does not take.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}
