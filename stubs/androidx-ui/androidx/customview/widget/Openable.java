/* Stand-in for AndroidX Openable: a layout (such as a drawer) that can be opened and closed. */
package androidx.customview.widget;

public interface Openable {
    boolean isOpen();

    void open();

    void close();
}
