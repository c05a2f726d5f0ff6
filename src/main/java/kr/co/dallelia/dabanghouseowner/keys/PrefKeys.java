/*
 * Fixed string names for stored preference values, each exposed through a static getter.
 */
package kr.co.dallelia.dabanghouseowner.keys;

public final class PrefKeys {
    /**
     * Each key is a plain string; after changing one, values saved under the old string are no
     * longer found under the new one.
     */
    private static final String jwtTokenKey = "jwt_token";
    private static final String saveIdKey = "saveid";
    private static final String expiresKey = "expires";
    private static final String platformKey = "platform";
    private static final String versionKey = "version";

    public final static String getExpiresKey() {
        return expiresKey;
    }

    public final static String getPlatformKey() {
        return platformKey;
    }

    public final static String getSaveIdKey() {
        return saveIdKey;
    }

    public final static String getJwtTokenKey() {
        return jwtTokenKey;
    }

    public final static String getVersionKey() {
        return versionKey;
    }
}
