/*
 * Coroutine body behind BlendTransformation.transform: it either returns the input bitmap
 * unchanged or masks it with an image from the app's assets. With the mask enabled, the mask asset
 * is decoded and a bitmap of the mask's size, in the input's config, is taken from the Coil bitmap
 * pool. The input is drawn onto that bitmap and the mask is drawn over it in DST_IN mode. create
 * makes a fresh copy with the same transformation, pool and input, and invoke runs that copy.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.welbera.androidiptv.utils.BlendTransformation$transform$2", f = "BlendTransformation.kt", l = {}, m = "invokeSuspend")
public final class BlendTransformJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final coil.bitmap.BitmapPool pool;
    public final Bitmap input;
    public final BlendTransformation transformation;
    public BlendTransformJob(BlendTransformation transformation, coil.bitmap.BitmapPool pool, Bitmap bitmap, Continuation<? super BlendTransformJob> completion) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, (Continuation) completion);
        this.transformation = transformation;
        this.pool = pool;
        this.input = bitmap;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
        BlendTransformJob blendTransformJob = new BlendTransformJob(this.transformation, this.pool, this.input, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) blendTransformJob;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            if (this.transformation.maskEnabled) {
                Bitmap bitmap;
                // try-with-resources closes the asset stream once decoding ends, even if decoding
                // throws.
                try (java.io.InputStream mask = this.transformation.context.getAssets().open(this.transformation.maskAsset)) {
                    bitmap = BitmapFactory.decodeStream(mask);
                }
                coil.bitmap.BitmapPool bitmapPool = this.pool;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap.Config config = this.input.getConfig();
                // The result takes the mask's width and height, not the input's, so an input
                // larger than the mask is clipped to its top-left area.
                Bitmap blended = bitmapPool.get(width, height, config);
                Canvas canvas = new Canvas(blended);
                Paint paint = new Paint();
                canvas.drawBitmap(this.input, 0.0f, 0.0f, paint);
                // DST_IN keeps the already drawn input only where the mask has alpha, scaling the
                // input's alpha by the mask's; the mask's colours are not drawn.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
                return blended;
            }
            return this.input;
        } catch (Throwable thrown) {
            // Any failure, checked exceptions included, passes out unchanged to the coroutine's
            // caller.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlendTransformJob)
                (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
