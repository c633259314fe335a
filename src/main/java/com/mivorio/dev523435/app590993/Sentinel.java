package com.mivorio.dev523435.app590993;

/**
 * Empty class whose constructor is visible only inside this package.
 */
public final class Sentinel {
    Sentinel() {
    }
}
