package app.details;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke returns a new RecyclerView.RecycledViewPool instance. Nothing is cached here.
 */
public final class RecycledPoolFactory extends Lambda implements Function0 {
    public static final RecycledPoolFactory INSTANCE = new RecycledPoolFactory();

    public RecycledPoolFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RecyclerView.RecycledViewPool();
    }
}
