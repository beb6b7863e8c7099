// Stand-in for the support library's SwitchCompat (android.support.v7.widget), written for this project.
package android.support.v7.widget;

import android.content.Context;
import android.widget.Switch;

public class SwitchCompat extends Switch {
    public SwitchCompat(Context context) {
        super(context);
    }
}
