/*
 * Declares an empty singleton object with no members in the pipeline package.
 */
package app.pipeline

object PipelineDefaults
