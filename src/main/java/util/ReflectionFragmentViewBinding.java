package util;

import androidx.fragment.app.Fragment;

import app.util.DrawableUtilsKt;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import kotlin.jvm.functions.Function1;

/** The view-binding delegate of a fragment, as DrawableUtilsKt.fragmentViewBinding makes it. */
public final class ReflectionFragmentViewBinding {
    private ReflectionFragmentViewBinding() {
    }

    /**
     * Returns what DrawableUtilsKt.fragmentViewBinding returns for this fragment and bind.
     */
    public static FragmentViewBindingDelegate viewBinding(Fragment fragment, Function1 bind) {
        return DrawableUtilsKt.fragmentViewBinding(fragment, bind);
    }
}
