/*
 * Provider whose get builds a new BugsnagConfigProvider on every call, while Holder keeps the one
 * shared CoreSupplier instance.
 */
package com.dropbox.app.hellosign;

import factory.Provider;

import app.di.BugsnagConfigProvider;

public final class CoreSupplier implements Provider {

    static final class Holder {
        private static final CoreSupplier INSTANCE = new CoreSupplier();

        static CoreSupplier getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public final Object get() {
        return new BugsnagConfigProvider();
    }
}
