/*
 * Ignores its Unit input and returns the file given at construction.
 */
package app.hellosign

import java.io.File

/**
 * Return a [file].
 */
class ReturnFileLambda(
    val file: File
) : (Unit) -> File
{
    override fun invoke(unit: Unit): File {
        return file
    }
}
