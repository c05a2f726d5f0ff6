/*
 * Reads a JVM system property by name and gives null instead of an exception when a security
 * manager refuses the read.
 */
package kotlinx.coroutines.internal;

import kotlin.jvm.internal.Intrinsics;

public final class SystemPropsKt {

    /**
     * Reads a system property; if the security manager denies the read, this returns null instead
     * of throwing.
     */
    public static final String systemProp(String propertyName) {
        Intrinsics.checkParameterIsNotNull(propertyName, "propertyName");
        try {
            return System.getProperty(propertyName);
        }
        catch (SecurityException e) {
            // A refused read and an unset property both come back as null, so a caller cannot tell
            // them apart.
            return null;
        }
    }

    static {
        Runtime.getRuntime().availableProcessors();
    }
}
