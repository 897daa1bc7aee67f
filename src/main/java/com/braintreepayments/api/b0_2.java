package com.braintreepayments.api;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;

/**
 * The app's own small helpers, kept under this package name.
 */
public final class b0_2 {
    private b0_2() {
    }

    /** Whether the list holds at least one element; a null list holds none. */
    public static boolean h(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** Whether the error is the server's answer with the given HTTP status. */
    public static boolean g(Throwable error, int code) {
        return error instanceof HttpException && ((HttpException) error).code() == code;
    }

    /** The search radius as a list request takes it: in km, as it is stored. */
    public static double f(double radiusKm) {
        return radiusKm;
    }

    /** Runs the action when the view is clicked. */
    public static void j(View view, Function1<? super View, Unit> action) {
        view.setOnClickListener(action::invoke);
    }

    /** Shows the view, or takes it out of the layout. */
    public static void l(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Sets the view's padding; a side whose bit is set in mask (1 left, 2 top, 4 right, 8 bottom) keeps its own. */
    public static void d(View view, int left, int top, int right, int bottom, int mask) {
        view.setPadding((mask & 1) != 0 ? view.getPaddingLeft() : left, (mask & 2) != 0 ? view.getPaddingTop() : top,
                (mask & 4) != 0 ? view.getPaddingRight() : right, (mask & 8) != 0 ? view.getPaddingBottom() : bottom);
    }
}
