// Stand-in for androidx.lifecycle's observer wrapper (y_2): one observer of a z_2.
package androidx.lifecycle;

import functions.SingleArgFunction;

public class y_2 {
    public final z_2 a;
    public final SingleArgFunction function;

    public y_2(z_2 a, SingleArgFunction function) {
        this.a = a;
        this.function = function;
    }

    /** Passes a value of a on to the function. */
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
