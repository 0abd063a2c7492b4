package threading;

// Holds a value that may only be read from the thread that created it.
final class ThreadConfined<T> {
    private final T value;
    /**
     * Set during construction, so hasValue is true only on the creating thread, and getValue
     * throws everywhere else.
     */
    private final Thread thread = Thread.currentThread();

    ThreadConfined(T value) {
        this.value = value;
    }

    public final T getValue() {
        if (hasValue()) {
            return this.value;
        }
        throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
    }

    public final boolean hasValue() {
        return this.thread == Thread.currentThread();
    }
}
