/*
 * Contract for views that start, stop and report shimmer state.
 */
package ua.com.renritra.uicomponents.views

interface ShimmerView {
  val isShimmerStarted: Boolean
  fun startShimmering()
  fun stopShimmering()
}
