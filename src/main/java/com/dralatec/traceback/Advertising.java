package com.dralatec.traceback;

/**
 * Kinds of ads, creatives and advertiser ids, as the library's events carry them.
 */
public final class Advertising {

    private Advertising() {
    }

    /**
     * Kind of an ad. Events carry it as the int of getValue().
     */
    public enum AdType {
        EXTERNAL(0),
        BANNER(1),
        NATIVE(2),
        NATIVE_HTML(3),
        VIDEO(4),
        VAST(5);

        private final int value;

        AdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns the type whose value is the given int, or null when there is none (such as -1,
         * which events without an ad type give).
         */
        public static AdType fromInt(int value) {
            for (AdType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Kind of a creative. Events carry it as the int of getValue(); the project names no kinds.
     */
    public enum CreativeType {
        ;

        private final int value;

        CreativeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Kind of an advertiser id. Events carry it as the int of getValue().
     */
    public enum AdvertiserIdType {
        PACKAGE_NAME(0),
        DOMAIN(1),
        AMAZON_ID(2);

        private final int value;

        AdvertiserIdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
