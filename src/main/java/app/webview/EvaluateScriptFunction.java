/*
 * Zero-argument function that runs its stored script in the WebView held by WebViewHolder. The
 * string result goes to the stored callback through EvaluateResultCallback, and the call returns
 * Unit.
 */
package app.webview;

import android.webkit.WebView;

import core.Unit;

import functions.Function0;
import functions.Function1;

import jvm.Intrinsics;
import jvm.LambdaBase;

final class EvaluateScriptFunction extends LambdaBase implements Function0 {
    final Function1<String, Void> callback;
    final String script;

    EvaluateScriptFunction(String str, Function1<? super String, Void> function1) {
        super(0);
        this.script = str;
        this.callback = (Function1<String, Void>) function1;
    }

    @Override
    public final Object invoke() {
        WebView webView = WebViewHolder.getWebView();
        // If the holder has no WebView yet, this throws an uninitialized-property exception for
        // "webView" instead of evaluating.
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        String script = this.script;
        Intrinsics.checkNotNullParameter("javascript", script);
        webView.evaluateJavascript(script, new EvaluateResultCallback(this.callback));
        return Unit.INSTANCE;
    }
}
