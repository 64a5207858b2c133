/*
 * Declares the injection points for the start activity, the main activity and the application
 * object, plus accessors that each hand out a binding object. Both getServiceBinding and
 * getServiceBinding2 return a ServiceBinding, so callers pick one by method name, not by type.
 */
package app.di;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.app.main.MainActivity;
import com.welbera.androidiptv.start.StartActivity;

import org.jetbrains.annotations.NotNull;

public interface AppComponent2 {

    void injectStartActivity(@NotNull StartActivity instance);

    void injectMainActivity(@NotNull MainActivity instance);

    @NotNull
    ComponentBinding getComponentBinding();

    void injectApplication(@NotNull IPTVApplication instance);

    @NotNull
    DialogBinding getDialogBinding();

    @NotNull
    WorkerBinding getWorkerBinding();

    @NotNull
    ServiceBinding getServiceBinding();

    @NotNull
    LifecycleBinding getLifecycleBinding();

    @NotNull
    ProviderBinding getProviderBinding();

    @NotNull
    ReceiverBinding getReceiverBinding();

    @NotNull
    ServiceBinding getServiceBinding2();

    @NotNull
    ObserverBinding getObserverBinding();
}
