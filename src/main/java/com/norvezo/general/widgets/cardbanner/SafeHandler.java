/*
 * Posts delayed Runnables to an Android Handler whose queue holds only TaskRunnable wrappers with
 * weak references. Each post creates a TaskNode linked after a shared sentinel in a doubly linked
 * list guarded by one lock, and that list keeps the node and the task strongly reachable until the
 * task runs or is removed. removeCallbacks finds the node by identity, unlinks it and cancels its
 * wrapper on the Handler. A wrapper that runs unlinks its own node first.
 */
package com.norvezo.general.widgets.cardbanner;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 防止内存引用
 */
public class SafeHandler {

    /**
     * Every node shares this lock, and it must be reentrant because findAndRemove calls remove
     * while already holding it.
     */
    private Lock lock = new ReentrantLock();
    /**
     * Head of the list with no task of its own; it is never unlinked.
     */
    final TaskNode sentinel = new TaskNode(lock, null);
    private final CallbackHandler handler = new CallbackHandler();

    private TaskRunnable wrap(Runnable action) {
        Objects.requireNonNull(action, "Runnable can't be null");
        TaskNode node = new TaskNode(lock, action);
        // The node goes right after the sentinel, so the newest post comes first in the list.
        sentinel.add(node);
        return node.taskRunnable;
    }

    public final boolean postDelayed(Runnable action, long delayMillis) {
        return handler.postDelayed(wrap(action), delayMillis);
    }

    public final void removeCallbacks(Runnable action) {
        // Each call removes only the most recent pending post of this exact Runnable; an older
        // post of the same object stays queued.
        TaskRunnable remove = sentinel.findAndRemove(action);
        if (remove != null)
            handler.removeCallbacks(remove);
    }

    private static class CallbackHandler extends Handler {

        private final WeakReference<Callback> callbackRef = null;

        CallbackHandler() { }

        /**
         * Posted Runnables never reach this method, because Handler runs a message's callback
         * directly.
         */
        @Override
        public void handleMessage(Message msg) {
            if (callbackRef == null) return;
            Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(msg);

        }

    }

    static class TaskNode {
        TaskNode prev;
        TaskNode next;
        final Runnable runnable;
        final TaskRunnable taskRunnable;
        Lock lock;

        public TaskNode(Lock lock, Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            this.taskRunnable = new TaskRunnable(
                    new WeakReference<>(runnable),
                    new WeakReference<>(this)
            );
        }

        public void add(TaskNode node) {
            this.lock.lock();
            try {
                if (this.next != null) this.next.prev = node;
                node.next = this.next;
                this.next = node;
                node.prev = this;
            } finally {
                this.lock.unlock();
            }
        }

        /**
         * A second call finds null links and changes nothing, but still returns the wrapper.
         */
        public TaskRunnable remove() {
            this.lock.lock();
            try {
                if (this.prev != null) this.prev.next = this.next;
                if (this.next != null) this.next.prev = this.prev;
                this.prev = null;
                this.next = null;
            } finally {
                this.lock.unlock();
            }
            return this.taskRunnable;
        }

        public TaskRunnable findAndRemove(Runnable runnable) {
            this.lock.lock();
            try {
                for (TaskNode node = this.next; node != null; node = node.next) {
                    // Matches by reference, not by equals.
                    if (node.runnable == runnable)
                        return node.remove();
                }
            } finally {
                this.lock.unlock();
            }
            return null;
        }

    }

    static class TaskRunnable implements Runnable {

        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<TaskNode> nodeRef;

        TaskRunnable(WeakReference<Runnable> runnableRef, WeakReference<TaskNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            // The node is unlinked before the task runs, so a task that reposts itself, as
            // auto-scroll does, gets a fresh node. If the task has already been collected, nothing
            // runs.
            Runnable runnable = runnableRef.get();
            TaskNode node = nodeRef.get();
            if (node != null) node.remove();
            if (runnable != null) runnable.run();
        }

    }

}
