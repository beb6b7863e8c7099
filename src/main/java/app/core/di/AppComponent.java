/*
 * An empty interface with no declared members.
 */
package app.core.di;

public interface AppComponent {
}
