/*
 * Holds six label ids: four are compile-time constants that callers inline, and amp_label_copied
 * and amp_label_not_avail are assigned in the static block and read at runtime.
 */
package amplitude.resources;

public final class LabelIds {
    public static final int amp_label_copied;
    public static final int amp_label_copy = 2131951667;
    public static final int amp_label_device_id = 2131951668;
    public static final int amp_label_not_avail;
    public static final int amp_label_user_id = 2131951670;
    public static final int amp_label_user_info = 2131951671;

    static {
        amp_label_copied = 2131951666;
        amp_label_not_avail = 2131951669;
    }
}
