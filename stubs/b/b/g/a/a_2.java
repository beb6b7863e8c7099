// Stand-in for the support library's ActionBar under its obfuscated name (b.b.g.a.a_2), written for this project.
// android.support.v7.app.ActionBar extends it and implements these members.
package b.b.g.a;

public abstract class a_2 {
    // setTitle(CharSequence)
    public abstract void a(CharSequence title);

    // setDisplayHomeAsUpEnabled(boolean)
    public abstract void c(boolean showHomeAsUp);

    // setDisplayShowHomeEnabled(boolean)
    public abstract void d(boolean showHome);
}
