// Stand-in for androidx.lifecycle's MediatorLiveData: only its Source, one observer of a LiveData.
package androidx.lifecycle;

import functions.SingleArgFunction;

public class MediatorLiveData extends LiveData {
    public static class Source {
        public final LiveData liveData;
        public final SingleArgFunction function;

        public Source(LiveData liveData, SingleArgFunction function) {
            this.liveData = liveData;
            this.function = function;
        }

        /** Passes a value of liveData on to the function. */
        public void onChanged(Object value) {
            function.invoke(value);
        }
    }
}
