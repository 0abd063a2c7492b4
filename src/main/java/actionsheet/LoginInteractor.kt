package actionsheet

/**
 * Listener that the intercept-touch layouts accept for the touches they intercept.
 */
interface LoginInteractor
