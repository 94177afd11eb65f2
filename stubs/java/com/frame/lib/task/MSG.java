// Stand-in for the com.frame.lib framework library (not served): the result a task hands to its callback.
package com.frame.lib.task;

public class MSG<T> {

    private T obj;

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }
}
