/*
 * Declares the activity-level component contract as one abstract type. It inherits the injector
 * interface of each listed activity, Hilt's ActivityComponent marker, the entry point that default
 * ViewModel factories read for an activity, and the builder entry point used to create fragment
 * components beneath it. The generated component that extends this type supplies all the injection
 * methods, so adding an activity means adding its injector to the implements list.
 */
package app.bootstrap;

import cards.CardActivityInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import details.DetailActivityInjector;
import details.DetailHostActivityInjector;

import dialogs.DialogActivityInjector;

import flows.FlowActivityInjector;

import forms.FormActivityInjector;

import frames.FrameActivityInjector;

import landing.LandingActivityInjector;

import lists.ListActivityInjector;

import onboarding.OnboardingActivityInjector;

import pages.PageActivityInjector;

import panels.PanelActivityInjector;

import panes.PaneActivityInjector;

import app.paymentdetail.injection.ActivityInjector;

import screens.ScreenActivityInjector;

import sections.SectionActivityInjector;

import sheets.SheetActivityInjector;

import stages.StageActivityInjector;

import steps.StepActivityInjector;

import tabs.TabActivityInjector;

/**
 * The type has no body; all of its behaviour comes from the inherited interfaces and from
 * whichever concrete component extends it.
 */
@SuppressWarnings("nls")
public abstract class ApplicationComponentBase
    implements
    ScreenActivityInjector,
    PageActivityInjector,
    LandingActivityInjector,
    OnboardingActivityInjector,
    FlowActivityInjector,
    PanelActivityInjector,
    SectionActivityInjector,
    StepActivityInjector,
    FormActivityInjector,
    SheetActivityInjector,
    ActivityInjector,
    DialogActivityInjector,
    ListActivityInjector,
    CardActivityInjector,
    TabActivityInjector,
    PaneActivityInjector,
    FrameActivityInjector,
    StageActivityInjector,
    DetailActivityInjector,
    DetailHostActivityInjector,
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}
