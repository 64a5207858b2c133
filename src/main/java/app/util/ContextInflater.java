package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.welbera.androidiptv.app.IPTVApplication;

import app.di.AppComponent;
import app.di.ComponentBinding;
import kotlin.jvm.functions.Function0;

/** Helpers the screens share: the component of the application, the device kind, dialogs. */
public final class ContextInflater {

    /** The application's component, as seen from a screen. */
    public static final class ComponentHolder {
        public final AppComponent appComponent;

        ComponentHolder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public ComponentHolder getComponent() {
            return this;
        }

        public ComponentBinding splashComponent() {
            return appComponent.componentBinding();
        }
    }

    public static ComponentHolder fromFragment(Fragment fragment) {
        return getComponentHolder(fragment);
    }

    public static ComponentHolder getComponentHolder(Fragment fragment) {
        IPTVApplication application = (IPTVApplication) fragment.requireContext().getApplicationContext();
        return new ComponentHolder(application.getAppComponent().getValue());
    }

    /** A TV box (television UI mode or a leanback device) rather than a phone or tablet. */
    public static boolean isTv(Fragment fragment) {
        Context context = fragment.requireContext();
        int uiModeType = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return uiModeType == Configuration.UI_MODE_TYPE_TELEVISION
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** A content list of the screens: a small gap between its items, focus kept on the list's edges. */
    public static void configureGrid(androidx.leanback.widget.VerticalGridView grid) {
        grid.setItemSpacing((int) (8 * grid.getResources().getDisplayMetrics().density));
        grid.setFocusScrollStrategy(androidx.leanback.widget.BaseGridView.FOCUS_SCROLL_ALIGNED);
    }

    /** A titled message with Retry and Login buttons. */
    public static void showDialog(Fragment fragment, String title, String message, Function0 retry, Function0 login) {
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Retry", (dialog, which) -> retry.invoke())
                .setNegativeButton("Login", (dialog, which) -> login.invoke())
                .show();
    }

    /** Shows a text in a line of the details pane. */
    public static void applyText(TextView textView, String text) {
        textView.setText(text);
    }

    /** The emphasised line of the details pane (line 2) is bold. */
    public static void applyTextStyle(TextView textView) {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }

    private ContextInflater() {
    }

    /** A phone or tablet driven by touch rather than a remote. */
    public static boolean isTouchDevice(Fragment fragment) {
        return !isTv(fragment);
    }

    /** True when the view is the given parent or lies inside it. */
    public static boolean isDescendantOf(android.view.View view, android.view.View parent) {
        for (android.view.ViewParent p = view.getParent(); ; p = p.getParent()) {
            if (view == parent) return true;
            if (!(p instanceof android.view.View)) return false;
            view = (android.view.View) p;
        }
    }

    /** The layout inflater of a parent's context. */
    public static android.view.LayoutInflater layoutInflater(android.view.ViewGroup parent) {
        return android.view.LayoutInflater.from(parent.getContext());
    }
}
