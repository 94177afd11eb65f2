// Stand-in for the com.frame.lib framework library (not served): a background task whose result is delivered on the main thread.
package com.frame.lib.task;

public abstract class ITask<T> {

    /** Receives the task's result on the main thread. */
    public interface ITaskCallBack<T> {
        void success(MSG<T> msg);
    }

    protected final int taskId;
    protected MSG<T> msg = new MSG<>();
    private ITaskCallBack<T> cb;

    public ITask(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setCb(ITaskCallBack<T> cb) {
        this.cb = cb;
    }

    public ITaskCallBack<T> getCb() {
        return cb;
    }

    /** Runs on a worker thread; returns the message handed to the callback. */
    public abstract MSG<T> doTask();
}
