/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (ad services are not rebuilt here): an empty
 * request and the no-fill error code that every load of this stand-in ends with.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * This Builder has none of the SDK builder's setters, so build always gives an empty request.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
