/*
 * Cubic ease-out: zero at time 0, the full change at the duration, and 0.875 of it halfway.
 */
package com.mivorio.dev523435.app590993;

/**
 * Functions for easing animations
 * */
public final class Easing {
    public static float easeOut(float time, float change, float duration) {
        return change * ((time = time / duration - 1) * time * time + 1);
    }
}
