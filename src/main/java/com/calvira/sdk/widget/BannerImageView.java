/*
 * Image view that paints its picture itself. Each setImage call keeps a Bitmap, converting
 * non-bitmap drawables, and wraps it in a clamped BitmapShader. onDraw then scales that shader to
 * cover the view and fills a rounded rectangle with it. The shader must be built by setImageBitmap
 * or setImageDrawable before anything is drawn; the setDrawableBitmap overloads replace only the
 * bitmap.
 */
package com.calvira.sdk.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.calvira.sdk.widget.plugin.XJImageView;

@Deprecated
public class BannerImageView extends XJImageView {

    private Bitmap bitmap;
    private BitmapShader shader;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Matrix matrix = new Matrix();
    private int radius;
    private RectF rect = new RectF();

    /**
     * drawable转bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable hands back the bitmap it holds instead of rendering a new one.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }

        // Intrinsic sizes can be -1, for example for a ColorDrawable, and createBitmap rejects
        // sizes below 1, so each side is clamped to at least 1 pixel.
        int intrinsicWidth = Math.max(1, drawable.getIntrinsicWidth());
        int intrinsicHeight = Math.max(1, drawable.getIntrinsicHeight());
        bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable's own bounds as a side effect of the conversion.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Draws nothing until bitmap and shader are set; rect, matrix and paint are created with the
     * view.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || shader == null) {
            return;
        }
        // super.onDraw is never called, so the ImageView's normal drawing is replaced by the
        // rounded shader fill.
        applyShaderMatrix();//确定Matrix变换
        // 绘制圆角
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    /**
     * Changes only the bitmap used for the null check and the scale; the shader keeps whatever
     * bitmap it was built from.
     */
    public void setDrawableBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.bitmap = bm;
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawableToBitmap(drawable);
        // A null drawable leaves both bitmap and shader null, which makes onDraw draw nothing.
        shader = bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    public void setDrawableBitmap(Drawable drawable) {
        this.bitmap = drawableToBitmap(drawable);
    }

    protected BannerImageView() {
        super(null);
    }

    /**
     * Uses the larger of the two axis ratios so the image covers the whole view. For example, a
     * 400x200 view and a 100x100 bitmap give max(4, 2) = 4, a 400x400 image anchored at the
     * top-left whose lower half is cut off. The rect is refreshed on each draw so size changes are
     * picked up.
     */
    private void applyShaderMatrix() {
        //确定图片变换比例
        float scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
        rect.top=0;//设置rect顶部
        rect.left=0;
        rect.right=getWidth();
        rect.bottom=getHeight();

        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
    }

}
