/*
 * Screen that runs a speed test as a chain. Once the view exists it observes four live data from
 * its view model and starts the ping test. The ping observer starts the download test, and the
 * download observer starts the upload test on completion. The view model is scoped to this
 * fragment's own store and built with the injected factory.
 */
package app.speedtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.q0_2;
import androidx.fragment.app.r0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.b0_2;

import app.base.BaseFragment;
import app.ui.menu.SpeedtestDialogBinding;
import app.di.NavigationViewModelFactory;
import app.reminders.ObserverBinder;
import app.util.ViewBindings;

import auth.ForwardingObserver;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpeedtestFragment extends BaseFragment {
    /**
     * Holds the property metadata that the binding delegate receives when getValue is called in
     * onViewCreated.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{androidx.activity.e.g(SpeedtestFragment.class,
            "getBinding()Lcom/welbera/androidiptv/databinding/SpeedtestDialogBinding;")};
    @NotNull
    public final a1_2 viewModel;
    @NotNull
    public final FragmentViewBindingDelegate binding;

    public SpeedtestFragment(@NotNull NavigationViewModelFactory factory) {
        super();
        Intrinsics.checkNotNullParameter(factory, "factory");
        FactoryProvider factoryProvider = new FactoryProvider(factory);
        OwnerProducer ownerProducer = new OwnerProducer(this);
        // The owner lazy wraps the producer chain that returns this fragment, so the store and
        // extras are read from the same owner.
        Lazy owner = eb.f_2.a(3, new ViewModelStoreProducer(ownerProducer));
        // The view model is created on first getValue; store and extras come from the owner lazy,
        // the instance from the injected factory.
        viewModel = r0_2.b(this, Reflection.getOrCreateKotlinClass(SpeedtestViewModel.class), new StoreProducer(owner),
                new DefaultFactoryProducer(owner), factoryProvider);
        // The binding delegate builds its binding with ViewBinder, which binds the fragment's view
        // to the speed-test layout.
        binding = ViewBindings.viewBinding(this, ViewBinder.INSTANCE);
    }

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with attachToRoot false and returns the binding's root frame.
        FrameLayout root = SpeedtestDialogBinding.bind(inflater.inflate(apkukrebrands.ltqdeluxe.venextv.R.layout.speedtest_dialog, group,
                false)).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Reading the binding here relies on the view from onCreateView already being set.
        SpeedtestDialogBinding dialogBinding = (SpeedtestDialogBinding) binding.getValue(this, delegatedProperties[0]);
        LiveData completionEvent = getViewModel().completionEvent;
        q0_2 completionOwner = r();
        NoOpObserver noOpObserver = NoOpObserver.INSTANCE;
        // Each observer is tied to the lifecycle owner that r() returns, so updates stop when that
        // lifecycle ends.
        completionEvent.observe(completionOwner, new ObserverBinder(25, noOpObserver));
        LiveData downloadResult = getViewModel().downloadResult;
        q0_2 downloadOwner = r();
        DownloadObserver downloadObserver = new DownloadObserver(dialogBinding, this);
        downloadResult.observe(downloadOwner, new ForwardingObserver(24, downloadObserver));
        LiveData uploadResult = getViewModel().uploadResult;
        q0_2 uploadOwner = r();
        UploadObserver uploadObserver = new UploadObserver(dialogBinding);
        uploadResult.observe(uploadOwner, new ObserverBinder(26, uploadObserver));
        LiveData pingResult = getViewModel().pingResult;
        q0_2 pingOwner = r();
        PingObserver pingObserver = new PingObserver(dialogBinding, this);
        pingResult.observe(pingOwner, new ForwardingObserver(25, pingObserver));
        SpeedtestViewModel model = getViewModel();
        // The ping test is started only after all four observers are registered, so the first ping
        // result reaches PingObserver.
        zd.f_2.d(b0_2.b(model), null, 0, new PingTest(model, null), 3);
    }

    public final SpeedtestViewModel getViewModel() {
        return (SpeedtestViewModel) viewModel.getValue();
    }
}
