package app.bootstrap;

/**
 * Abstract type gathering the interfaces an activity-level component must implement.
 */
@SuppressWarnings("nls")
public abstract class ActivityComponentBase
    implements
    mk.a,
    dagger.hilt.android.internal.managers.a.a_2,
    dagger.hilt.android.internal.managers.c_2.c_3,
    qk.a {
}
