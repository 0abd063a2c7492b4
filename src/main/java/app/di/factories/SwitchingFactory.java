/*
 * Factory shared by three bindings, chosen by type. Type 0 builds a RealGoogleRepository from four
 * providers plus a dispatcher set from the module provider. Type 1 builds an EnvConfig from the
 * context, app key, build info and hosts, working out locale, user agent, device and screen
 * details along the way. Any other value builds a RefreshingHttpClient. The generic providerB to
 * providerE fields mean different things for each type, so callers must supply them in the order
 * each branch reads them.
 */
package app.di.factories;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import app.auth6.AppKeyPair;
import app.auth6.NameChecks;
import build.BuildInfo;
import app.coroutines.CacheProvider;
import app.coroutines.DispatcherSet;
import app.envconfig.EnvConfig;
import app.envconfig.EnvConfigSource;
import app.hosts.Hosts;
import app.resource.TextValidationKt;
import app.signing.SigningModule;
import endpoints.EndpointsProvider;
import token.TokenStorage;
import app.system.DeviceInfo;
import app.system.PackageUtil;
import binding.InstanceProvider;
import com.dropbox.base.error.CategorizedException;
import hellosign.auth2.RefreshingHttpClient;
import hellosign.auth2.SdkHttpClient;
import inject.DependencyProvider;
import checks.NullChecks;
import text.StringPairBuilder;

import java.util.Locale;
import java.util.Set;

public final class SwitchingFactory implements InstanceProvider {
    /**
     * Set once by a constructor. Values 0 and 1 select their own branches, and every other value
     * falls to the RefreshingHttpClient branch.
     */
    public final int type;
    private final Object module;
    private final DependencyProvider providerB;
    private final DependencyProvider providerC;
    private final DependencyProvider providerD;
    private final DependencyProvider providerE;


    /**
     * For type 1, module must be an EnvConfigSource, and for any other type a SigningModule.
     * Otherwise the cast in get() throws ClassCastException.
     */
    public SwitchingFactory(Object module, DependencyProvider providerB, DependencyProvider providerC, DependencyProvider providerD, DependencyProvider providerE, int type) {
        this.type = type;
        this.module = module;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
    }

    /**
     * Shortcut for type 0, with the CacheProvider as the module that supplies the DispatcherSet.
     */
    public SwitchingFactory(DependencyProvider providerB, DependencyProvider providerC, DependencyProvider providerD, DependencyProvider providerE, CacheProvider module) {
        this(module, providerB, providerC, providerD, providerE, 0);
    }

    @Override
    public final Object get() {
        int type = this.type;
        Object module = this.module;
        DependencyProvider providerE = this.providerE;
        DependencyProvider providerD = this.providerD;
        DependencyProvider providerC = this.providerC;
        DependencyProvider providerB = this.providerB;
        // The type picks which of the bindings this factory builds.
        switch (type) {
            // Type 0: module must be a javax.inject.Provider, or the cast below throws
            // ClassCastException.
            case 0:
                // Providers B to E are read in order, and the repository receives them in that
                // same order, followed by the dispatcher set.
                GoogleClientProvider localDataSource = (GoogleClientProvider) providerB.get();
                GoogleSignInAccountSource remoteDataSource = (GoogleSignInAccountSource) providerC.get();
                GoogleLoginDataSource dataSourceFactory = (GoogleLoginDataSource) providerD.get();
                GoogleLoginView apiClient = (GoogleLoginView) providerE.get();
                DispatcherSet dispatcherSet = (DispatcherSet) ((javax.inject.Provider) module).get();
                return new RealGoogleRepository(localDataSource, remoteDataSource, dataSourceFactory, apiClient, dispatcherSet);
            case 1:
                EnvConfigSource envConfigSource = (EnvConfigSource) module;
                Context context = (Context) providerB.get();
                AppKeyPair appKeyPair = (AppKeyPair) providerC.get();
                BuildInfo buildInfo = (BuildInfo) providerD.get();
                Hosts hosts = (Hosts) providerE.get();
                // getClass() throws NullPointerException if the source is null, before the other
                // parameter checks run.
                envConfigSource.getClass();
                NullChecks.checkParameter("context", context);
                NullChecks.checkParameter("appKey", appKeyPair);
                NullChecks.checkParameter("buildInfo", buildInfo);
                NullChecks.checkParameter("hosts", hosts);
                String str = appKeyPair.getKey();
                // Both key and secret go through checkValidName with their labels before any
                // device data is gathered.
                NameChecks.checkValidName(str, "appKey");
                NameChecks.checkValidName(appKeyPair.getSecret(), "appSecret");
                Locale locale = Locale.getDefault();
                if (locale == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                // Language and country joined by a hyphen. For example, en_US gives "en-US", and a
                // locale with no country gives "en-".
                String str2 = locale.getLanguage() + "-" + locale.getCountry();
                PackageInfo packageInfo;
                try {
                    // A failed package lookup is rethrown as a
                    // CategorizedException.SystemException that wraps the cause.
                    packageInfo = PackageUtil.getPackageInfo(context);
                    NullChecks.checkExpressionNotNull("{\n        AndroidUtil.ge\u2026ackageInfo(context)\n    }", packageInfo);
                } catch (PackageUtil.PackageLookupException e) {
                    throw new CategorizedException.SystemException(e);
                }
                // Locale.toString() uses an underscore, for example "en_US", unlike the hyphenated
                // form above.
                String locale2 = Locale.getDefault().toString();
                StringBuilder sb = new StringBuilder();
                int i = DeviceInfo.NONE;
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                int labelRes = applicationInfo.labelRes;
                // App label: the label resource if one is set, otherwise the non-localized label,
                // otherwise the package name.
                String count = labelRes != 0 ? context.getString(labelRes) : applicationInfo.nonLocalizedLabel != null ? applicationInfo.nonLocalizedLabel.toString() : context.getPackageName();
                // Builds "<label>/<versionName> (Android; <osVersion>; <manufacturer> <model>
                // <cpuAbi>; <locale>)", for example "MyApp/1.2 (Android; 13; Acme X1 arm64-v8a;
                // en_US)", and passes it through asciiRoundTrip.
                String asciiRoundTrip = TextValidationKt.asciiRoundTrip(sb.append(count).append("/").append(packageInfo.versionName).append(" (Android; ").append(DeviceInfo.getOsVersion()).append("; ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append(" ").append(Build.CPU_ABI).append("; ").append(locale2).append(")").toString());
                NullChecks.checkExpressionNotNull("getUserAgent(context, pi)", asciiRoundTrip);
                ApplicationInfo applicationInfo2 = packageInfo.applicationInfo;
                int labelRes2 = applicationInfo2.labelRes;
                // Recomputes the same label as for the user agent, with the same three-way
                // fallback.
                String appName = labelRes2 != 0 ? context.getString(labelRes2) : applicationInfo2.nonLocalizedLabel != null ? applicationInfo2.nonLocalizedLabel.toString() : context.getPackageName();
                NullChecks.checkExpressionNotNull("getAppName(context, pi)", appName);
                String str3 = packageInfo.versionName;
                String deviceId = DeviceInfo.getDeviceId(context);
                String manufacturer = DeviceInfo.getManufacturer();
                String model = DeviceInfo.getModel();
                String osVersion = DeviceInfo.getOsVersion();
                Configuration configuration = context.getResources().getConfiguration();
                // The longer side always comes first, so rotation does not change the value. A
                // height of 800 and width of 400 give "800x400", and so do 400 and 800.
                int max = Math.max(configuration.screenHeightDp, configuration.screenWidthDp);
                int min = Math.min(configuration.screenHeightDp, configuration.screenWidthDp);
                StringBuilder builder = StringPairBuilder.of(String.valueOf(max) + "x" + String.valueOf(min), "|");
                int i2 = configuration.screenLayout;
                // Bit 2 of the size bits marks an extra-large screen; the rest are checked against the size mask.
                int i3 = i2 & 4;
                String str5 = "undefined";
                if (i3 != 0) {
                    str5 = "x-large";
                } else {
                    // The low four bits map 0 to undefined, 1 to small, 2 to normal and 3 to
                    // large. With bit 2 already clear, only 0 to 3 and 8 to 11 reach this point,
                    // and 8 to 11 throw. For example, screenLayout 18 gives 18 & 4 = 0 and 18 & 15
                    // = 2, so "normal".
                    int i4 = i2 & 15;
                    if (i4 == 0) {
                        str5 = "undefined";
                    } else if (i4 != 1) {
                        if (i4 != 2) {
                            if (i4 != 3) {
                                throw new CategorizedException.InternalException("Unexpected screen layout: " + configuration.screenLayout);
                            }
                            str5 = "large";
                        } else {
                            str5 = "normal";
                        }
                    } else {
                        str5 = "small";
                    }
                }
                String concat = builder.append(str5).toString();
                if (concat == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                // Density in dpi as text, for example 420 becomes "420".
                String valueOf = String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
                // Only getLargeMemoryClass() is read from this service, and it goes into the
                // EnvConfig as a string.
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                NullChecks.checkExpressionNotNull("logAppVersion", str3);
                // Arguments in order: eleven server values from hosts, the app key and secret,
                // "debug" or "release", the hyphenated locale, the user agent, device make, model
                // and OS version, the screen string, the density, the large memory class, the app
                // name, the version name and the device id. Then comes a flag that is true for
                // internal or debug builds, and last the beta flag.
                return new EnvConfig(hosts.getApiServer(), hosts.getDebugServer(), hosts.getContentServer(), hosts.getWebServer(), hosts.getNotifyServer(), hosts.getPhotoContentServer(), hosts.getBoltServer(), hosts.getThunderServer(), hosts.getBeaconServer(), hosts.getCameraUploadApiServer(), hosts.getCameraUploadContentServer(), str, appKeyPair.getSecret(), buildInfo.isDebugBuild() ? "debug" : "release", str2, asciiRoundTrip, manufacturer, model, osVersion, concat, valueOf, String.valueOf(activityManager.getLargeMemoryClass()), appName, str3, deviceId, buildInfo.isInternalBuild() || buildInfo.isDebugBuild(), buildInfo.isBetaBuild());
            default:
                // Any type other than 0 or 1 lands here. getClass() throws if the SigningModule is
                // null.
                SigningModule signingModule = (SigningModule) module;
                TokenStorage tokenStorage = (TokenStorage) providerB.get();
                EndpointsProvider endpoints = (EndpointsProvider) providerC.get();
                SdkHttpClient sdkHttpClient = (SdkHttpClient) providerD.get();
                Set set = (Set) providerE.get();
                signingModule.getClass();
                NullChecks.checkParameter("tokenStorage", tokenStorage);
                NullChecks.checkParameter("endpoints", endpoints);
                NullChecks.checkParameter("helloSignHttpClient", sdkHttpClient);
                NullChecks.checkParameter("pluginInstallers", set);
                // The constructor order differs from the read order, with the plugin set passed
                // before the SDK client.
                return new RefreshingHttpClient(tokenStorage, endpoints, set, sdkHttpClient);
        }
    }
}
