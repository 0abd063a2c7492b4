package di

/**
 * Tells whether the device is managed for its user (for example by a parental-control admin);
 * ParentalControlChecker is the app's one.
 */
interface ManagedUserHelper
