package com.mivorio.dev523435.app590993;

/**
 * The four playback states, with ordinals 0 to 3 in declared order.
 */
enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
