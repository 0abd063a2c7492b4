/*
 * Builds one of four objects for dependency injection, chosen by the id. For ids 0 to 2 the stored
 * object must be a provider, and its product is cast to the type each branch needs. For any other
 * id it must be a FragmentViewModelUtils, which is only dereferenced. Every call constructs a new
 * instance.
 */
package app.devicepolicy;

import android.content.Context;

import app.account.convert.HelloSignAccountMapper;
import checks.Intrinsics;
import app.talrerel.DefaultTalreRelProvider;
import app.feedback.FeedbackV2GateImpl;
import app.recaptcha.RecaptchaAnalytics;
import provider.RequestConfigurer;
import app.di2.FragmentViewModelUtils;

public final class MixedFactory implements di.Provider {

    public final int id;
    private final Object dependencies;

    public MixedFactory(int i, Object obj) {
        this.id = i;
        this.dependencies = obj;
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        int i = this.id;
        Object obj = this.dependencies;
        switch (i) {
            case 0:
                Context context = (Context) ((inject.DependencyProvider) obj).get();
                Intrinsics.checkNotNullParameter("appContext", context);
                // Uses the static factory, which needs a non-null context because the logger's
                // constructor dereferences it.
                return LogcatLeakLogger.create(context);
            case 1:
                return new FeedbackV2GateImpl((DefaultTalreRelProvider) ((inject.DependencyProvider) obj).get());
            case 2:
                return new RecaptchaAnalytics((RequestConfigurer) ((inject.DependencyProvider) obj).get());
            default:
                ((FragmentViewModelUtils) obj).getClass();
                return new HelloSignAccountMapper();
        }
    }
}
