/*
 * Crops a bitmap to its largest centred square and draws that square as a circle on a new bitmap,
 * with an optional white ring drawn on top.
 */
package com.galvafen.sdk.common.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 把图片裁成居中的圆形，可加白色描边
 */
public class CircleTransform {

    private final boolean border;

    private final int borderWidth;

    /**
     * @param border      是否描边
     * @param borderWidth 描边宽度(px)
     */
    public CircleTransform(boolean border, int borderWidth) {
        this.border = border;
        this.borderWidth = borderWidth;
    }

    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // Example: a 300×200 image gives size 200 and offsets (50, 0), so the middle 200×200 is
        // kept.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        // ARGB_8888 has an alpha channel, so the corners outside the circle stay transparent.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        float radius = size / 2f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(radius, radius, radius, paint);

        if (border) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setColor(Color.WHITE);
            stroke.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so shrinking the radius by half the width keeps the
            // whole ring inside the bitmap; width 4 on size 200 draws at radius 98.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, stroke);
        }
        return output;
    }
}
