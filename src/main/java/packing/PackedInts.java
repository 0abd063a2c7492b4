package packing;

/**
 * Pairs of ints packed into one value (the first in the high half); ZERO is the pair (0, 0).
 */
public final class PackedInts {
    public static final int ZERO = 0;

    private PackedInts() {
    }
}
