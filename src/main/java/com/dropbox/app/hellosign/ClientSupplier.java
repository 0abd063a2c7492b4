/*
 * Provider whose get builds a new ClientBindings on every call, while Holder keeps the one shared
 * ClientSupplier instance.
 */
package com.dropbox.app.hellosign;

import bindings.ClientBindings;

import factory.Provider;

public final class ClientSupplier implements Provider {

    static final class Holder {
        private static final ClientSupplier INSTANCE = new ClientSupplier();

        static ClientSupplier getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public final Object get() {
        return new ClientBindings();
    }
}
