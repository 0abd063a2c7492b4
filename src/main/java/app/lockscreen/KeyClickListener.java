package app.lockscreen;

/**
 * Receives the keys of a LockCodeKeyboardView. The keyboard hands each digit and delete on to the
 * lock-code screen that implements it.
 */
public interface KeyClickListener {
}
