/*
 * Swaps a view for a newly inflated layout at the same position in its parent.
 */
package com.mivorio.dev523435.app590993;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewReplacer {

	public static View inflateInPlace(final View view, final int layoutRes) {
		// Null, with nothing changed, for a null view, no inflater, or a view without a parent.
		if (view == null) {
			return null;
		}
		
		LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		if (inflater == null) {
			return null;
		}
		
		ViewGroup parent = (ViewGroup) view.getParent();

		if (parent == null) {
			return null;
		}
		
		// The index is read before removal so the new view takes the old slot; inflating with
		// attachToRoot false lets addView place it there.
		int index = parent.indexOfChild(view);
		parent.removeView(view);
		View newView = inflater.inflate(layoutRes, parent, false);
		parent.addView(newView, index);
		return newView;
	}

}
