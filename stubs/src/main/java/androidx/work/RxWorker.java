// Stand-in for WorkManager's RxJava2 worker (work-rxjava2 2.7.x, matching the served work-runtime 2.7.1, is
// not served; the served 2.11.2 calls runtime members 2.7.1 lacks), written from the app's workers: the
// Single of createWork() runs on the background scheduler and its result completes the work's future.
package androidx.work;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {

    private Disposable disposable;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> future = SettableFuture.create();
        disposable = createWork()
                .subscribeOn(getBackgroundScheduler())
                .observeOn(Schedulers.from(getTaskExecutor().getBackgroundExecutor()))
                .subscribe(future::set, future::setException);
        return future;
    }

    @NonNull
    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @NonNull
    public abstract Single<Result> createWork();

    @Override
    public void onStopped() {
        super.onStopped();
        if (disposable != null) disposable.dispose();
    }
}
