package app.recaptcha;

import ad.b_2;
import android.content.Context;
import app.device.DeviceIdentifierStore;

public final class SwitchableProvider implements b_2
{
    public final int kind;
    private final je.a_2 delegate;

    /**
     * kind 0 expects the delegate to yield a RecaptchaDataSource, any other value a Context. A
     * mismatch fails with ClassCastException inside get().
     */
    public SwitchableProvider(je.a_2 delegate, int kind)
    {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object get()
    {
        je.a_2 delegate = this.delegate;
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
