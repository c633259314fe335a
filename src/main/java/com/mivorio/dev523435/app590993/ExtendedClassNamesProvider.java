/*
 * Subtype of ClassNamesProvider that adds no methods of its own.
 */
package com.mivorio.dev523435.app590993;

public interface ExtendedClassNamesProvider extends ClassNamesProvider {
}
