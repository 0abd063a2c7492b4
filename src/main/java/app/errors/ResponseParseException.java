/*
 * Signals that an API result could not be parsed, carrying either a given message or the text read
 * back from the reader that failed.
 */
package app.errors;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Represents an exception was thrown when parsing an API result.
 */
public final class ResponseParseException extends BaseApiException {
    /** Use serialVersionUID for interoperability. */
    private static final long serialVersionUID = 1L;

    public ResponseParseException(final BufferedReader parseErrorReader) throws IOException {
        super(readMessage(parseErrorReader));
    }

    public ResponseParseException(final String message) {
        super(message);
    }

    /**
     * Yields "failed to parse: " plus every remaining line with line breaks dropped, so lines "{a"
     * and "b}" give "failed to parse: {ab}"; a null reader gives only the prefix.
     */
    private static String readMessage(final BufferedReader parseErrorReader) {
        StringBuilder su = new StringBuilder();
        su.append("failed to parse: ");

        try {
            if (parseErrorReader != null) {
                // reset rewinds to the reader's mark so the input is reread; if it throws, reading
                // continues from the current position.
                parseErrorReader.reset();
            }
        } catch (final IOException ex) {
            // ignore
        }

        StringBuffer sb = new StringBuffer();

        try {
            String line;
            if (parseErrorReader != null) {
                while ((line = parseErrorReader.readLine()) != null) {
                    sb.append(line);
                }
            }
        } catch (final IOException ex) {
            // ignore
        }
        su.append(sb.toString());
        return su.toString();
    }
}
