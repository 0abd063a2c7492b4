/*
 * Extends Throwable directly, so catch blocks for Exception do not catch it.
 */
package app.pipeline

public class PipelineException(message: String): Throwable(message)
