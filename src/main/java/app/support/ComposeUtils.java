/*
 * Collects static helpers: Compose clipping shortcuts, binary searches over ordered ParagraphInfo
 * lists, 4x4 float matrix inversion, a cached instant-app check, a Kotlin reflection signature
 * builder and a fatal-error rethrow. The three paragraph searches share one shape and one result
 * convention. isInstantApp2 alone keeps state, in two static fields guarded by the class lock.
 */
package app.support;

import compat.AccountRecord;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents;
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.ParagraphInfo;

import kotlin.Pair;

import checks.NullChecks;

import java.util.ArrayList;

public final class ComposeUtils {
    /**
     * Cached answer for appContext; both fields are written and read only inside the synchronized
     * isInstantApp2.
     */
    private static Boolean instantAppCache = null;
    private static Context appContext = null;

    public static final Modifier clipToShape(Modifier modifier, Shape shape) {
        NullChecks.checkParameterNotNull("<this>", modifier);
        NullChecks.checkParameterNotNull("shape", shape);
        return DrawKt.clip(modifier, shape);
    }

    /**
     * Clips to the layout bounds instead of to a shape.
     */
    public static final Modifier clearShape(Modifier modifier) {
        NullChecks.checkParameterNotNull("<this>", modifier);
        return DrawKt.clipToBounds(modifier);
    }

    // Binary search; returns the index, or -(insertion point + 1) when not found.
    public static final int findParagraphByOffset(
            int offset, ArrayList paragraphInfoList) {
        NullChecks.checkParameterNotNull("paragraphInfoList", paragraphInfoList);
        int cmp;
        int mid;

        int low = 0;
        // Treats each paragraph as a half-open range [startIndex, endIndex) and needs the list
        // sorted without overlap. Example with [0,5),[5,12),[12,20): offset 7 hits mid 1 with cmp
        // 0 and returns 1. Offset 25 moves low to 3 and returns -4. An empty list returns -1.
        int high = paragraphInfoList.size() - 1;

        while (low <= high) {
            // Precedence groups this as (low + high) >>> 1, and the unsigned shift keeps the
            // midpoint correct even if the sum overflows int.
            mid = low + high >>> 1;
            ParagraphInfo paragraph =
                    (ParagraphInfo)paragraphInfoList.get(mid);

            // cmp places the paragraph relative to offset: 1 means it lies after offset, -1 before
            // it, and 0 means it contains offset.
            if (paragraph.getStartIndex() > offset) {
                cmp = 1;
            } else if (paragraph.getEndIndex() <= offset) {
                cmp = -1;
            } else {
                cmp = 0;
            }

            if (cmp < 0) {
                low = mid + 1;
                continue;
            }
            if (cmp <= 0) {
                return mid;
            }
            high = mid - 1;
        }

        return -(low + 1);
    }

    /**
     * Same search as findParagraphByOffset, but over line ranges [startLineIndex, endLineIndex),
     * with the same negative insertion-point result on a miss.
     */
    public static final int findParagraphByLine(
            int lineIndex, ArrayList paragraphInfoList) {
        NullChecks.checkParameterNotNull("paragraphInfoList", paragraphInfoList);

        int mid;
        int cmp;

        int low = 0;
        int high = paragraphInfoList.size() - 1;

        while (low <= high) {

            mid = (low + high) >>> 1;

            ParagraphInfo paragraph =
                    (ParagraphInfo)paragraphInfoList.get(mid);

            if (paragraph.getStartLineIndex() > lineIndex) {
                cmp = 1;
            } else if (paragraph.getEndLineIndex() <= lineIndex) {
                cmp = -1;
            } else {
                cmp = 0;
            }

            if (cmp < 0) {
                low = mid + 1;
                continue;
            }
            if (cmp <= 0) {
                return mid;
            }
            high = mid - 1;
        }

        return -(low + 1);
    }

    /**
     * Same search over vertical bands [top, bottom). A y equal to a bottom belongs to the next
     * paragraph, and a y above the first top returns -1.
     */
    public static final int findParagraphByY(
            ArrayList paragraphInfoList, float y) {
        NullChecks.checkParameterNotNull("paragraphInfoList", paragraphInfoList);

        int mid;
        int cmp;

        int low = 0;
        int high = paragraphInfoList.size() - 1;

        while (low <= high) {

            mid = (low + high) >>> 1;

            ParagraphInfo paragraph =
                    (ParagraphInfo)paragraphInfoList.get(mid);

            if (paragraph.getTop() > y) {
                cmp = 1;
            } else if (paragraph.getBottom() <= y) {
                cmp = -1;
            } else {
                cmp = 0;
            }

            if (cmp < 0) {
                low = mid + 1;
                continue;
            }
            if (cmp <= 0) {
                return mid;
            }
            high = mid - 1;
        }

        return -(low + 1);
    }

    // Inverts a 4x4 matrix into matrixTo; returns false if it is singular.
    public static final boolean invertMatrixTo(float[] matrixFrom, float[] matrixTo) {
        NullChecks.checkParameterNotNull("$this$invertTo", matrixFrom);
        NullChecks.checkParameterNotNull("other", matrixTo);
        // All sixteen inputs are copied into locals before any write, so matrixFrom and matrixTo
        // may be the same array; each needs at least 16 elements.
        float a = matrixFrom[0];
        float b = matrixFrom[1];
        float c = matrixFrom[2];
        float d = matrixFrom[3];
        float e = matrixFrom[4];
        float f = matrixFrom[5];
        float g = matrixFrom[6];
        float h = matrixFrom[7];
        float i = matrixFrom[8];
        float j = matrixFrom[9];
        float k = matrixFrom[10];
        float l = matrixFrom[11];
        float m = matrixFrom[12];
        float n = matrixFrom[13];
        float o = matrixFrom[14];
        float p = matrixFrom[15];

        // Each name is a 2x2 minor, such as af_be = a*f - b*e. The first six come from elements 0
        // to 7 and the last six from elements 8 to 15.
        float af_be = a * f - b * e;
        float ag_ce = a * g - c * e;
        float ah_de = a * h - d * e;
        float bg_cf = b * g - c * f;
        float bh_df = b * h - d * f;
        float ch_dg = c * h - d * g;
        float in_jm = i * n - j * m;
        float io_km = i * o - k * m;
        float ip_lm = i * p - l * m;
        float jo_kn = j * o - k * n;
        float jp_ln = j * p - l * n;
        float kp_lo = k * p - l * o;

        // The determinant sums products of complementary minors. For the identity, only af_be and
        // kp_lo are 1, so det = 1 and matrixTo[0] = f * kp_lo = 1.
        float det = ch_dg * in_jm + (bg_cf * ip_lm + (ah_de * jo_kn + (af_be * kp_lo - ag_ce * jp_ln)) - bh_df * io_km);

        // Only an exact zero is rejected, so a nearly singular matrix still inverts to very large
        // values. matrixTo is left untouched on this path.
        if (det == 0.0f) {
            return false;
        } else {
            float invDet = 1.0f / det;

            // Each output is a cofactor built from the minors and scaled by 1 / det, giving the
            // adjugate divided by the determinant.
            matrixTo[0] = (h * jo_kn + (f * kp_lo - g * jp_ln)) * invDet;
            matrixTo[1] = (c * jp_ln + -b * kp_lo - d * jo_kn) * invDet;
            matrixTo[2] = (p * bg_cf + (n * ch_dg - o * bh_df)) * invDet;
            matrixTo[3] = (k * bh_df + -j * ch_dg - l * bg_cf) * invDet;
            float negE = -e;
            matrixTo[4] = (g * ip_lm + negE * kp_lo - h * io_km) * invDet;
            matrixTo[5] = (d * io_km + (kp_lo * a - c * ip_lm)) * invDet;
            float negM = -m;
            matrixTo[6] = (o * ah_de + negM * ch_dg - p * ag_ce) * invDet;
            matrixTo[7] = (l * ag_ce + (ch_dg * i - k * ah_de)) * invDet;
            matrixTo[8] = (h * in_jm + (e * jp_ln - f * ip_lm)) * invDet;
            matrixTo[9] = (ip_lm * b + -a * jp_ln - d * in_jm) * invDet;
            matrixTo[10] = (p * af_be + (m * bh_df - n * ah_de)) * invDet;
            matrixTo[11] = (ah_de * j + -i * bh_df - l * af_be) * invDet;
            matrixTo[12] = (f * io_km + negE * jo_kn - g * in_jm) * invDet;
            matrixTo[13] = (c * in_jm + (a * jo_kn - b * io_km)) * invDet;
            matrixTo[14] = (n * ag_ce + negM * bg_cf - o * af_be) * invDet;
            matrixTo[15] = (k * af_be + (i * bg_cf - j * ag_ce)) * invDet;
            return true;
        }
    }

    /**
     * Answers whether the app runs as an instant app, caching one answer per application context.
     * A call with a different application context discards the cache and recomputes.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        boolean result;
        Context appCtx = context.getApplicationContext();

        if (appContext != null
                && instantAppCache != null
                && appContext == appCtx) {
            return instantAppCache.booleanValue();
        }

        instantAppCache = null;

        if (AccountRecord.supportsInstantApps()) {
            PackageManager pm = appCtx.getPackageManager();
            result = pm.isInstantApp();
            instantAppCache = Boolean.valueOf(result);
        } else {
            // When AccountRecord.supportsInstantApps() is false, finding the runtime class on this
            // context's class loader is taken as the answer.
            try {
                context.getClassLoader()
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                result = true;
            } catch (ClassNotFoundException e) {
                result = false;
            }
            instantAppCache = Boolean.valueOf(result);
        }

        // Storing the key after the value lets the next call with the same application context hit
        // the cache.
        appContext = appCtx;
        return instantAppCache.booleanValue();
    }

    /**
     * Builds a JVM member signature from a class descriptor and a method descriptor. A Kotlin
     * class with a mapped Java class uses that class's internal name. Any other class gets a name
     * computed with the default type mapping configuration.
     */
    public static final String jvmSignatureOf(ClassDescriptor classDescriptor, String jvmDescriptor) {
        NullChecks.checkParameterNotNull("classDescriptor", classDescriptor);
        NullChecks.checkParameterNotNull("jvmDescriptor", jvmDescriptor);
        // Touches ClassMappings so that it is initialized before use.
        JavaToKotlinClassMap marker = JavaToKotlinClassMap.INSTANCE;
        FqNameUnsafe fqName = DescriptorUtils.getFqNameSafe(classDescriptor).toUnsafe();
        NullChecks.checkExpressionNotNull("fqNameSafe.toUnsafe()", fqName);
        ClassId classId = marker.mapKotlinToJava(fqName);

        String internalName;

        if (classId != null) {
            internalName = JvmClassName.byClassId(classId).getInternalName();
            NullChecks.checkExpressionNotNull("byClassId(it).internalName", internalName);
        } else {
            internalName = DescriptorBasedTypeSignatureMappingKt.computeInternalName(classDescriptor, TypeMappingConfigurationImpl.INSTANCE);
        }

        return SignatureBuildingComponents.INSTANCE.signature(internalName, jvmDescriptor);
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath or LinkageError unchanged and returns normally for
     * anything else, so callers can run it first and then handle recoverable throwables
     * themselves.
     */
    public static void rethrowFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * Pairs two characters, either possibly null, in the given order.
     */
    public static final Pair<Character, Character> casePairOf(Character first, Character second) {
        return new Pair<>(first, second);
    }

}
