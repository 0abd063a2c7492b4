package api.manager;

/**
 * TaskMethod carrying the dispatcher that MethodApiCall.execute reads.
 */
final class RegisterOptions extends TaskMethod {
    final TaskMethod.RegistrationDispatcher options;

    RegisterOptions(TaskMethod.RegistrationDispatcher registrationDispatcher, sb.c_2[] features, boolean z, int i) {
        super(features, z, i);
        this.options = registrationDispatcher;
    }
}
