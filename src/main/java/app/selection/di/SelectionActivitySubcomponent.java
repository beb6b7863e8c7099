package app.selection.di;

import com.here.tracking.client.scanner.selection.SelectionActivity;

/**
 * Member injector for SelectionActivity, created through the nested builder.
 */
public interface SelectionActivitySubcomponent extends c.b.a_2<SelectionActivity> {

    abstract class Builder extends c.b.a_2.a_3<SelectionActivity> {}
}
