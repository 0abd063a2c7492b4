/*
 * Shares one factory instance through a lazily loaded holder class, while each get() still returns
 * a new RealGoogleSignInHelper.
 */
package app.di.factories;

import binding.InstanceProvider;

public final class SingletonFactory implements InstanceProvider {
    public static SingletonFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new RealGoogleSignInHelper();
    }

    private static final class Holder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();
    }
}
