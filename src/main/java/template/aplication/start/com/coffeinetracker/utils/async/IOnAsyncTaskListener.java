package template.aplication.start.com.coffeinetracker.utils.async;

/**
 * Abstract class rather than interface, so onProgressUpdate can default to a no-op. Callbacks run
 * in order: onStart, inProgress, onFinish.
 */
public abstract class IOnAsyncTaskListener {


    /**
     * content to be executed on thread start, usefull for scheduling some UI actions, like
     * progress bar or waiting alerts
     * is running in UI thread
     */
    public abstract void onStart();

    /**
     * main execution of the task
     * not in UI thread!!
     */
    public abstract void inProgress();

    /**
     * is running in UI thread
     * @param value - actual progress between start and finish ( similar as progress bar)
     */
    public void onProgressUpdate(int value) {};

    /**
     * execute when the thread is finished
     * is running in UI thread
     * so you can for example hide the progress bar or wainting alert
     */
    public abstract void onFinish();
}
