package com.mivorio.dev523435.app590993;

public final class Marker {
    private Marker() {
    }

    Marker(byte b) {
        this();
    }
}
