/*
 * Wraps one of three deferred calls as a Runnable so it can be handed to an executor. The
 * constructor stores a selector, a target, an int and a payload. run() passes the target, int and
 * payload to a static method on ProfileInstaller or DeviceProfileWriter, chosen by the selector.
 */
package androidx.profileinstaller;

public final class a_2 implements Runnable {
    // Selects which deferred call run() performs.
    public final int a;
    public final Object b;
    public final int c;
    public final Object d;

    /**
     * The parameter order differs from the field order: index goes to c, target to b, payload to d
     * and kind to a.
     */
    public a_2(int index, Object target, Object payload, int kind) {
        this.a = kind;
        this.b = target;
        this.c = index;
        this.d = payload;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object value = this.d;
        int i = this.c;
        Object result = this.b;
        switch (kind) {
            case 0:
                ProfileInstaller.b((ProfileInstaller.DiagnosticsCallback) result, i, value);
                break;
            case 1:
                ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback) result, i, value);
                break;
            // Any selector other than 0 or 1, including negative values, goes to
            // DeviceProfileWriter.
            default:
                DeviceProfileWriter.a((DeviceProfileWriter) result, i, value);
                break;
        }
    }
}
