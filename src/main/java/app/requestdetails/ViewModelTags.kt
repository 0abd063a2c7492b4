/*
 * Defines a log tag equal to HomeViewModel's simple class name.
 */
package app.requestdetails

val TAG = HomeViewModel::class.java.simpleName
