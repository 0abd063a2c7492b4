package app.base

/**
 * Fixes the type arguments of f.a_2 to ResultTypes.Result and ResultTypes.Listener.
 */
abstract class ResultAdapter : f.a_2<ResultTypes.Result, ResultTypes.Listener>()
