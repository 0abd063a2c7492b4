package dispatching

/**
 * The app-wide task dispatcher that DispatchScheduler hands its work to; TaskDispatcher is the one
 * the app scope holds.
 */
interface Dispatcher
