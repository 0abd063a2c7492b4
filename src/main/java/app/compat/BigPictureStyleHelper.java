/*
 * Passes a description to a big-picture notification style as its content description, with no
 * other work.
 */
package app.compat;

import android.app.Notification;

public final class BigPictureStyleHelper {
    public static void setPictureDescription(Notification.BigPictureStyle bigPicStyle, CharSequence description) {
        bigPicStyle.setContentDescription(description);
    }
}
