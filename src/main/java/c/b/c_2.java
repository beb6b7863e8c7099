package c.b;

import android.app.Activity;

public interface c_2
{
    /**
     * Returns the receiver that handles activities.
     */
    a_2<Activity> a();
}
