package app.inject;

/**
 * Supplies an instance of T on each get(); the app component hands these to the factories that
 * construct its classes.
 */
public interface DependencyProvider<T> extends javax.inject.Provider<T> {
}
