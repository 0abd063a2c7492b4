package app.di;

import com.dropbox.core.docscanner_new.DocumentScanner;
import com.dropbox.core.docscanner_new.DocumentScannerCloseListener;
import config.ReleaseConfig;
import app.session.AppInfoProvider;

/**
 * Kind 0 builds AppInfoProvider from ReleaseConfig for every build type. Any other kind expects
 * owner to be a javax.inject.Provider yielding a DocumentScanner.
 */
public final class ServiceProvider implements providers.InstanceFactory {
    public final int kind;
    private final Object owner;

    public ServiceProvider(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ((ListDiffDispatcher) obj).getClass();
                return new AppInfoProvider(ReleaseConfig.getAppKey(), ReleaseConfig.getAppSecret());
            default:
                return new DocumentScannerCloseListener((DocumentScanner) ((javax.inject.Provider) obj).get());
        }
    }
}
