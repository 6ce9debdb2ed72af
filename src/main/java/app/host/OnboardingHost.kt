package app.host

/**
 * The activity that shows the onboarding pages; told when the rider finishes the last one.
 */
interface OnboardingHost {
    fun onFinish()
}
