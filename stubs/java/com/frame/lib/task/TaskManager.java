// Stand-in for the com.frame.lib framework library (not served): runs ITasks one after another on a worker thread and posts results to the main thread.
package com.frame.lib.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public <T> void addTask(final ITask<T> task) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final MSG<T> result = task.doTask();
                final ITask.ITaskCallBack<T> cb = task.getCb();
                if (cb != null) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.success(result);
                        }
                    });
                }
            }
        });
    }
}
