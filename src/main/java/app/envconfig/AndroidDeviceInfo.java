/*
 * Gathers device and app facts once, at construction, into final fields that the
 * EnvConfigAccessors getters return unchanged: model, OS release, carrier name, a root heuristic,
 * keyguard security, and this package's version code, version name and package name. The only
 * mutable value is a string that setUserAgent writes and getLocale reads, both synchronized on the
 * same lock. Lookups that fail fall back to "unknown" or -1.
 */
package app.envconfig;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.Locale;

import app.logging.Logger2;
import app.system.DeviceManufacturer;
import auth3.SafePackageManager;

/**
 * Android implementation of EnvConfigAccessors.
 */
public final class AndroidDeviceInfo implements EnvConfigAccessors {
    private final String model;
    private final String carrier;
    private final String osVersion;
    private final int appVersionCode;
    private final String appVersionName;
    private final Object lock = new Object();
    private final String packageName;
    private final boolean rooted;
    private final boolean screenLockSecured;

    /**
     * Starts as "unknown" until setUserAgent stores a value; it is read and written only under
     * lock, so a reader on another thread sees the latest value set.
     */
    private String pushToken = "unknown";

    public AndroidDeviceInfo(Context context) {
        // resolved eagerly on construction; the result is not kept here
        DeviceManufacturer.getManufacturer();
        model = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperatorName = telManager == null ? null : telManager.getNetworkOperatorName();
        // An absent telephony service, a null operator name or an empty operator name all become
        // "unknown".
        carrier = (networkOperatorName == null || networkOperatorName.equals("")) ? "unknown" : networkOperatorName;
        rooted = isRooted(context);
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Recorded once, so a lock screen that is added or removed later is not reflected.
        screenLockSecured = km.isKeyguardSecure();
        // Version code and name are a bit more involved because the package lookup may fail.
        int appVersionCode11 = -1;
        // These defaults survive when the package lookup throws, so the version code reads -1 and
        // both name fields read "unknown".
        String appVersionName11 = "unknown";
        String packageName11 = "unknown";
        SafePackageManager packageManager = new SafePackageManager(context.getPackageManager());
        try {
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName());
            appVersionName11 = info.versionName;
            appVersionCode11 = info.versionCode;
            packageName11 = info.packageName;
        } catch (PackageManager.NameNotFoundException | SafePackageManager.PackageLookupException e) {
            int level = Logger2.DEFAULT_LEVEL;
            // The failure is logged and construction continues with the defaults instead of
            // propagating.
            Logger2.Dispatcher.logInfo("B6.e", "can't get package info", e);
        }
        appVersionName = appVersionName11;
        appVersionCode = appVersionCode11;
        packageName = packageName11;
    }

    @Override
    public final String getApiHost() {
        // Returns the default locale's language tag, such as "en-US"; it is computed on each call
        // rather than cached, so it follows locale changes.
        return Locale.getDefault().toLanguageTag();
    }

    @Override
    public final String getApiDebugHost() {
        return packageName;
    }

    @Override
    public final String getContentHost() {
        return osVersion;
    }

    @Override
    public final boolean isBetaBuild() {
        return screenLockSecured;
    }

    @Override
    public final int getLogScreenDensity() {
        // Returns the installed version code, or -1 when the package lookup failed.
        return appVersionCode;
    }

    @Override
    public final String getUserAgent() {
        return appVersionName;
    }

    @Override
    public final String getLocale() {
        synchronized (lock) {
            return pushToken;
        }
    }

    @Override
    public final void setUserAgent(String token) {
        synchronized (lock) {
            pushToken = token;
        }
    }

    @Override
    public final String getAppKey() {
        return model;
    }

    @Override
    public final String getAppSecret() {
        return carrier;
    }

    @Override
    public final boolean getIsInternalBuild() {
        return rooted;
    }

    /**
     * Tells you if the current device appears to be rooted.
     */
    private static boolean isRooted(Context context) {
        // test for test keys
        boolean testKeys = Build.TAGS != null && Build.TAGS.contains("test-keys");

        // test for root apps
        boolean rootApps = false;
        // Package probing runs only when the build tags did not already show test-keys.
        if (!testKeys) {
            String[] probablyInstalledPackages = {
                    "com.noshufou.android.su",
                    "com.thirdparty.superuser",
                    "eu.chainfire.supersu",
                    "com.koushikdutta.superuser",
                    "com.zachspong.temprootremovejb",
                    "com.ramdroid.appquarantine",
            };
            PackageManager pm = context.getPackageManager();
            SafePackageManager packageManager = new SafePackageManager(pm);

            // A lookup that returns without throwing counts as the package being installed, and
            // the first hit ends the loop.
            for (String candidate : probablyInstalledPackages) {
                try {
                    packageManager.getPackageInfo(candidate);
                    rootApps = true;
                    break;
                } catch (PackageManager.NameNotFoundException | SafePackageManager.PackageLookupException e) {
                    // ignore. if it didn't get found, just keep searching
                }
            }
        }

        // test for su
        boolean suInstalled = false;
        // The su file probe runs only when neither the build tags nor the package scan found
        // anything.
        if (!testKeys && !rootApps) {
            String[] suPaths = {
                    "/sbin/su",
                    "/system/bin/su",
                    "/system/xbin/su",
                    "/data/local/xbin/su",
                    "/data/local/bin/su",
                    "/system/sd/xbin/su",
                    "/system/bin/failsafe/su",
                    "/data/local/su"
            };

            for (String suPath : suPaths) {
                // Existence alone counts; the file is not checked for being executable.
                if (new File(suPath).exists()) {
                    suInstalled = true;
                    break;
                }
            }
        }

        // Any one of the three signals marks the device as rooted.
        return testKeys || rootApps || suInstalled;
    }
}
