/*
 * A TaskMethod that also carries the RegistrationDispatcher, which MethodApiCall.execute uses to
 * make the client call.
 */
package api.manager;

import com.google.android.gms.common.Feature;

final class RegisterOptions extends TaskMethod {
    final TaskMethod.RegistrationDispatcher options;

    RegisterOptions(TaskMethod.RegistrationDispatcher registrationDispatcher, Feature[] features, boolean z, int i) {
        super(features, z, i);
        this.options = registrationDispatcher;
    }
}
