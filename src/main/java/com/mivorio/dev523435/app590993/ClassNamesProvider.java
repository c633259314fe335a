package com.mivorio.dev523435.app590993;

import android.content.Context;

/**
 * Interface to represent providing a list of fully-qualified class names
 *
 */
public interface ClassNamesProvider {
    /**
     * Returns an array of fully-qualified class names
     * @param context the context to use
     * @return fully-qualified class names
     */
    String[] getClassNamesArray(Context context);
}
