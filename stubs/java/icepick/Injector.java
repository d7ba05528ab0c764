/*
 * Stand-in for Icepick, which no registry here serves: the bases of the generated X$$Icepick
 * injectors.
 */
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Map;

public class Injector {

    /**
     * Injector of an object whose state lives in a Bundle, such as a fragment.
     */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /**
     * Injector of a view; a subclass nests the parent's state in the Bundle it returns.
     */
    public static class View<T> extends Injector {
        public Parcelable restore(T target, Parcelable state) {
            return state;
        }

        public Parcelable save(T target, Parcelable state) {
            return state;
        }
    }

    /**
     * Reads and writes the values of one injector under keys that start with its base key.
     */
    public static class Helper {
        private static final String PARENT = "$$PARENT";

        private final String baseKey;

        /**
         * The bundlers serve the types a Bundle does not hold; an int, the one type here, needs none.
         */
        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(baseKey + key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(baseKey + key, value);
        }

        public Parcelable getParent(Bundle state) {
            return state.getParcelable(baseKey + PARENT);
        }

        public Bundle putParent(Parcelable parentState) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(baseKey + PARENT, parentState);
            return bundle;
        }
    }
}
