/*
 * View model shared by the speed-test screen. It exposes four mutable live data that the fragment
 * observes: ping time, download and upload results, and a completion event. TestResult carries a
 * speed in bits with a status code (1 start, 2 in progress, 3 completed, 4 error).
 */
package app.speedtest;

import android.app.Application;

import androidx.fragment.app.x0;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.events.SpeedtestEvent;
import app.repository.continuations.RemoteRepository;
import app.text.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q.g_2;

public final class SpeedtestViewModel extends AndroidViewModel {
    @NotNull
    public final MutableLiveData<TestResult> downloadResult;
    @NotNull
    public final MutableLiveData<TestResult> uploadResult;
    @NotNull
    public final MutableLiveData<SpeedtestEvent> completionEvent;
    @NotNull
    public final MutableLiveData<Double> pingResult;

    public SpeedtestViewModel(@NotNull Application application, @NotNull RemoteRepository remoteRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        new MutableLiveData<>();
        downloadResult = new MutableLiveData<>();
        uploadResult = new MutableLiveData<>();
        completionEvent = new MutableLiveData<>();
        pingResult = new MutableLiveData<>();
    }

    /**
     * Value object for one progress report: two results are equal only when the speed and the
     * status match.
     */
    public static final class TestResult {
        public final float speedInBits;
        /**
         * The status is a plain int code from 1 to 4; the annotation does not stop other values.
         */
        @NotNull
        public final int status;

        @Override
        @NotNull
        public final String toString() {
            // An unknown status code is printed as "null".
            return StringBuilderFactory.create("TestResult(speedInBits=").append(speedInBits).append(", status=")
                    .append(MiscUtils.testStatusName(status)).append(')')
                    .toString();
        }

        public TestResult(float speedInBits, @NotNull int status) {
            x0.f(status, "status");
            this.speedInBits = speedInBits;
            this.status = status;
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TestResult)) {
                return false;
            }
            TestResult other = (TestResult) o;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches the floatToIntBits hash below.
            if (Float.compare(speedInBits, other.speedInBits) != 0) {
                return false;
            }
            return status == other.status;
        }

        @Override
        public final int hashCode() {
            // The hash adds the status term to 31 times the float's bit pattern.
            int speedHash = Float.floatToIntBits(speedInBits) * 31;
            return g_2.a(status) + speedHash;
        }
    }
}
