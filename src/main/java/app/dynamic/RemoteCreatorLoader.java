/*
 * Lazily loads a creator from the Google Play services package. It builds a context for that
 * package, loads a fixed class name through that context's class loader, and instantiates it as an
 * IBinder. A subclass turns that binder into a Creator through createFromBinder. The result is
 * cached, and every failure surfaces as RemoteContextException.
 */
package app.dynamic;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.google.android.gms.common.GoogleApiAvailability;

import common.Creator;
import app.logging.Preconditions;

public abstract class RemoteCreatorLoader<T> {

    public static final class RemoteContextException extends Exception {
        public RemoteContextException() {
            super("Could not get remote context.");
        }

        public RemoteContextException(String str, Exception exc) {
            super(str, exc);
        }
    }

    /**
     * Cached after the first successful load, so later loadCreator calls skip the package lookup
     * and reflection.
     */
    private Creator creator;
    private final String creatorClassName;

    protected RemoteCreatorLoader() {
        creatorClassName = "com.google.android.gms.common.ui.SignInButtonCreatorImpl";
    }

    /**
     * The context must be non-null only while nothing is cached; once creator is set, the argument
     * is neither checked nor used.
     */
    protected final T loadCreator(Context context) throws RemoteContextException {
        if (creator == null) {
            Preconditions.checkNotNull(context);
            int versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            Context context2 = null;
            try {
                context2 = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException unused) {
            }
            // An uninstalled package is caught above and leaves context2 null, which becomes the
            // no-argument exception.
            if (context2 == null) {
                throw new RemoteContextException();
            }
            ClassLoader classLoader = context2.getClassLoader();
            try {
                // Each reflective failure is rethrown with its own message and the original cause
                // attached.
                creator = createFromBinder((IBinder) classLoader.loadClass(creatorClassName).newInstance());
            } catch (ClassNotFoundException e) {
                throw new RemoteContextException("Could not load creator class.", e);
            } catch (InstantiationException e2) {
                throw new RemoteContextException("Could not instantiate creator.", e2);
            } catch (IllegalAccessException e3) {
                throw new RemoteContextException("Could not access creator.", e3);
            }
        }
        return (T) creator;
    }

    protected abstract Creator createFromBinder(IBinder iBinder);
}
