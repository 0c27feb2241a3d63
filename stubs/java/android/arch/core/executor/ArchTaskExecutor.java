// Stand-in for android.arch.core:runtime (not served by the registry): the main-thread and disk-IO
// executors that Room and LiveData call.
package android.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ArchTaskExecutor {
    private static volatile ArchTaskExecutor instance;

    private final ExecutorService diskIO = Executors.newFixedThreadPool(2);
    private volatile Handler mainHandler;

    private final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            postToMainThread(command);
        }
    };

    private final Executor ioThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            executeOnDiskIO(command);
        }
    };

    public static ArchTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (ArchTaskExecutor.class) {
                if (instance == null) instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }

    public static Executor getMainThreadExecutor() {
        return getInstance().mainThreadExecutor;
    }

    public static Executor getIOThreadExecutor() {
        return getInstance().ioThreadExecutor;
    }

    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public void postToMainThread(Runnable runnable) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(runnable);
    }

    public void executeOnMainThread(Runnable runnable) {
        if (isMainThread()) runnable.run();
        else postToMainThread(runnable);
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
