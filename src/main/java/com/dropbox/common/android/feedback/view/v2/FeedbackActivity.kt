/*
 * Hosts the feedback screen. The activity keeps a FeedbackComponentProvider in a holder view
 * model, building it lazily from the activity's parent component and scope the first time it is
 * read and reusing it on later reads. On first creation only, it installs FeedbackFragment.
 */
package com.dropbox.common.android.feedback.view.v2

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.launcher.MavericksBaseLauncherActivity
import feedback.viewmodel.FeedbackComponentProvider
import app.session.ComponentCacheViewModel as ComponentHolderViewModel
import app.session.ScopedComponent
import app.session.getUserIdFromActivity as activityComponentScope
import app.session.findComponentFromContext as activityParentComponent

class FeedbackActivity : MavericksBaseLauncherActivity(), ScopedComponent {

    /**
     * The holder map is checked first, and a component is created only on a miss. Because the
     * holder is a ViewModel, a configuration change finds and reuses the component already cached.
     */
    override val component: FeedbackComponentProvider by lazy {
        val holder = ViewModelProvider(this@FeedbackActivity, ComponentHolderViewModel.factory())
            .get(ComponentHolderViewModel::class.java)
        val components = holder.components
        var cached = components[FeedbackComponentProvider::class.java]
        if (cached == null) {
            holder.viewModelScope
            val created = activityParentComponent(
                this@FeedbackActivity,
                FeedbackComponentProvider.ParentComponent::class.java,
                activityComponentScope(this@FeedbackActivity),
                true
            ).createComponent()
            // Another caller may have stored a component first; that one wins.
            cached = components.putIfAbsent(FeedbackComponentProvider::class.java, created) ?: created
        }
        // The cast throws if something other than a FeedbackComponentProvider was stored under
        // this key.
        cached as FeedbackComponentProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored activity already holds its fragment, so adding one again here would create a
        // duplicate.
        if (savedInstanceState == null) {
            setFragment(FeedbackFragment.newInstance())
        }
    }
}
