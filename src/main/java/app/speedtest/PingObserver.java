/*
 * Observer for the ping result. It shows the time rounded to one decimal and then starts the
 * download test, the second stage of the chain.
 */
package app.speedtest;

import androidx.lifecycle.b0_2;

import app.ui.menu.SpeedtestDialogBinding;
import app.text.StringBuilderFactory;
import app.util.NumberUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PingObserver extends Lambda implements Function1 {
    public final SpeedtestDialogBinding binding;
    public final SpeedtestFragment fragment;

    @Override
    public final Object invoke(Object o) {
        Double ping = (Double) o;
        binding.pingTxt.setText(StringBuilderFactory.create("Ping Time\n")
                .append(NumberUtils.round(1, (float) ping.doubleValue())).append(" ms").toString());
        SpeedtestViewModel viewModel = fragment.getViewModel();
        // Each ping value that arrives starts a new download test.
        zd.f_2.d(b0_2.b(viewModel), null, 0, new DownloadTest(viewModel, null), 3);
        return Unit.INSTANCE;
    }

    public PingObserver(SpeedtestDialogBinding binding, SpeedtestFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }
}
