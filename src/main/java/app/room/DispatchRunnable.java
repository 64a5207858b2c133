/*
 * Packs three untyped arguments and a kind code into one Runnable, so that several different
 * deferred calls share a single class. The run method switches on kind, casts first, second and
 * third to the types that branch expects, and makes the call. A wrong type for the chosen kind
 * fails with ClassCastException only when run executes. Kind 4 fills the guide fragment's detail
 * views from a channel and a program and hands the channel logo string to a request bound to the
 * logo view. Any kind other than 1 to 4 takes the default branch.
 */
package app.room;

import android.content.Context;
import android.widget.ImageView;

import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Program;

import hf.h_2$a_2$a;

import k3.k0_2;

import app.databinding.FragmentGuideBinding;
import app.guide.GuideFragment;
import app.util.TimeUtils;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; values outside 1 to 4, including 0, fall to the default branch.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Nothing is checked here, so the caller must pass the argument types that the chosen kind
     * casts to in run.
     */
    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 3:
                m4.t_2.a_2 argumentsHolder = (m4.t_2.a_2) this.first;
                ((m4.t_2) this.second).l0(argumentsHolder.a, argumentsHolder.b, (m4.m_2) this.third);
                return;
            case 2:
                o3.i_2.a_2 errorHolder = (o3.i_2.a_2) this.first;
                ((o3.i_2) this.second).G(errorHolder.a, errorHolder.b, (Exception) this.third);
                return;
            case 1:
                m3.k_2.a_2 owner = (m3.k_2.a_2) this.first;
                k0_2 value = (k0_2) this.second;
                n3.i_2 details = (n3.i_2) this.third;
                m3.k_2 target = owner.b;
                int ignored = b5.e0_2.a;
                // The call to r on the target comes before C is called on the same object with the
                // second and third arguments.
                target.r();
                owner.b.C(value, details);
                return;
            case 4:
                final GuideFragment guideFragment = (GuideFragment) this.first;
                final ChannelResult channelResult = (ChannelResult) this.second;
                final Program program = (Program) this.third;
                xb.j_2<Object>[] properties = GuideFragment.bindingProperties;
                rb.l_2.f(guideFragment, "this$0");
                final FragmentGuideBinding binding = guideFragment.getBinding();
                // A null channel or program does not throw; the matching views get null text, and
                // every program field below is guarded the same way.
                binding.txtChannelName.setText(channelResult != null ? channelResult.getName() : null);
                StringBuilder startsAt = a3.d_2.h("Starts at : ");
                // With a null program the appended value is null, which StringBuilder writes as
                // the text "null" after the prefix; otherwise the start time is formatted with the
                // view model's time format.
                startsAt.append(program != null ? TimeUtils.formatTime(program.getStartTime(), guideFragment.getGuideViewModel().getTimeFormat()) : null);
                binding.txtStartTime.setText(startsAt.toString());
                binding.txtTimeRange.setText(program != null ? TimeUtils.formatTimeRange(program) : null);
                binding.txtTitle.setText(program != null ? program.getTitle() : null);
                binding.txtDescription.setText(program != null ? program.getDescription() : null);
                ImageView imageView = binding.imgChannelLogo;
                rb.l_2.e(imageView, "imgChannelLogo");
                String logo = channelResult != null ? channelResult.getLogo() : null;
                k2.g_2 imageLoader = androidx.recyclerview.widget.f_2.f(imageView, "context");
                Context context = imageView.getContext();
                rb.l_2.e(context, "context");
                // The request object is built from the logo view's context, given the logo string
                // (null when there is no channel) and the view, and its result is passed to the
                // object obtained from the view.
                u2.g_2.a_2 requestBuilder = new u2.g_2.a_2(context);
                requestBuilder.c = logo;
                requestBuilder.e(imageView);
                requestBuilder.d(200, 140);
                imageLoader.a(requestBuilder.a());
                return;
            default:
                h_2$a_2$a callHolder = (h_2$a_2$a) this.first;
                ((hf.d_2) this.second).b(callHolder.this$0, (Throwable) this.third);
                return;
        }
    }
}
