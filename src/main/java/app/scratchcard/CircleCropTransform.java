/*
 * Glide bitmap transformation that cuts a centered square from the source and paints it as a
 * circle, optionally ringed with a border. The output size comes from the source bitmap, not from
 * outWidth and outHeight. The target bitmap is taken from Glide's pool when one of that size is
 * free, and is otherwise newly allocated.
 */
package app.scratchcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class CircleCropTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    /**
     * The border is drawn only when this is non-null; nothing here assigns it, so it must be set
     * from outside.
     */
    public Paint borderPaint;
    public float borderWidth;

    public CircleCropTransform(Context context) {
        super(context);
    }

    @Override
    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        } else {
            final int small = Math.min(toTransform.getWidth(), toTransform.getHeight());
            // Example: a 200x300 source with borderWidth 8 gives small 200 and size 196, then x 2
            // and y 52, so the crop is centered both ways. size must stay positive or createBitmap
            // throws.
            final int size = (int) (small - (borderWidth / 2));
            // centered square cut out of the source
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap input = Bitmap.createBitmap(toTransform, x, y, size, size);
            Bitmap bitmap = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (borderPaint != null) {
                // The border circle sits half a border width inside the edge; with size 196 and
                // borderWidth 8, r is 98 and the border radius is 94.
                float borderRadius = r - borderWidth / 2;
                canvas.drawCircle(r, r, borderRadius, borderPaint);
            }
            return bitmap;
        }
    }

    @Override
    public String getId() {
        return CircleCropTransform.class.getName();
    }
}
