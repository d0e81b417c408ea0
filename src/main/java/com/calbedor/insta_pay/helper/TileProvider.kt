/*
 * Renders avatar-style tile bitmaps that show one or two uppercase initials centered on a colored
 * square or circle. The short overloads fill in a size and pass it to the two full methods. Each
 * full method creates a fresh ARGB bitmap, binds the shared canvas to it, paints the background,
 * then draws either the text or the stock app icon. The icon is used when an initial falls outside
 * A–Z, a–z and 0–9. Background colors come from a resource color array, indexed by a hash of a key
 * string, and the paint, bounds rect, canvas and char buffers are single instances reused by every
 * call.
 */
package com.calbedor.insta_pay.helper

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import com.calbedor.insta_pay.R

/**
 * Built only through with(context); the init block loads the colors, font size, fallback icon and
 * default size that every tile method reads.
 */
class TileProvider private constructor(context: Context) {
    private val mPaint: TextPaint = TextPaint()
    private val mBounds: Rect = Rect()
    private val mCanvas: Canvas = Canvas()
    private val mColors: TypedArray
    private val mDefaultBitmap: Bitmap
    private val mTileLetterFontSize: Int
    private val mDefaultSize: Int
    private val mFirstChar: CharArray = CharArray(1)
    private val mDualChar: CharArray = CharArray(2)
    /**
     * Only ASCII letters and digits pass, so accented or non-Latin initials get the default icon
     * instead of text.
     */
    private fun isEnglishLetterOrDigit(c: Char): Boolean {
        return c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9'
    }

    /**
     * The name serves as both the initial's source and the color key, at the default square size.
     */
    fun getLetterTile(displayName: String, circular: Boolean): Bitmap =
        getLetterTile(displayName, displayName, mDefaultSize, mDefaultSize, circular)


        fun getTwoLetterTile(fistName: String, secondName: String, circular: Boolean): Bitmap =
        getTwoLetterTile(fistName, secondName, mDefaultSize, mDefaultSize, circular)

    fun getTwoLetterTile(fistName: String, secondName: String, circular: Boolean, size: Int): Bitmap =
        getTwoLetterTile(fistName, secondName, size, size, circular)

    fun getLetterTile(displayName: String, circular: Boolean, size: Int): Bitmap =
        getLetterTile(displayName, displayName, size, size, circular)

    /**
     * Both names must be non-empty, because the first char of each is read by index and an empty
     * string throws.
     */
    fun getTwoLetterTile(firstName: String, secondName: String, width: Int, height: Int, circular: Boolean): Bitmap {
        val bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888)
        val c1 = firstName[0]
        val c2 = secondName[0]
        val canvas = mCanvas
        canvas.setBitmap(bitmap)
        // Both sides of this check paint the same background, so the letter test only decides,
        // further down, whether text or the icon is drawn.
        if (isEnglishLetterOrDigit(c1) && isEnglishLetterOrDigit(c2)) {
            if (circular) {
                val paint1 = Paint()
                paint1.style = Paint.Style.FILL
                // Circular tiles take their color key from Utils.getCode(4) rather than the name,
                // while square tiles hash firstName.
                val colorKey = Utils.getCode(4)
                paint1.color = pickColor(colorKey)
                // The radius is half the width, so on a non-square bitmap the circle fits the
                // width, not the height.
                canvas.drawCircle(
                    (width / 2).toFloat(),
                    (height / 2).toFloat(),
                    (width / 2).toFloat(),
                    paint1
                )
            } else {
                canvas.drawColor(pickColor(firstName))
            }

        } else {
            if (circular) {
                val paint1 = Paint()
                paint1.style = Paint.Style.FILL
                val colorKey = Utils.getCode(4)
                paint1.color = pickColor(colorKey)
                canvas.drawCircle(
                    (width / 2).toFloat(),
                    (height / 2).toFloat(),
                    (width / 2).toFloat(),
                    paint1
                )
            } else {
                canvas.drawColor(pickColor(firstName))
            }

        }
        if (isEnglishLetterOrDigit(c1) && isEnglishLetterOrDigit(c2)) {
            mDualChar[0] = Character.toUpperCase(c1)
            mDualChar[1] = Character.toUpperCase(c2)
            mPaint.textSize = mTileLetterFontSize.toFloat()
            mPaint.getTextBounds(mDualChar, 0, 2, mBounds)
            // CENTER alignment centers the text horizontally, and the baseline drops by half the
            // measured glyph height to center it vertically: height 100 with bounds top -30 and
            // bottom 0 gives a baseline of 50 + 15 = 65.
            canvas.drawText(
                mDualChar,
                0,
                2,
                (width / 2).toFloat(),
                (height / 2 + (mBounds.bottom - mBounds.top) / 2).toFloat(),
                mPaint
            )

        } else {
            // The icon is drawn at its own pixel size from the top-left corner and is not scaled
            // to the tile.
            canvas.drawBitmap(mDefaultBitmap, 0f, 0f, null)
        }
        return bitmap

    }

    /**
     * key chooses the color and displayName supplies the initial, so one name can be colored by
     * another string; displayName must be non-empty.
     */
    fun getLetterTile(displayName: String, key: String, width: Int, height: Int, circular: Boolean): Bitmap {
        val bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888)
        val c = displayName[0]
        val canvas = mCanvas
        canvas.setBitmap(bitmap)

        if (circular) {
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = pickColor(key)
            canvas.drawCircle(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                (width / 2).toFloat(),
                paint
            )
        } else {
            canvas.drawColor(pickColor(key))
        }
        if (!isEnglishLetterOrDigit(c)) {
            canvas.drawBitmap(mDefaultBitmap, 0f, 0f, null)
        } else {
            mFirstChar[0] = Character.toUpperCase(c)
            mPaint.textSize = mTileLetterFontSize.toFloat()
            mPaint.getTextBounds(mFirstChar, 0, 1, mBounds)
            canvas.drawText(
                mFirstChar,
                0,
                1,
                (width / 2).toFloat(),
                (height / 2 + (mBounds.bottom - mBounds.top) / 2).toFloat(),
                mPaint
            )
        }
        return bitmap

    }

    /**
     * The hash is folded into the eight slots, e.g. "A".hashCode() is 65 and 65 % 8 = 1, giving
     * the second color; a missing entry yields black.
     */
    private fun pickColor(key: String): Int {
        val hash = Math.abs(key.hashCode())
        val index = hash % NUM_OF_TILE_COLORS
        // The color array is kept for the provider's next tile
        val colors = mColors.getColor(index, Color.BLACK)
        return colors
    }

    companion object {
        private const val NUM_OF_TILE_COLORS = 8
        /**
         * Each call builds a new provider and reloads all resources.
         */
        fun with(context: Context): TileProvider {
            return TileProvider(context)
        }
    }

    init {
        val res = context.resources
        mPaint.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        mPaint.color = Color.WHITE
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.isAntiAlias = true
        // The typed array stays open for the provider's lifetime because pickColor reads it on
        // every tile.
        mColors = res.obtainTypedArray(R.array.letter_tile_colors)
        mTileLetterFontSize = res.getDimensionPixelSize(R.dimen.tile_letter_font_size)
        mDefaultBitmap = BitmapFactory.decodeResource(res, android.R.drawable.sym_def_app_icon)
        mDefaultSize = context.resources.getDimensionPixelSize(R.dimen.letter_tile_size)
    }
}
