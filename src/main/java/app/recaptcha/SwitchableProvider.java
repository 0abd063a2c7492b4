/*
 * Factory whose kind chooses what get() returns. kind 0 wraps the delegate's RecaptchaDataSource
 * in a new RecaptchaRepository. Any other kind builds a DeviceIdentifierStore from the delegate's
 * Context. The delegate must supply the type the kind expects, or the cast fails.
 */
package app.recaptcha;

import providers.InstanceFactory;
import android.content.Context;
import app.device.DeviceIdentifierStore;

public final class SwitchableProvider implements InstanceFactory
{
    public final int kind;
    private final javax.inject.Provider delegate;

    public SwitchableProvider(javax.inject.Provider delegate, int kind)
    {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object get()
    {
        javax.inject.Provider delegate = this.delegate;
        switch (kind)
        {
            case 0:
                RecaptchaDataSource dataSource = (RecaptchaDataSource) delegate.get();

                return new RecaptchaRepository(dataSource);
            default:
                Context context = (Context) delegate.get();

                return new DeviceIdentifierStore(context);
        }
    }
}
