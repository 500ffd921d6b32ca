/*
 * Callback interface that receives an app event as a name and an info string.
 */
package app.ads;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}
