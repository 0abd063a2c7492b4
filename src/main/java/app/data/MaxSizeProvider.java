/*
 * Supplies the fixed value 24, boxed as an Integer, on each get; the module is used only through
 * getClass.
 */
package app.data;

public final class MaxSizeProvider implements providers.InstanceFactory {
    private final IntegrityServiceProvider module;

    public MaxSizeProvider(IntegrityServiceProvider module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        return 24;
    }
}
