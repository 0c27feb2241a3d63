// Stand-in for android.arch.lifecycle:viewmodel (not served by the registry): what the support library calls.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
