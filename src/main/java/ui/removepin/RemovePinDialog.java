/*
 * A dialog fragment with confirm and cancel buttons that sets up two view models through
 * AndroidX's createViewModelLazy, both built by the injected NavigationViewModelFactory. The view
 * model in settingsViewModel is scoped to the dialog itself, and the one in pinViewModel is scoped
 * to the parent fragment. Each scope is a lazy owner, resolved only when its view model is first
 * read, that feeds both a store producer and a creation-extras producer. onCreateView inflates the
 * layout, and onViewCreated reads it back through the binding delegate to attach the click
 * listeners.
 */
package ui.removepin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import databinding.DialogRemovePinBinding;

import app.di.NavigationViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import handlers.ClickHandler;

import listeners.IndexedClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import util.ReflectionFragmentViewBinding;

import kotlin.reflect.KProperty;

public final class RemovePinDialog extends DialogFragment {
    /**
     * Holds the property reference the binding delegate is read with; index 0 is the binding
     * property, filled once in the static block.
     */
    public static final KProperty<Object>[] delegatedProperties;
    @NotNull
    public final ViewModelLazy pinViewModel;
    @NotNull
    public final ViewModelLazy settingsViewModel;
    @NotNull
    public final FragmentViewBindingDelegate binding;

    public RemovePinDialog(@NotNull NavigationViewModelFactory factory) {
        // The binding delegate is given ViewBindingFunction, which turns the dialog's root view
        // into a DialogRemovePinBinding.
        this.binding = ReflectionFragmentViewBinding.viewBinding(this, ViewBindingFunction.instance);
        // LazyThreadSafetyMode.NONE does no locking, so the owner must be first resolved from a
        // single thread.
        Lazy lazyOwner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerStoreProvider(new OwnerFragmentProvider(this)));
        this.settingsViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(lazyOwner), new ViewModelExtrasProvider(lazyOwner), new PinFactoryProvider(factory));
        // The second view model is scoped to the owner returned by T().
        Lazy lazyParent = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ParentStoreProvider(new ParentFragmentProvider(this)));
        // The first read of pinViewModel calls requireParentFragment through the extras producer,
        // so the dialog must be shown as a child of another fragment or that read throws.
        this.pinViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(app.settings2.SettingsViewModel.class), new PinStoreProvider(lazyParent), new PinExtrasProvider(lazyParent), new SettingsFactoryProvider(factory));
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return DialogRemovePinBinding.bind(inflater.inflate(apkukrebrands.ltqdeluxe.venextv.R.layout.dialog_remove_pin, container, false)).root;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Reads the binding through the delegate with the property reference at index 0; this runs
        // after onCreateView has returned the inflated view.
        DialogRemovePinBinding viewBinding = (DialogRemovePinBinding) this.binding.getValue(this, delegatedProperties[0]);
        // The confirm listener receives the binding as well as the dialog, while the cancel
        // listener receives only the dialog.
        viewBinding.confirmButton.setOnClickListener(new IndexedClickListener(11, this, viewBinding));
        viewBinding.cancelButton.setOnClickListener(new ClickHandler(5, this));
    }

    static {
        // Built once at class load, so the array is filled before any instance reads its binding.
        KProperty[] properties = new KProperty[]{androidx.activity.e.g(RemovePinDialog.class, "getBinding()Lcom/welbera/androidiptv/databinding/DialogRemovePinBinding;")};
        delegatedProperties = properties;
    }
}
