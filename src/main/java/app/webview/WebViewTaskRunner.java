/*
 * Runnable wrapper around WebViewHolder.initialize(), so that setup can be posted as a task.
 */
package app.webview;

public final class WebViewTaskRunner implements Runnable {
    @Override
    public void run() {
        WebViewHolder.initialize();
    }
}
