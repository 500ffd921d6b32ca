/*
 * Runnable carrying a MainActivity and a project position. Selector 0 calls
 * loadProjectInWheelFragment, and any other value calls loadProjectWhenReady; both receive the
 * same position.
 */
package com.lanmelio.lucky_wheel_prototype;

public final class MainActivityIndexTask implements Runnable {
    public final int selector;
    public final MainActivity activity;
    public final int position;

    public MainActivityIndexTask(MainActivity mainActivity, int position, int selector) {
        this.selector = selector;
        this.activity = mainActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        int position = this.position;
        MainActivity mainActivity = this.activity;
        switch (selector) {
            case 0:
                MainActivity.loadProjectInWheelFragment(mainActivity, position);
                return;
            default:
                MainActivity.loadProjectWhenReady(mainActivity, position);
                return;
        }
    }
}
