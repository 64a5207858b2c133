/*
 * A fragment showing the set-PIN dialog. It holds a pin view model scoped to itself and a settings
 * view model scoped to its parent fragment, both created by the injected navigation factory. Both
 * view models are lazy: each chain of small function objects resolves its store owner, store,
 * extras and factory only on first access, so constructing the fragment touches no owner. The view
 * binding is read through a delegate once the view exists, and onViewCreated wires the cancel and
 * save buttons.
 */
package app.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import base.BaseFragment;
import base.BindingClickListener;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import app.ui.menu.DialogSetPinBinding;

import app.di.NavigationViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import listeners.ViewClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.settings2.SettingsViewModel;

import app.util.DrawableUtilsKt;

import kotlin.reflect.KProperty;

public final class PinDialogFragment extends BaseFragment {
    @NotNull
    public final ViewModelLazy pinViewModel;
    @NotNull
    public final ViewModelLazy settingsViewModel;
    @NotNull
    public final FragmentViewBindingDelegate binding = DrawableUtilsKt.fragmentViewBinding(this, PinBindingFunction.INSTANCE);

    /**
     * Property descriptor handed to the binding delegate on every read; element 0 is the binding
     * property.
     */
    public static final KProperty<Object>[] bindingProperties = new KProperty[]{androidx.activity.e.g(PinDialogFragment.class, "getBinding()Lcom/welbera/androidiptv/databinding/DialogSetPinBinding;")};

    public PinDialogFragment(@NotNull NavigationViewModelFactory navigationViewModelFactory) {
        super();
        Intrinsics.checkNotNullParameter(navigationViewModelFactory, "factory");
        // The same factory instance backs both view models, each reached through its own wrapper
        // function.
        PinFactoryProvider factoryProvider = new PinFactoryProvider(navigationViewModelFactory);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // the store owners are resolved lazily, on first use of the view models
        Lazy pinOwner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // Store and extras both come from pinOwner, so one resolution of this fragment serves
        // both; the view model itself is created on first access to this lazy.
        this.pinViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PinViewModel.class), new ViewModelStoreProvider(pinOwner), new DefaultFactoryProvider(pinOwner), factoryProvider);
        PinOwnerProvider ownerProvider = new PinOwnerProvider(this);
        SettingsFactoryProvider factoryProvider2 = new SettingsFactoryProvider(navigationViewModelFactory);
        // The settings view model uses the parent fragment as owner, so its instance can be shared
        // beyond this dialog.
        Lazy settingsOwner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SettingsStoreOwnerProvider(ownerProvider));
        // Because the owner comes from requireParentFragment, the first access throws
        // IllegalStateException if this fragment has no parent fragment.
        this.settingsViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new SettingsViewModelStoreProvider(settingsOwner), new SettingsDefaultFactoryProvider(settingsOwner), factoryProvider2);
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates without attaching to the container and returns the binding's root; this binding
        // object is not kept, and later reads go through the delegate.
        return DialogSetPinBinding.bind(layoutInflater.inflate(apkukrebrands.ltqdeluxe.venextv.R.layout.dialog_set_pin, viewGroup, false)).root;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogSetPinBinding dialogSetPinBinding = (DialogSetPinBinding) this.binding.getValue(this, PinDialogFragment.bindingProperties[0]);
        // The cancel listener is built with this fragment only, while the save listener also
        // receives the binding.
        dialogSetPinBinding.cancelButton.setOnClickListener(new ViewClickListener(4, this));
        dialogSetPinBinding.saveButton.setOnClickListener(new BindingClickListener(9, dialogSetPinBinding, this));
    }
}
