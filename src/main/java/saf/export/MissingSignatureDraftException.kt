/*
 * Exception with a fixed message, used when no signature draft exists.
 */
package saf.export

class MissingSignatureDraftException :
  Exception("Reached EmbeddedSignFragment without signature draft created")
