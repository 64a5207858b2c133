package app.di;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.app.main.MainActivity;
import com.welbera.androidiptv.start.StartActivity;

/**
 * The component's injection operations under the names AppComponent implements; the names the
 * activities call (AppComponent2) forward to them.
 */
public interface ComponentInjector extends AppComponent2 {
    void inject(StartActivity activity);

    void inject(MainActivity mainActivity);

    void inject(IPTVApplication application);

    ReceiverBinding receiverBinding();

    ProviderBinding providerBinding();

    ComponentBinding componentBinding();

    ServiceBinding serviceBinding();

    WorkerBinding workerBinding();

    DialogBinding dialogBinding();

    ObserverBinding observerBinding();

    /**
     * A second ServiceBinding operation, separate from serviceBinding and exposed as
     * getServiceBinding2.
     */
    ServiceBinding newServiceBinding();

    LifecycleBinding lifecycleBinding();

    /**
     * These defaults map each AppComponent2 name to the operation above, so an implementation
     * supplies only the operations.
     */
    @Override
    default void injectStartActivity(StartActivity instance) {
        inject(instance);
    }

    @Override
    default void injectMainActivity(MainActivity instance) {
        inject(instance);
    }

    @Override
    default void injectApplication(IPTVApplication instance) {
        inject(instance);
    }

    @Override
    default ComponentBinding getComponentBinding() {
        return componentBinding();
    }

    @Override
    default DialogBinding getDialogBinding() {
        return dialogBinding();
    }

    @Override
    default WorkerBinding getWorkerBinding() {
        return workerBinding();
    }

    @Override
    default ServiceBinding getServiceBinding() {
        return serviceBinding();
    }

    @Override
    default LifecycleBinding getLifecycleBinding() {
        return lifecycleBinding();
    }

    @Override
    default ProviderBinding getProviderBinding() {
        return providerBinding();
    }

    @Override
    default ReceiverBinding getReceiverBinding() {
        return receiverBinding();
    }

    /**
     * Maps to newServiceBinding, not to serviceBinding.
     */
    @Override
    default ServiceBinding getServiceBinding2() {
        return newServiceBinding();
    }

    @Override
    default ObserverBinding getObserverBinding() {
        return observerBinding();
    }
}
