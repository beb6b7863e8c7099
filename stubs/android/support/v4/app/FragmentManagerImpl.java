// Stand-in for the support library's FragmentManagerImpl (android.support.v4.app), written for this project.
// It is the manager every FragmentActivity owns; the work is in FragmentManager.
package android.support.v4.app;

final class FragmentManagerImpl extends FragmentManager {
    FragmentManagerImpl(FragmentActivity host) {
        super(host);
    }
}
