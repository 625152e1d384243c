// Stand-in for Google Mobile Ads' LoadAdError (the SDK is not served here): the code and message of
// a failed load (1 = invalid request such as a missing ad unit id, 2 = no network).
package com.google.android.gms.ads;

public final class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
