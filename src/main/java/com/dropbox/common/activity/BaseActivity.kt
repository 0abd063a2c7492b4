package com.dropbox.common.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import activityresult.ActivityResultListener
import androidx.appcompat.widget.Toolbar
import app.activity.ActivityCallbacks
import app.activity.CallbackFactorySource
import app.session.AppComponent
import app.session.findComponentFromContext
import app.session.getUserIdFromActivity
import app.session.hasComponentForActivity
import com.dropbox.kaiken.scoping.AuthRequiredActivity
import com.dropbox.kaiken.scoping.DependencyProviderResolver
import com.dropbox.kaiken.scoping.ViewingUserSelector

/**
 * Activity that forwards its lifecycle events to the callbacks created by the application's
 * callback factories.
 */
abstract class BaseActivity : AppCompatActivity(), DependencyProviderResolver {
  /**
   * Assigned in onCreate; any forwarding method that runs before onCreate throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var callbacks: Array<ActivityCallbacks>

  override fun onResumeFragments() {
    super.onResumeFragments()
    callbacks.forEach {
      it.onResume()
    }
  }

  final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    return super.dispatchTouchEvent(event)
  }

  final override fun getPackageManager(): PackageManager {
    return super.getPackageManager()
  }

  final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    callbacks.forEach {
      it.onActivityResult(requestCode, resultCode, data)
    }
    onActivityResultReceived(requestCode, resultCode, data)
    (this as? ActivityResultListener)?.onActivityResult2(requestCode, resultCode, data)
  }

  /** Results of the activities this screen started; onActivityResult itself is final. */
  protected open fun onActivityResultReceived(requestCode: Int, resultCode: Int, intent: Intent?) {
  }

  /** Runs with the first frame drawn after each resume, once the views show the screen again. */
  protected open fun onFirstFrame() {
  }

  /** Runs at the end of onResume, which is final. */
  protected open fun onResumeSafely() {
  }

  /** The user whose data this screen shows, from the intent or the selected user. */
  val viewingUserSelector: ViewingUserSelector?
    get() = getUserIdFromActivity(this)?.let { ViewingUserSelector.fromUserId(it) }

  /** The viewing user's component, or the app's when there is no such user. */
  override fun resolveDependencyProvider(): Any {
    val appComponent = findComponentFromContext(this, AppComponent::class.java, null, false)
    return getUserIdFromActivity(this)?.let { appComponent.userComponentManager.getUserComponent(it) } ?: appComponent
  }

  /** A screen that needs a signed-in user finishes when its user has no component. */
  fun finishIfInvalidAuth(): Boolean {
    if (this !is AuthRequiredActivity || hasComponentForActivity(this)) return false
    finish()
    return true
  }

  fun setToolbar(toolbar: Toolbar?) = setSupportActionBar(toolbar)

  /** Redraws the screen, so menu items whose state changed show it. */
  fun interface Refresher {
    fun refresh()
  }

  fun getRefresher(): Refresher = Refresher { window.decorView.invalidate() }

  /**
   * any stops at the first callback that returns true, so later callbacks are not asked once one
   * has handled the press.
   */
  override fun onBackPressed() {
    // Loop through all callbacks and if none of them have handled the back press, let the
    // superclass handle it.
    if (!handleBackNavigation() && !callbacks.any { it.handleBackPressed() }) {
      super.onBackPressed()
    }
  }

  /** An activity's own back handling, asked first; true when it handled the press. */
  protected open fun handleBackNavigation(): Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The application must implement CallbackFactorySource or this cast throws during onCreate.
    // Each factory yields at most one callback set (null means none), kept in factory order.
    val factories = (applicationContext as CallbackFactorySource).callbackFactories
    callbacks = factories.mapNotNull { callbackFactory ->
      callbackFactory.createCallbacks(this)
    }.toTypedArray()
    callbacks.forEach {
      it.onActivityCreated()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    callbacks.forEach {
      it.onDestroy()
    }
  }

  final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    return if (super.onKeyDown(keyCode, event)) {
      true
    } else {
      callbacks.forEach { }
      false
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Every callback sees the item whatever it returns; only the superclass result is returned.
    callbacks.forEach {
      it.onOptionsItemSelected(item)
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onPause() {
    super.onPause()
    callbacks.forEach {
      it.onPause()
    }
  }

  final override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // any stops at the first callback returning true, so later callbacks miss the result; the
    // Boolean itself is discarded.
    callbacks.any {
      it.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }

  final override fun onResume() {
    super.onResume()
    callbacks.forEach { }
    onResumeSafely()
    window.decorView.post { onFirstFrame() }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    callbacks.forEach { }
  }

  override fun onStart() {
    super.onStart()
    callbacks.forEach {
      it.onStart()
    }
  }

  override fun onStop() {
    super.onStop()
    callbacks.forEach {
      it.onStop()
    }
  }
}
