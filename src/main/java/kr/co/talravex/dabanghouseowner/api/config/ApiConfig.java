/*
 * Holds the backend and web addresses as static strings, built once in the static initializer, and
 * chooses among them by an environment code. UrlSelector, reached through the single instance
 * field, reads the same fields as the static getters do. The environment field starts at 0, which
 * selects the hub addresses.
 */
package kr.co.talravex.dabanghouseowner.api.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiConfig {
    /**
     * The environment code means 0 hub, 1 staging, 2 test and 3 local. As a static int it is 0
     * until assigned.
     */
    private static int environment;
    private static String hubUrl;
    private static String stagingUrl;
    private static String testUrl;
    private static String localUrl;
    private static final String imageUrl = "https://s3-ap-northeast-1.amazonaws.com/example-prod-image/";
    private static String tempImageBucket;
    private static String prodMobileUrl;
    private static String stagingMobileUrl;
    private static String testMobileUrl;

    public static final class UrlSelector {
        private UrlSelector() {
        }

        public final int getEnvironment() {
            return ApiConfig.environment;
        }

        public final String getTestMobileUrl() {
            return ApiConfig.testMobileUrl;
        }

        public final String getTestUrl() {
            return ApiConfig.testUrl;
        }

        /**
         * Despite its name, this returns one of the addresses that end in mobile. Code 0 gives
         * prodMobileUrl, 1 the staging one and 2 the test one. Code 3 and any other code fall back
         * to testMobileUrl, because there is no local counterpart.
         */
        public final String getApiUrl() {
            String baseUrl;
            switch (getEnvironment()) {
                case 0:
                    baseUrl = getProdMobileUrl();
                    break;
                case 1:
                    baseUrl = getStagingMobileUrl();
                    break;
                case 2:
                    baseUrl = getTestMobileUrl();
                    break;
                default:
                    baseUrl = getTestMobileUrl();
            }
            return baseUrl;
        }

        public final String getLocalUrl() {
            return ApiConfig.localUrl;
        }

        public final String getProdMobileUrl() {
            return ApiConfig.prodMobileUrl;
        }

        public final String getHubUrl() {
            return ApiConfig.hubUrl;
        }

        public final String getStagingMobileUrl() {
            return ApiConfig.stagingMobileUrl;
        }

        public final String getStagingUrl() {
            return ApiConfig.stagingUrl;
        }

        /**
         * Returns a base address without the mobile suffix: 0 hub, 1 staging, 2 test, 3 local, and
         * test for anything else. For example, code 3 gives localUrl here, while getApiUrl with
         * code 3 gives testMobileUrl.
         */
        public final String getMobileUrl() {
            String baseUrl;
            switch (getEnvironment()) {
                case 0:
                    baseUrl = getHubUrl();
                    break;
                case 1:
                    baseUrl = getStagingUrl();
                    break;
                case 2:
                    baseUrl = getTestUrl();
                    break;
                case 3:
                    baseUrl = getLocalUrl();
                    break;
                default:
                    baseUrl = getTestUrl();
            }
            return baseUrl;
        }

        /**
         * Lets the outer class build the single instance despite the private constructor. The
         * marker argument is not read.
         */
        public UrlSelector(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final UrlSelector instance;
    static {
        // Base URLs must be set before the mobile URLs are built from them; otherwise the
        // concatenation would read null and give "nullmobile".
        // The system property "hub.url" points the app at another hub, such as a stand-in on this
        // machine; it must end in '/'.
        hubUrl = System.getProperty("hub.url", "https://hub.service.example/");
        stagingUrl = "https://staging-hub.service.example/";
        testUrl = "http://test-owner-v3.service.example/";
        localUrl = "http://192.168.0.41:8080";
        tempImageBucket = "example-prod-temp-image";
        String tempImageUrl = "https://" + tempImageBucket + ".s3.amazonaws.com/";
        // Each mobile address is its base with mobile appended directly. A base that ends in '/'
        // therefore yields that base followed by mobile, with no slash after it.
        prodMobileUrl = hubUrl + "mobile";
        stagingMobileUrl = stagingUrl + "mobile";
        testMobileUrl = testUrl + "mobile";
        // The instance is built last, after every field it reads is set. Its getters read the
        // static fields on each call rather than copying them.
        instance = new UrlSelector(null);
    }

    /**
     * Static counterparts of the UrlSelector getters, reading the same fields.
     */
    public static int getEnvironment() {
        return environment;
    }

    public static String getTestMobileUrl() {
        return testMobileUrl;
    }

    public static String getTestUrl() {
        return testUrl;
    }

    public static String getLocalUrl() {
        return localUrl;
    }

    public static String getProdMobileUrl() {
        return prodMobileUrl;
    }

    public static String getHubUrl() {
        return hubUrl;
    }

    public static String getStagingMobileUrl() {
        return stagingMobileUrl;
    }

    public static String getStagingUrl() {
        return stagingUrl;
    }
}
