package app.lockscreen;

/** The layouts of the lock-code keypad. */
public final class LockCodeLayouts {
    public static final int lockcode_keyboard_key = com.dropbox.app.hellosign.R.layout.lockcode_keyboard_key;

    private LockCodeLayouts() {
    }
}
