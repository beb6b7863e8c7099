package app.selection.di;

import com.here.tracking.client.scanner.selection.SelectionActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for SelectionActivity, created through the nested builder.
 */
public interface SelectionActivitySubcomponent extends AndroidInjector<SelectionActivity> {

    /**
     * Adds nothing to the base builder; the injector is created through it.
     */
    abstract class Builder extends AndroidInjector.Builder<SelectionActivity> {}
}
