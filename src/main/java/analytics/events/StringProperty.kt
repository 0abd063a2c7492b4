/*
 * Holds a string value; the nullable name is a constructor parameter only and is not kept as a
 * property.
 */
package analytics.events

class StringProperty(name: String?, val value: String)
