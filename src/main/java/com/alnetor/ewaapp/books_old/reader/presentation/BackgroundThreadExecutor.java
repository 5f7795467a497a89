/*
 * Executor that hands each submitted Runnable to a fixed pool of five threads, so at most five
 * commands run at once while later ones wait in the pool's queue.
 */
package com.alnetor.ewaapp.books_old.reader.presentation;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundThreadExecutor implements Executor {

    private ExecutorService mExecutorService;

    public BackgroundThreadExecutor() {
        mExecutorService = Executors.newFixedThreadPool(5);
    }

    @Override
    public void execute(Runnable command) {
        mExecutorService.execute(command);
    }
}
