/*
 * Receives the message typed into the report dialog for a series. It forwards the message to
 * reportIssue under the "Series" category, with the series id, then shows a short confirmation
 * toast with S() as its context.
 */
package app.details2;

import android.widget.Toast;

import com.welbera.dataprovider.models.SeriesResult;

import eb.Unit;

import qb.Function1;
import rb.Intrinsics;
import rb.Lambda;

public final class SeriesReportCallback extends Lambda implements Function1 {
    public final BaseDetailsFragment fragment;
    public final SeriesResult series;

    @Override
    public final Object invoke(Object input) {
        String message = (String) input;
        Intrinsics.checkNotNullParameter(message, "message");
        fragment.getDetailViewModel().reportIssue(series.id(), "Series", message);
        // Duration 0 is Toast.LENGTH_SHORT. The toast is shown as soon as reportIssue returns.
        Toast.makeText(fragment.S(), "Reported successfully", 0).show();
        return Unit.INSTANCE;
    }

    public SeriesReportCallback(BaseDetailsFragment fragment, SeriesResult series) {
        super(1);
        this.fragment = fragment;
        this.series = series;
    }
}
