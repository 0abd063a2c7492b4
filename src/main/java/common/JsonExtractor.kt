package common

/**
 * Base of the readers that turn a parsed JSON value into a model object; each reader is invoked with
 * the root value.
 */
abstract class JsonExtractor
