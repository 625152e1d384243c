/*
 * Starts one background job as soon as it is constructed and relays the AsyncTask lifecycle to the
 * listener. onStart runs on the UI thread first, then inProgress on a pool thread, then onFinish
 * back on the UI thread. A null listener turns every callback into a no-op.
 */
package template.aplication.start.com.coffeinetracker.utils.async;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

public class AsyncHelper {
    IOnAsyncTaskListener listener ;
    public AsyncHelper(IOnAsyncTaskListener listener){
        this.listener = listener ;
        AsyncClass async = new AsyncClass();
        // THREAD_POOL_EXECUTOR lets several helpers run at once instead of queuing on AsyncTask's
        // default serial executor.
        async.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR, (Void[])null);

    }

    @SuppressLint("StaticFieldLeak")
    private class AsyncClass extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (null != listener) listener.onStart();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The listener's work runs here on a worker thread, so it must not touch views
            // directly.
            if (null != listener) listener.inProgress();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (null != listener) listener.onProgressUpdate(values[0]);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Called only after inProgress has returned, so UI cleanup such as hiding a progress
            // bar happens after the work is done.
            if (null != listener) listener.onFinish();
        }
    }
}
