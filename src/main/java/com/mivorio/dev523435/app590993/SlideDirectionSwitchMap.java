/*
 * Empty package-private class with no fields or methods.
 */
package com.mivorio.dev523435.app590993;

final class SlideDirectionSwitchMap {
}
