/*
 * Factory that returns a new VariantNameComparator from each get call, whatever owner it was
 * constructed with.
 */
package app.di4;

import app.talrerel.VariantNameComparator;

public final class EmptyStateFactory implements providers.InstanceFactory {
    private final ContentAlphas owner;

    public EmptyStateFactory(ContentAlphas owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return new VariantNameComparator();
    }
}
