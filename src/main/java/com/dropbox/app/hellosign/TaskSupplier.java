/*
 * Provider whose get builds a new ServiceBindings on every call, while Holder keeps the one shared
 * TaskSupplier instance.
 */
package com.dropbox.app.hellosign;

import factory.Provider;

import app.di.ServiceBindings;

public final class TaskSupplier implements Provider {

    static final class Holder {
        private static final TaskSupplier INSTANCE = new TaskSupplier();

        static TaskSupplier getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public final Object get() {
        return new ServiceBindings();
    }
}
