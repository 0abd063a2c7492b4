package app.base

import app.resources6.LaunchContract

/**
 * A launch contract whose output is a ResultContract.Listener.
 */
abstract class ResultAdapter : LaunchContract<ResultContract.Listener>()
