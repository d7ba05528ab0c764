/*
 * Stand-in for Icepick, which no registry here serves: writes and reads a value of a type that a
 * Bundle does not hold on its own.
 */
package icepick;

import android.os.Bundle;

public interface Bundler<T> {

    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
