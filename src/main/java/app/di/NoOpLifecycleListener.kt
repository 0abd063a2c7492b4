/*
 * Implements FeedbackUrlProvider with empty onStart and onStop methods, so both lifecycle calls do
 * nothing.
 */
package app.di

import app.request.FeedbackUrlProvider

public class NoOpLifecycleListener : FeedbackUrlProvider {
  override fun onStart() {
  }
  override fun onStop() {
  }
}
