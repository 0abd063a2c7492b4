/*
 * Receives the JSON-encoded result of a WebView script evaluation and parses it leniently. It
 * passes the value to the stored callback only when the result is a JSON string, and drops null,
 * numbers, objects and every other token. Read errors are logged, and the reader is closed on
 * every path.
 */
package app.webview;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.webkit.ValueCallback;

import java.io.IOException;
import java.io.StringReader;

import sprig.util.DebugFlags;

import functions.Function1;

import jvm.Intrinsics;

public final class EvaluateResultCallback implements ValueCallback {
    public final Function1 callback;

    public EvaluateResultCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        int i = DebugFlags.flags;
        JsonReader jsonReader = new JsonReader(new StringReader(str));
        jsonReader.setLenient(true);
        try {
            JsonToken token = jsonReader.peek();
            // Example: a script that evaluates to "abc" arrives as the quoted text "abc", and
            // nextString unquotes it to abc; a result of 42 or null invokes nothing.
            if (token != JsonToken.NULL && token == JsonToken.STRING) {
                String nextString = jsonReader.nextString();
                Intrinsics.checkNotNullExpressionValue("reader.nextString()", nextString);
                Function1 function1 = this.callback;
                // With no callback, the result is parsed and then discarded.
                if (function1 != null) {
                    function1.invoke(nextString);
                }
            }
        } catch (IOException e) {
            Log.e("Android Web View", "IOException", e);
        } finally {
            try {
                jsonReader.close();
            } catch (IOException closeException) {
                // errors while closing the reader are ignored
            }
        }
    }
}
