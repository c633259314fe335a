package com.mivorio.dev523435.app590993;

public final class Sentinel {
    private Sentinel() {
    }

    /**
     * The byte argument is ignored. It only exposes a package-visible constructor.
     */
    Sentinel(byte b) {
        this();
    }
}
