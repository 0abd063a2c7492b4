package mocks

import android.os.Bundle
import android.os.Parcelable

/** A lambda object that binds an instantiator to a view class. The parcelable argument is ignored. */
internal class BoundViewInstantiator(private val instantiator: (Class<Any>, Bundle?)->Any, private val viewClass : Class<Any>) : (Parcelable?, Bundle?)->MockView {
    /**
     * Casts the result, so a non-MockView instance throws ClassCastException.
     */
    override fun invoke(parcelable : Parcelable?, bundle : Bundle?) =
        instantiator(viewClass, bundle) as MockView
}
