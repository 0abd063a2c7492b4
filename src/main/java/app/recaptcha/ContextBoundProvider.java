/*
 * Creates a new RawResourceRecaptchaSource on every get(), from the Context the injected provider
 * supplies at that moment.
 */
package app.recaptcha;

import providers.InstanceFactory;
import android.content.Context;

public final class ContextBoundProvider implements InstanceFactory
{
    private final javax.inject.Provider<Context> contextProvider;

    public ContextBoundProvider(javax.inject.Provider<Context> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get()
    {
        Context context = contextProvider.get();
        return new RawResourceRecaptchaSource(context);
    }
}
