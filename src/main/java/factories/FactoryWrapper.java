package factories;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Provider;

import app.repository.continuations.AppRepository;
import app.start.StartViewModel;
import app.util.AppPreferences;
import core.AesCipher;

/** A two-input switch-on-id factory table of the component: 16 the start view model, 17 the AES cipher. */
public final class FactoryWrapper implements Provider {
    public final Provider first;
    public final Provider second;
    public final int typeId;

    public FactoryWrapper(Provider first, Provider second, int typeId) {
        this.first = first;
        this.second = second;
        this.typeId = typeId;
    }

    @Override
    public final Object get() {
        // typeId decides what get builds, and first and second play a different role in each case.
        switch (typeId) {
            case 16:
                return new StartViewModel((AppRepository) first.get(), (AppPreferences) second.get());
            case 17:
                // first must give a SecretKeySpec and second an IvParameterSpec, or the cast
                // throws.
                return new AesCipher((SecretKeySpec) first.get(), (IvParameterSpec) second.get());
            default:
                // An unknown id fails only when get is first called, not at construction.
                throw new IllegalStateException("No binding " + typeId);
        }
    }
}
