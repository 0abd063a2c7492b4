/*
 * Property reference to the view state's destination, carrying its name and JVM getter signature.
 */
package com.dropbox.common.auth.login.createnewaccount

import kotlin.jvm.internal.PropertyReference1Impl
import app.auth.listeners.CreateAccountViewState as CreateNewAccountViewState

object DestinationPropertyReference : PropertyReference1Impl(
    CreateNewAccountViewState::class.java,
    "destination",
    "getDestination()Lcom/dropbox/common/auth/login/navigation/Destination;",
    0
) {

    override fun get(receiver: Any?): Any? {
        // Any receiver that is not the view state type makes this cast throw ClassCastException.
        return (receiver as CreateNewAccountViewState).destination
    }
}
