/*
 * Combines the scoped component, scoped services and callback factory source contracts.
 */
package app.session

import app.activity.CallbackFactorySource
import com.dropbox.kaiken.scoping.ScopedServicesProvider

interface UserAppComponent :
    ScopedComponent, ScopedServicesProvider, CallbackFactorySource
