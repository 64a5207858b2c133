/*
 * Observer for upload results, the last stage of the chain. It shows progress and, on completion,
 * the final upload speed with the gauge reset, without starting any further test.
 */
package app.speedtest;

import app.ui.menu.SpeedtestDialogBinding;
import app.util.NumberUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadObserver extends Lambda implements Function1 {
    public final SpeedtestDialogBinding binding;

    @Override
    public final Object invoke(Object o) {
        SpeedtestViewModel.TestResult result = (SpeedtestViewModel.TestResult) o;
        // Same conversion as for downloads: bits divided by 2^20, rounded to two decimals.
        float speedInMbps = NumberUtils.round(2, result.speedInBits / 1048576);
        // status 3 means the test has completed
        if (result.status == 3) {
            binding.uploadTxt.setText("Upload Speed\n" + speedInMbps + " Mb/s");
            g3.b_2 gaugeView = binding.gaugeView;
            gaugeView.setWithTremble(false);
            gaugeView.setSpeedAt(0.0F);
            gaugeView.q = gaugeView.s;
            gaugeView.b();
            gaugeView.l();
        } else {
            binding.uploadTxt.setText("Upload Speed\nIn Progress");
        }
        // Runs in both branches, so after the reset the gauge shows the final upload speed.
        binding.gaugeView.setSpeedAt(speedInMbps);
        return Unit.INSTANCE;
    }

    public UploadObserver(SpeedtestDialogBinding binding) {
        super(1);
        this.binding = binding;
    }
}
