/*
 * Places Android views at positions given in a fixed 480 by 800 reference layout. Each width,
 * height, left and top value is scaled by ScannerRadioTab.windW/480 or windH/800, and the view is
 * then added to a RelativeLayout with those values as its size and margins. The constructor stores
 * a Context in a static field, and zoom uses that field to load resources, so an instance must
 * exist before zoom is called; each new instance replaces the context for all of them. zoom
 * applies the same scaling to a drawable resource and returns a stretched bitmap drawable.
 */
package com.bradetro.fox.scannerradio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class AdaptScreen {
	/**
	 * Static, so every instance shares it, and it holds the Context passed to the most recent
	 * constructor call.
	 */
	static Context context;

	public AdaptScreen(Context contexts) {
		context = contexts;
	}

	/**
	 * Decodes the resource at its natural size, then scales each axis on its own to the reference
	 * size converted to device units, so the aspect ratio is not kept. For example, a 100x50
	 * bitmap with newWidth 150 and newHeight 75 gets scale factors 1.5 and 1.5.
	 */
	public Drawable zoom(int ResourcesId, int Zoom_W, int Zoom_H) {
		Resources res = context.getResources();

		Bitmap bitmap = BitmapFactory.decodeResource(res, ResourcesId);

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int newWidth = screenTransformW(Zoom_W);
		int newHeight = screenTransformH(Zoom_H);

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// The last argument turns filtering on, so stretched pixels are smoothed rather than
		// sampled.
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);

		return new BitmapDrawable(resizedBitmap);
	}

	/**
	 * Multiplying before dividing means the result is truncated only once: with windW 720, num 240
	 * gives 720*240/480 = 360, while num 1 gives 1, because 1.5 is truncated.
	 */
	public int screenTransformW(int num) {
		return (ScannerRadioTab.windW * num) / 480;
	}

	/**
	 * Same rule against an 800 reference height: windH 1280 and num 400 give 640.
	 */
	public int screenTransformH(int num) {
		return (ScannerRadioTab.windH * num) / 800;
	}

	/**
	 * backColor goes to setBackgroundResource, so here it must be a resource id, unlike
	 * addTextView, which treats it as a colour value.
	 */
	public void addLinearLayout(LinearLayout btn, int backColor, int w, int h,
			int x, int y, RelativeLayout relativeLayout) {
		int w1 = screenTransformW(w);
		int h1 = screenTransformH(h);
		int x1 = screenTransformW(x);
		int y1 = screenTransformH(y);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w1,
				h1);
		btn.setBackgroundResource(backColor);
		// The params carry no alignment rules, so the margins place the view's top-left corner
		// relative to the parent's top-left.
		lp1.leftMargin = x1;
		lp1.topMargin = y1;

		// addView throws IllegalStateException if btn already has a parent, so each view can be
		// placed only once.
		relativeLayout.addView(btn, lp1);
	}

	public void addTextView(TextView btn, int backColor, int w, int h, int x,
			int y, RelativeLayout relativeLayout) {
		int w1 = screenTransformW(w);
		int h1 = screenTransformH(h);
		int x1 = screenTransformW(x);
		int y1 = screenTransformH(y);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w1,
				h1);
		// Here backColor is a raw colour integer, not a resource id.
		btn.setBackgroundColor(backColor);
		lp1.leftMargin = x1;
		lp1.topMargin = y1;

		relativeLayout.addView(btn, lp1);
	}

	public void addImageButton(ImageButton btn, int back, int w, int h, int x,
			int y, RelativeLayout relativeLayout) {
		int w1 = screenTransformW(w);
		int h1 = screenTransformH(h);
		int x1 = screenTransformW(x);
		int y1 = screenTransformH(y);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w1,
				h1);
		lp1.leftMargin = x1;
		lp1.topMargin = y1;

		btn.setBackgroundResource(back);

		relativeLayout.addView(btn, lp1);
	}

	public void addImageView(ImageView btn, int back, int w, int h, int x,
			int y, RelativeLayout relativeLayout) {
		int w1 = screenTransformW(w);
		int h1 = screenTransformH(h);
		int x1 = screenTransformW(x);
		int y1 = screenTransformH(y);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w1,
				h1);
		lp1.leftMargin = x1;
		lp1.topMargin = y1;
		btn.setBackgroundResource(back);

		relativeLayout.addView(btn, lp1);
	}

	public void addButton(Button btn, int back, int w, int h, int x,
			int y, RelativeLayout relativeLayout) {
		int w1 = screenTransformW(w);
		int h1 = screenTransformH(h);
		int x1 = screenTransformW(x);
		int y1 = screenTransformH(y);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w1,
				h1);
		lp1.leftMargin = x1;
		lp1.topMargin = y1;
		btn.setBackgroundResource(back);

		relativeLayout.addView(btn, lp1);	
	}
	/**
	 * This method and the three after it add the view without touching its background, so whatever
	 * the view or its style already set is kept.
	 */
	public void addEditText(EditText btn, int w, int h, int x,
			int y, RelativeLayout relativeLayout) {
		int w1 = screenTransformW(w);
		int h1 = screenTransformH(h);
		int x1 = screenTransformW(x);
		int y1 = screenTransformH(y);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w1,
				h1);
		lp1.leftMargin = x1;
		lp1.topMargin = y1;
		
		relativeLayout.addView(btn, lp1);	
	}
	
	public void addSeekBar(SeekBar btn, int w, int h, int x,
			int y, RelativeLayout relativeLayout) {
		int w1 = screenTransformW(w);
		int h1 = screenTransformH(h);
		int x1 = screenTransformW(x);
		int y1 = screenTransformH(y);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w1,
				h1);
		lp1.leftMargin = x1;
		lp1.topMargin = y1;
		
		relativeLayout.addView(btn, lp1);	
	}
	public void addProgressBar(ProgressBar btn, int w, int h, int x,
			int y, RelativeLayout relativeLayout) {
		int w1 = screenTransformW(w);
		int h1 = screenTransformH(h);
		int x1 = screenTransformW(x);
		int y1 = screenTransformH(y);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w1,
				h1);
		lp1.leftMargin = x1;
		lp1.topMargin = y1;
		
		relativeLayout.addView(btn, lp1);	
	}
	public void addWeb(WebView btn, int w, int h, int x,
			int y, RelativeLayout relativeLayout) {
		int w1 = screenTransformW(w);
		int h1 = screenTransformH(h);
		int x1 = screenTransformW(x);
		int y1 = screenTransformH(y);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(w1,
				h1);
		lp1.leftMargin = x1;
		lp1.topMargin = y1;
		
		relativeLayout.addView(btn, lp1);	
	}
}
