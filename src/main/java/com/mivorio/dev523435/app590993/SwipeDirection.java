/*
 * Direction values, including NONE, passed to a banner's show method.
 */
package com.mivorio.dev523435.app590993;

public enum SwipeDirection {
	NONE, DOWN, UP
}
