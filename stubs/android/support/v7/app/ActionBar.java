// Stand-in for the support library's ActionBar (android.support.v7.app), written for this project.
// A wrapper over the platform android.app.ActionBar; it extends the obfuscated b.b.g.a.a_2 and implements
// its obfuscated members.
package android.support.v7.app;

public class ActionBar extends b.b.g.a.a_2 {
    final android.app.ActionBar platform;

    ActionBar(android.app.ActionBar platform) {
        this.platform = platform;
    }

    public void setTitle(CharSequence title) {
        platform.setTitle(title);
    }

    // setTitle(CharSequence)
    @Override
    public void a(CharSequence title) {
        setTitle(title);
    }

    // setDisplayHomeAsUpEnabled(boolean)
    @Override
    public void c(boolean showHomeAsUp) {
        platform.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // setDisplayShowHomeEnabled(boolean)
    @Override
    public void d(boolean showHome) {
        platform.setDisplayShowHomeEnabled(showHome);
    }
}
