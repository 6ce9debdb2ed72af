/*
 * Package-private Runnable whose run does nothing when called.
 */
package runtime.tasks;

class RunnableTask implements Runnable {
    @Override
    public void run() {
    }
}
