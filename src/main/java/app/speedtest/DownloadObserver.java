/*
 * Observer for download results. It shows live progress on the gauge and text; once a result
 * reports completion it shows the final speed, resets the gauge and starts the upload test, which
 * chains download into upload.
 */
package app.speedtest;

import androidx.lifecycle.b0_2;

import app.ui.menu.SpeedtestDialogBinding;
import app.util.NumberUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadObserver extends Lambda implements Function1 {
    public final SpeedtestDialogBinding binding;
    public final SpeedtestFragment fragment;

    @Override
    public final Object invoke(Object o) {
        SpeedtestViewModel.TestResult result = (SpeedtestViewModel.TestResult) o;
        // Bits are divided by 2^20 and rounded to two decimals: 5242880 bits give 5.0.
        float speedInMbps = NumberUtils.round(2, result.speedInBits / 1048576);
        // status 3 means the test has completed
        if (result.status == 3) {
            binding.speedTxt.setText("Download Speed\n" + speedInMbps + " Mb/s");
            g3.b_2 gaugeView = binding.gaugeView;
            gaugeView.setWithTremble(false);
            gaugeView.setSpeedAt(0.0F);
            gaugeView.q = gaugeView.s;
            gaugeView.b();
            gaugeView.l();
            SpeedtestViewModel viewModel = fragment.getViewModel();
            // The upload step starts only from a completed download result, never from in-progress
            // updates.
            zd.f_2.d(b0_2.b(viewModel), null, 0, new UploadTest(viewModel, null), 3);
        } else {
            binding.speedTxt.setText("Download Speed\nIn Progress");
        }
        // This runs in both branches, so after a completion the gauge, already reset to zero,
        // still ends up showing the final speed.
        binding.gaugeView.setSpeedAt(speedInMbps);
        return Unit.INSTANCE;
    }

    public DownloadObserver(SpeedtestDialogBinding binding, SpeedtestFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }
}
