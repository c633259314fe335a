/*
 * Decides from the display metrics whether the screen counts as small by its pixel height.
 */
package com.mivorio.dev523435.app590993;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {

	// True when the display is at most 500 pixels high; false without a context.
	public static boolean isSmallScreen(final Context context) {
		
		 DisplayMetrics dm = new DisplayMetrics();
	        if (context != null) {
			// An Activity's window gives the default display's metrics; other contexts use
			// resource metrics, or an empty DisplayMetrics when resources are null.
			if (context instanceof Activity) {
				((Activity) context).getWindowManager().getDefaultDisplay()
						.getMetrics(dm);
			} else {
				Resources res = context.getResources();
				dm = new DisplayMetrics();
				if (res != null) {
					dm = res.getDisplayMetrics();
				}
			}
			
	        }
		
		boolean isSmall = false;
		
		if (context != null && dm != null) {
			// Raw pixels, not dp: a 480 px high display gives true, an 800 px one false.
			isSmall = (dm.heightPixels <= 500);
		}
		
		return isSmall;
	}
	
}
