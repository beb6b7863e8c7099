/*
 * Declares no members of its own; it only extends DrawerLayout.DrawerListener.
 */
package app.scan.ui;

import android.support.v4.widget.DrawerLayout;

public interface NavigationDrawerListener extends DrawerLayout.DrawerListener {


}
