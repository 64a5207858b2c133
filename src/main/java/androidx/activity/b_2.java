/*
 * Runnable that performs one small deferred action, chosen by the integer i and applied to the
 * object j, which each case casts to the type it expects. Whoever creates it must pair the case
 * number with a target of the matching type, or run fails with ClassCastException. Nothing is kept
 * between runs except what the target object itself holds.
 */
package androidx.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p1_2;
import androidx.work.CoroutineWorker;

import apkukrebrands.ltqdeluxe.venextv.R;

import stringutil.StringBuilderFactory;

import app.speedtest.MiscUtils;

import com.welbera.androidiptv.player.catchup.CatchupPlayerFragment;
import com.welbera.androidiptv.player.local.LocalPlayerFragment;
import com.welbera.androidiptv.views.VideoView;

import localplayer.LocalPlayerViewModel;

import player.MediaPlayer2;
import player.PlaybackItem;

import eb.p_2;

import h1.o_2;
import h1.q_2;
import h1.s_2;

import java.util.Arrays;

public final class b_2 implements Runnable {
   /**
    * Case selector read by run; a value with no case of its own, such as 11, falls to the default
    * branch.
    */
   public final int i;
   /**
    * Target object whose required type depends on i, for example a Toolbar for 1 or a
    * LocalPlayerFragment for 16.
    */
   public final Object j;
   
   public b_2(int taskType, Object taskTarget) {
     this.i = taskType;
     this.j = taskTarget;
   }
         
   @Override
   public final void run() {
     switch (i) {
       case 0: {
         ComponentActivity activity = (ComponentActivity) this.j;
         activity.invalidateOptionsMenu();
         return;
       }
       
       case 1: {
         Toolbar toolbar = (Toolbar) this.j;
         toolbar.l();
         return;
       }
       
       case 2: {
         p1_2 widget = (p1_2) this.j;
         widget.c(false);
         return;
       }
       
       case 3: {
         MiscUtils.requireNull(this.j);
         rb.l_2.f(null, "this$0");
         throw null;
       }
       
       case 4: {
         o_2 tracker = (o_2) this.j;
         // Holds tracker.m, then the inner tracker's monitor, so that clearing g and resetting the
         // flag array happen as one step for threads using these locks.
         synchronized (tracker.m) {
           tracker.g = false;
           o_2.b_2 tableTracker = tracker.i;   
           synchronized (tableTracker) {
             // Sets every entry of b to false and marks d true, so the inner tracker starts over
             // from an all-clear state.
             Arrays.fill(tableTracker.b, false);
             tableTracker.d = true;
             p_2 unit = p_2.a;
           }
         }
         return;
       }
       
       case 5: {
         q_2 client = (q_2) this.j;
         rb.l_2.f(client, "this$0");
         o_2 tracker = client.b;
         o_2.c_2 observer = client.f;
         // Registers only when an observer has been assigned to client.f; a null observer leads to
         // the report and throw below.
         if (observer != null) {
           tracker.c(observer);
           return;
         }
         rb.l_2.m("observer");
         throw null;
       }
       
       case 6: {
         s_2 instance = (s_2) this.j;
         rb.l_2.f(instance, "this$0");
         instance.getClass();
         throw null;
       }
       
       case 7: {
         CoroutineWorker cw = (CoroutineWorker) j;
         rb.l_2.f(cw, "this$0");
         // Calls cw.m.f(null) only when cw.n.i is an h2.a_2.b_2; in any other state the worker is
         // left untouched.
         if (cw.n.i instanceof h2.a_2.b_2) {
           cw.m.f(null);
           return;
         }
         return;
       }
       
       case 8: {
        o3.b_2.d_2 source = (o3.b_2.d_2) this.j;
         // The k flag makes this run at most once per source: the listener is told, the source
         // leaves its owner's n collection, and only then is k set.
         if (!source.k) {
           o3.e listener = source.j;
           if (listener != null) {
             listener.c(source.i);
           }
           source.this$0.n.remove(source);
           source.k = true;
         }
         return;
       }
       
       case 9: {
         o3.a_2 dr = (o3.a_2) j;
         dr.c(null);
         return;
       }
       
       case 10: {
         c4.g_2 latch = (c4.g_2) this.j;
         synchronized (latch.a) {
           if (!latch.l) {
             // Each run counts k down by one while holding latch.a, and does nothing once l is
             // true. For example, k = 1 becomes 0 and latch.a() is called; k = 0 becomes -1 and an
             // IllegalStateException is stored in m instead.
             long c = latch.k - 1;
             latch.k = c;
             if (c <= 0) {
               if (c < 0) {
                 IllegalStateException exception = 
                    new IllegalStateException();
                 synchronized (latch.a) {
                   latch.m = exception;
                 }
               } else {
                 latch.a();
               }
             }
           }
         }
         return;
       }
       
       case 12: {
        ((e6.f_2) this.j).t(true);
         return;
       }
       
       case 13: {
         e6.o_2 thiss = (e6.o_2) this.j;
         // Reads the popup state once and passes the same value to t and into j, so the two cannot
         // disagree.
         boolean isPopupShowing = thiss.e.isPopupShowing();
         thiss.t(isPopupShowing);
         thiss.j = isPopupShowing;
         return;
       }
       
       case 14: {
        ((com.google.android.material.timepicker.e) this.j).i();
        return;
       }
       
       case 15: {
        final CatchupPlayerFragment fragment = (CatchupPlayerFragment) j;
        int defaultIndex = CatchupPlayerFragment.DEFAULT_INDEX;

        rb.l_2.f(fragment, "this$0");
        fragment.startPlayback();
        return;
       }
       
       case 16: {
        final LocalPlayerFragment fragment = (LocalPlayerFragment) j;
        int defaultIndex = LocalPlayerFragment.DEFAULT_INDEX;

        rb.l_2.f(fragment, "this$0");
        final MediaPlayer2 mediaPlayer = fragment.getPlayer();
        PlaybackItem intent = new PlaybackItem();
        StringBuilder sb = StringBuilderFactory.newBuilder("file://");
        String str = ((LocalPlayerViewModel) fragment.viewModel.getValue()).path;
        // A null path takes the else branch, which reports it and throws, so no media is set.
        if (str != null) {
          intent.url = sb.append(str).toString();
          String name = fragment.q(R.string.app_name);
          rb.l_2.e(name, "getString(R.string.app_name)");
          intent.title = name;
          mediaPlayer.setMedia(intent);
          fragment.getPlayer().seekTo(((LocalPlayerViewModel) fragment.viewModel.getValue()).position);
          return;
        } else {
          rb.l_2.m("path");
          throw null;
        }
       }
           
       default: {
        VideoView videoView = (VideoView) this.j;
        // 8 is View.GONE, so the controller container is taken out of layout, not only hidden.
        videoView.getControllerContainer().setVisibility(8);
        return;
       }
     }
   }
 }
