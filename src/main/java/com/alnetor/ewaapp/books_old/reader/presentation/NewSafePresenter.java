/*
 * Base presenter that runs view work only while a view is attached. doSafely runs a Runnable at
 * once if a view is set, and otherwise queues it. onResume attaches the view and replays the
 * queue. onPause detaches the view and drops queued work, and clear also clears the tracked Rx
 * disposables.
 */
package com.alnetor.ewaapp.books_old.reader.presentation;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class NewSafePresenter<V> {
	private V mView;
	private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private List<Runnable> mCallbacks = new CopyOnWriteArrayList<>();

	public void onResume(V view) {
		mView = view;

        // Queued runnables replay in the order they were added. The list is not emptied here, only
        // on the next onPause.
        for (Runnable runnable : mCallbacks) {
            if (mView != null) {
                runnable.run();
            }
        }
	}

	public void onPause() {
		mView = null;
		mCallbacks.clear();
        mCallbacks = new CopyOnWriteArrayList<>();
	}

    public void clear() {
        onPause();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

	protected final void doSafely(Runnable runnable) {
		if (mView != null) {
			runnable.run();
		} else {
			mCallbacks.add(runnable);
		}
	}

    protected final void doSafely(Runnable... runnables) {
        if (mView != null) {
            for (Runnable runnable : runnables)

            if (mView != null) {
                runnable.run();
            }
        } else {
            mCallbacks.addAll(Arrays.asList(runnables));
        }
    }

	protected final V getView() {
		return mView;
	}

	protected final void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }
}
