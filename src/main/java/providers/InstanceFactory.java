package providers;

/**
 * Supplies an instance of T on each get(); the app component hands these to the factories that
 * construct its classes.
 */
public interface InstanceFactory<T> extends javax.inject.Provider<T> {
}
