package com.mivorio.dev523435.app590993;

/**
 * Holds a shared Marker instance, created when this class initializes.
 */
final class MarkerHolder {
    public static final Marker marker = new Marker();
}
