package com.mivorio.dev523435.app590993;

/**
 * Holds a shared Sentinel instance, created when this class initializes.
 */
final class SentinelHolder {
    public static final Sentinel sentinel = new Sentinel();
}
