// Stand-in for android.arch.lifecycle:livedata-core (not served by the registry): what the support library calls.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
