package app.util;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;

/**
 * The app's own small helpers.
 */
public final class Helpers {
    private Helpers() {
    }

    /** Whether the list holds at least one element; a null list holds none. */
    public static boolean hasItems(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** Whether the error is the server's answer with the given HTTP status. */
    public static boolean isHttpError(Throwable error, int code) {
        return error instanceof HttpException && ((HttpException) error).code() == code;
    }

    /** The search radius as a list request takes it: in km, as it is stored. */
    public static double requestRadius(double radiusKm) {
        return radiusKm;
    }

    /** Runs the action when the view is clicked. */
    public static void onClick(View view, Function1<? super View, Unit> action) {
        view.setOnClickListener(action::invoke);
    }

    /** Shows the view, or takes it out of the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Sets the view's padding; a side whose bit is set in mask (1 left, 2 top, 4 right, 8 bottom) keeps its own. */
    public static void setPadding(View view, int left, int top, int right, int bottom, int mask) {
        view.setPadding((mask & 1) != 0 ? view.getPaddingLeft() : left, (mask & 2) != 0 ? view.getPaddingTop() : top,
                (mask & 4) != 0 ? view.getPaddingRight() : right, (mask & 8) != 0 ? view.getPaddingBottom() : bottom);
    }
}
