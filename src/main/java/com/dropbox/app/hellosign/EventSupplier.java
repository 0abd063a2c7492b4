/*
 * Provider whose get builds a new NoOpLifecycleListener on every call, while Holder keeps the one
 * shared EventSupplier instance.
 */
package com.dropbox.app.hellosign;

import factory.Provider;

import app.di.NoOpLifecycleListener;

public final class EventSupplier implements Provider {

    static final class Holder {
        private static final EventSupplier INSTANCE = new EventSupplier();

        static EventSupplier getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public final Object get() {
        return new NoOpLifecycleListener();
    }
}
