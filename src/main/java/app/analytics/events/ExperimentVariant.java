/*
 * Four experiment arms; their declaration order fixes each constant's ordinal.
 */
package app.analytics.events;

public enum ExperimentVariant {
    ON,
    V1,
    OFF,
    CONTROL
}
