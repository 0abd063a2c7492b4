/*
 * Works out once, when the class is initialized, the PendingIntent flag that marks an intent
 * mutable, or 0 where the running platform does not take that flag.
 */
package app.compat2;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentCompat {

    public static final int MUTABLE_FLAG = makeMutableFlag();

    private static int makeMutableFlag() {
        int flag = 0;
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_MUTABLE;
        } else if (sdk >= 30) {
            // preview builds of S and later still report API 30 with a one-letter codename
            final String codename = Build.VERSION.CODENAME;
            // Only a single-letter codename counts; a codename of any other length leaves the flag
            // at 0.
            if (codename.length() == 1) {
                final char s = 'S';
                final char z = 'Z';
                final char v = codename.charAt(0);
                // Letters are compared by char code, so codenames S through Z match: 'T' sets the
                // mutable flag, while 'R' leaves the flag at 0.
                if (s <= v && v <= z) {
                    flag = PendingIntent.FLAG_MUTABLE;
                }
            }
        }
        return flag;
    }

}
