package bindings

/**
 * The app graph's module of client bindings; ClientSupplier hands out a new one on each get(). The
 * clients themselves are built by the app graph.
 */
class ClientBindings
