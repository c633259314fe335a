/*
 * A SlideBanner that does nothing: it reports itself disabled, gives layout id 0, fails inflation,
 * and makes show return false without touching the activity or views.
 */
package com.mivorio.dev523435.app590993;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoSwipeHandler extends SlideBanner {
	@Override
	protected final boolean isEnabled() {
		return false;
	}

	@Override
	protected final int getLayoutResId() {
		return 0;
	}

	@Override
	protected final boolean onInflated(Activity context, View banner) {
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup adTemplate,
			SwipeDirection direction) {
		return false;
	}
}
