/*
 * Re-exposes the keypad's styleable attribute array and its hideDescriptions attribute index from
 * the app's generated R class, under a non-instantiable holder.
 */
package app.lockscreen;

/** The styleable attributes of the lock-code keypad. */
public final class StyleableIds {
    public static final int[] LockCodeKeyboardView = com.dropbox.app.hellosign.R.styleable.LockCodeKeyboardView;
    public static final int LockCodeKeyboardView_hideDescriptions = com.dropbox.app.hellosign.R.styleable.LockCodeKeyboardView_hideDescriptions;

    private StyleableIds() {
    }
}
