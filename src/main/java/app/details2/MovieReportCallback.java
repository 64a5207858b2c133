/*
 * Receives the message typed into the report dialog for a movie. It forwards the message to the
 * details view model's reportIssue under the "Movies" category, with the movie's id, then shows a
 * short confirmation toast with S() as its context.
 */
package app.details2;

import android.widget.Toast;

import com.welbera.dataprovider.models.MovieResult;

import eb.Unit;

import qb.Function1;
import rb.Intrinsics;
import rb.Lambda;

public final class MovieReportCallback extends Lambda implements Function1 {
    public final BaseDetailsFragment fragment;
    public final MovieResult movie;

    @Override
    public final Object invoke(Object input) {
        String message = (String) input;
        Intrinsics.checkNotNullParameter(message, "message");
        fragment.getDetailViewModel().reportIssue(movie.id(), "Movies", message);
        // Duration 0 is Toast.LENGTH_SHORT. The toast appears right after reportIssue is called,
        // not after it completes.
        Toast.makeText(fragment.S(), "Reported successfully", 0).show();
        return Unit.INSTANCE;
    }

    public MovieReportCallback(BaseDetailsFragment fragment, MovieResult movie) {
        super(1);
        this.fragment = fragment;
        this.movie = movie;
    }
}
