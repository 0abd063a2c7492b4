package mocks

import android.os.Bundle
import androidx.fragment.app.Fragment

/** A lambda object that creates an instance of the given view class and, for fragments, sets the given arguments. */
internal object ViewInstantiator : (Class<*>, Bundle?)->MockView {

    /**
     * Needs a no-argument constructor; throws ClassCastException if the instance is not a
     * MockView.
     */
    override fun invoke(
        viewClassFromProvider : Class<*>,
        bundle : Bundle?
    ) : MockView =
        (viewClassFromProvider.newInstance() as MockView).apply {
            if (this is Fragment) arguments = bundle
        }
}
