package app.recaptcha;

import ad.b_2;
import android.content.Context;

public final class ContextBoundProvider implements b_2
{
    private final je.a_2<Context> contextProvider;

    public ContextBoundProvider(je.a_2<Context> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get()
    {
        // A new RawResourceRecaptchaSource is created on every call from the current context.
        Context context = (Context) contextProvider.get();
        return new RawResourceRecaptchaSource(context);
    }
}
