package com.obmemex.myhkt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Scales a drawable to a given height, keeping its aspect ratio.
 */
public class ViewUtils {

	/**
	 * The width the drawable has when scaled to the given height.
	 */
	public static int heightOfScaleToFitHeight(Context context, int drawableResId, int height) {
		Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
		if (drawable == null || drawable.getIntrinsicHeight() <= 0) return height;
		return Math.round((float) drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight());
	}

	/**
	 * The drawable drawn into a bitmap of the given height and the matching width.
	 */
	public static Bitmap scaleToFitHeight(Context context, int drawableResId, int height) {
		Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
		int width = Math.max(1, heightOfScaleToFitHeight(context, drawableResId, height));
		Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
		if (drawable != null) {
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
		return bitmap;
	}
}
