/*
 * Reads a drawable's size without decoding its pixels, picks a power-of-two sample size from that
 * size, then decodes again with that size.
 */
package com.brimetec.setting;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes large drawables at a reduced size, for when a full-size decode gives null.
 */
public class BitmapSetting {

	/**
	 * Decodes the resource downsampled by the largest power of two that keeps both sides at least
	 * as large as the requested width and height.
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		int sampleSize = 1;
		// For example, an 800x800 source with 350x350 requested gives 800/2=400, which is at least
		// 350, so the size becomes 2. Then 800/4=200 is below 350, so the loop stops and the
		// result is 400x400.
		while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inSampleSize = sampleSize;
		// Bounds-only mode must be turned off here, or the second decode would again return no
		// bitmap.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}
}
