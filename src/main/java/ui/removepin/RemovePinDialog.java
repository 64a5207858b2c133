package ui.removepin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n_2;
import androidx.fragment.app.r0_2;
import androidx.lifecycle.a1_2;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import databinding.DialogRemovePinBinding;

import app.di.NavigationViewModelFactory;

import eb.e;
import eb.f_2;

import handlers.ClickHandler;

import listeners.IndexedClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pin.PinViewModel;

import rb.a0_2;
import rb.l_2;

import util.ReflectionFragmentViewBinding;

import xb.j_2;

public final class RemovePinDialog extends n_2 {
    public static final j_2<Object>[] delegatedProperties;
    @NotNull
    public final a1_2 pinViewModel;
    @NotNull
    public final a1_2 settingsViewModel;
    @NotNull
    public final FragmentViewBindingDelegate binding;

    public RemovePinDialog(@NotNull NavigationViewModelFactory factory) {
        this.binding = ReflectionFragmentViewBinding.viewBinding(this, ViewBindingFunction.instance);
        e lazyOwner = f_2.a(3, new OwnerStoreProvider(new OwnerFragmentProvider(this)));
        this.settingsViewModel = r0_2.b(this, a0_2.a(SettingsViewModel.class), new ViewModelStoreProvider(lazyOwner), new ViewModelExtrasProvider(lazyOwner), new PinFactoryProvider(factory));
        // The second view model is scoped to the owner returned by T().
        e lazyParent = f_2.a(3, new ParentStoreProvider(new ParentFragmentProvider(this)));
        this.pinViewModel = r0_2.b(this, a0_2.a(PinViewModel.class), new PinStoreProvider(lazyParent), new PinExtrasProvider(lazyParent), new SettingsFactoryProvider(factory));
    }

    @Override
    @Nullable
    public final View A(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        l_2.f(inflater, "inflater");
        return DialogRemovePinBinding.bind(inflater.inflate(apkukrebrands.ltqdeluxe.venextv.R.layout.dialog_remove_pin, container, false)).root;
    }

    @Override
    public final void M(@NotNull View view, @Nullable Bundle savedInstanceState) {
        l_2.f(view, "view");
        DialogRemovePinBinding viewBinding = (DialogRemovePinBinding) this.binding.a(this, delegatedProperties[0]);
        viewBinding.confirmButton.setOnClickListener(new IndexedClickListener(11, this, viewBinding));
        viewBinding.cancelButton.setOnClickListener(new ClickHandler(5, this));
    }

    static {
        j_2[] properties = new j_2[]{androidx.activity.e.g(RemovePinDialog.class, "getBinding()Lcom/welbera/androidiptv/databinding/DialogRemovePinBinding;")};
        delegatedProperties = properties;
    }
}
