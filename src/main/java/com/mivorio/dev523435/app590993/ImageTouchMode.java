/*
 * Enumeration of five modes with no fields or behaviour of its own.
 */
package com.mivorio.dev523435.app590993;

public enum ImageTouchMode {
    Center,
    Move,
    Zoom,
    Layout,
    Reset
}
