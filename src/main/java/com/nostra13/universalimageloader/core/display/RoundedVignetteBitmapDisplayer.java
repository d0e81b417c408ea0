/*
 * Displays a loaded bitmap as a rounded drawable with a darkened oval edge. The displayer hands
 * its corner radius and margin to a nested drawable. Each time that drawable's bounds change, it
 * builds a radial gradient from the inherited rect and composes it over the inherited bitmap
 * shader on the shared paint. The nested class also holds static tables, filled once in a static
 * initializer, and two helpers that rebuild a String from those tables into slot 0 of a caller's
 * array.
 */
package com.nostra13.universalimageloader.core.display;
import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import java.nio.ByteBuffer;

import support.LoopCounter;

/**
 * Displays bitmap with rounded corners and vignette.
 */
public class RoundedVignetteBitmapDisplayer extends RoundedBitmapDisplayer {

	/**
	 * @param cornerRadiusPixels
	 *            Rounded corner radius (in pixels)
	 * @param marginPixels
	 *            Image margin (in pixels)
	 */
	public RoundedVignetteBitmapDisplayer(int cornerRadiusPixels,
			int marginPixels) {
		super(cornerRadiusPixels, marginPixels);
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware,
			LoadedFrom loadedFrom) {
		// Only ImageViewAware targets are accepted; anything else throws before a drawable is
		// built.
		if (!(imageAware instanceof ImageViewAware)) {
			throw new IllegalArgumentException(
					"ImageAware should wrap ImageView. ImageViewAware is expected.");
		}
		imageAware.setImageDrawable(new RoundedVignetteDrawable(bitmap,
				cornerRadius, margin));
	}

	public static class RoundedVignetteDrawable extends RoundedDrawable {
		public static final byte[] encodedBytes = {};
		public static final int seedByte;
		private static int initialZero;
		private static int initialOne;
		private static char[] charTable;
		private static long longKey;

		static {
			// Any failure while filling the static fields is rethrown through rethrow$, so class
			// initialization fails.
			try {
				seedByte = 121;
				initialZero = 0;
				initialOne = 1;
				// The ISO-8859-1 bytes are read as big-endian two-byte chars into a fixed
				// 2453-char table.
				char[] chars = new char[2453];
				ByteBuffer.wrap(""
						.getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2453);
				charTable = chars;
				longKey = -5010666865342812834L;
			} catch (Throwable thrown) {
				throw rethrow$(thrown);
			}
		}

		/*
		 * 通过往bitmpShader上叠加RadialGradient实现阴影 使用ComposeShader将其连接 在setBounds里设置
		 */
		RoundedVignetteDrawable(Bitmap bitmap, int cornerRadius, int margin) {
			super(bitmap, cornerRadius, margin);
		}

		@Override
		protected void onBoundsChange(Rect bounds) {
			// The superclass runs first so that mRect holds the new bounds before the gradient is
			// built from it.
			super.onBoundsChange(bounds);
			/*
			 * 通过RadialGradient产生一个円形晕映渐变 通过ComposeShader联合bitmapShader和radiaGradient产生所需要的渐变效果
			 */
			RadialGradient vignette = new RadialGradient(mRect.centerX(),
					mRect.centerY() * 1f / 0.7f, mRect.centerX() * 1.3f,
					new int[] { 0, 0, 0x7f000000 }, new float[] { 0f, 0.7f,
							1f }, Shader.TileMode.CLAMP);
			// The gradient's centre y is divided by 0.7 and the matrix then scales y by 0.7. For a
			// 200x100 rect, the centre y goes from 71.4 back to 50, and the 130-pixel radius
			// becomes an ellipse 91 pixels tall. The gradient stays transparent to 70% of the
			// radius, then darkens to alpha 0x7f at the edge.
			Matrix oval = new Matrix();
			oval.setScale(1f, 0.7f);
			vignette.setLocalMatrix(oval);

			// SRC_OVER draws the vignette on top of the bitmap shader; this replaces the paint's
			// shader on every bounds change.
			paint.setShader(new ComposeShader(bitmapShader, vignette,
					PorterDuff.Mode.SRC_OVER));
		}

		/**
		 * @param offset
		 *            Seed char offset on charTable
		 * @param length
		 *            decode char length
		 * @param key
		 *            String Key
		 * */
		private static void decodeChars(int offset, int length, char key,
				Object[] container) {
			LoopCounter counter = new LoopCounter();
			/**
			 * temp char table
			 */
			long tempCharTable[] = new long[length];
			// Each char is XORed with constants, with the index times a key-derived product, and
			// with key, then cut to 16 bits.
			for (counter.index = 0; counter.index < length; counter.index++) {
				tempCharTable[counter.index] = (char) (int) (charTable[counter.index
						+ offset] ^ 0x4b57d19e0540f3efL)
						^ counter.index
						* (0x4b57d19e0540f3efL ^ longKey)
						^ key;
			}

			// This local array shadows the static charTable from here on.
			char charTable[] = new char[length];
			for (counter.index = 0; counter.index < length; counter.index++) {
				charTable[counter.index] = (char) tempCharTable[counter.index];
			}
			/**
			 * add to container Object[]
			 */
			container[0] = new String(charTable);
		}

		/**
		 * @param seed
		 *            selects the start position on encodedBytes
		 * @param offset
		 *            subtracted from 101 to give the first byte value
		 * @param length
		 *            selects the decoded byte count (length * 4 + 1)
		 * */
		private static void decodeBytes(byte seed, int offset, byte length,
				Object[] container) {
			// Output holds length*4+1 bytes; for example, length 2 gives 9. Reading starts at
			// seed*2+4, and the first byte is 101-offset. Each later byte adds the next table
			// entry, and the last byte is written without reading further.
			int realOffset = (seed << 1) + 4;
			int realSeed = 101 - offset;
			byte[] byteBuffer = new byte[(length << 2) + 1];
			int index;

			if (encodedBytes == null) {
				realSeed += byteBuffer.length;
				realOffset++;
				index = 0;
			} else {
				index = 0;
			}

			while (index != byteBuffer.length) {
				byteBuffer[index++] = (byte) realSeed;
				if (index == byteBuffer.length) {
					break;
				}
				realSeed += encodedBytes[realOffset++];
			}
			// This constructor gives each char a high byte of 0 and a low byte from the array.
			container[0] = new String(byteBuffer, 0);
		}
	}
}
