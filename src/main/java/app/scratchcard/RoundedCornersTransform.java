/*
 * Glide bitmap transformation that redraws the source at its own size with rounded corners, using
 * a clamped bitmap shader filled into a rounded rectangle. The corner radius is a static field, so
 * each constructor call overwrites it for every existing instance too.
 */
package app.scratchcard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class RoundedCornersTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    public static float radius = 0f;

    public RoundedCornersTransform(Context context, int px) {
        super(context);
        // px is scaled by the system display density, not the context's; 3 at density 2.0 gives a
        // radius of 6.0 pixels.
        radius = px * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        } else {
            Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return bitmap;
        }
    }

    @Override
    public String getId() {
        // The id feeds Glide's cache key; a radius of 6.0 makes it end in 6. Because radius is
        // static, the id reflects the most recent constructor call.
        return RoundedCornersTransform.class.getName() + Math.round(radius);
    }
}
