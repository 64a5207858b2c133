package app.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.a1_2;

import base.BaseFragment;
import base.BindingClickListener;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import app.ui.menu.DialogSetPinBinding;

import app.di.NavigationViewModelFactory;

import eb.e;
import eb.f_2;

import listeners.ViewClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rb.a0_2;
import rb.l_2;

import app.settings2.SettingsViewModel;

import app.util.DrawableUtilsKt;

import xb.j_2;

/**
 * Dialog for setting the PIN; it uses its own PIN view model and a settings view model scoped to
 * another owner.
 */
public final class PinDialogFragment extends BaseFragment {
    @NotNull
    public final a1_2 pinViewModel;
    @NotNull
    public final a1_2 settingsViewModel;
    @NotNull
    public final FragmentViewBindingDelegate binding = DrawableUtilsKt.fragmentViewBinding(this, PinBindingFunction.INSTANCE);

    /**
     * Property handle passed to the binding delegate on each read.
     */
    public static final j_2<Object>[] bindingProperties = new j_2[]{androidx.activity.e.g(PinDialogFragment.class, "getBinding()Lcom/welbera/androidiptv/databinding/DialogSetPinBinding;")};

    public PinDialogFragment(@NotNull NavigationViewModelFactory navigationViewModelFactory) {
        l_2.f(navigationViewModelFactory, "factory");
        super();
        // Both view models are made by the same navigation factory, each through its own provider.
        PinFactoryProvider factoryProvider = new PinFactoryProvider(navigationViewModelFactory);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // the store owners are resolved lazily, on first use of the view models
        e pinOwner = f_2.a(3, new StoreOwnerProvider(fragmentProvider));
        // The PIN view model is stored with this fragment as its owner.
        this.pinViewModel = r0_2.b(this, a0_2.a(PinViewModel.class), new ViewModelStoreProvider(pinOwner), new DefaultFactoryProvider(pinOwner), factoryProvider);
        PinOwnerProvider ownerProvider = new PinOwnerProvider(this);
        SettingsFactoryProvider factoryProvider2 = new SettingsFactoryProvider(navigationViewModelFactory);
        // The settings view model uses the owner returned by T(), so its instance can be shared
        // beyond this dialog.
        e settingsOwner = f_2.a(3, new SettingsStoreOwnerProvider(ownerProvider));
        this.settingsViewModel = r0_2.b(this, a0_2.a(SettingsViewModel.class), new SettingsViewModelStoreProvider(settingsOwner), new SettingsDefaultFactoryProvider(settingsOwner), factoryProvider2);
    }

    @Override
    @Nullable
    public final View A(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        l_2.f(layoutInflater, "inflater");
        // The view is inflated without attaching it to the parent; the caller attaches it.
        return DialogSetPinBinding.bind(layoutInflater.inflate(apkukrebrands.ltqdeluxe.venextv.R.layout.dialog_set_pin, viewGroup, false)).root;
    }

    @Override
    public final void M(@NotNull View view, @Nullable Bundle bundle) {
        l_2.f(view, "view");
        // The binding exists only once the view exists, so it is read here and not earlier.
        DialogSetPinBinding dialogSetPinBinding = (DialogSetPinBinding) this.binding.getValue(this, PinDialogFragment.bindingProperties[0]);
        dialogSetPinBinding.cancelButton.setOnClickListener(new ViewClickListener(4, this));
        // The save listener gets both the binding and the fragment so it can read the entered
        // values.
        dialogSetPinBinding.saveButton.setOnClickListener(new BindingClickListener(9, dialogSetPinBinding, this));
    }
}
