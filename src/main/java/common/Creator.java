package common;

import android.os.IInterface;

/**
 * A creator object that Play services hands over as a binder (RemoteCreatorLoader loads it).
 */
public interface Creator extends IInterface {
}
