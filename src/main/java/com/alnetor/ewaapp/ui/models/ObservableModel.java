package com.alnetor.ewaapp.ui.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A model that tells its observers what changed; the argument they get is the change code.
 */
public class ObservableModel {
    private final List<Observer> mObservers = new ArrayList<>();

    public void registerObserver(Observer observer) {
        mObservers.add(observer);
    }

    protected void notifyChange(int what) {
        for (Observer observer : new ArrayList<>(mObservers)) {
            observer.onChange(what);
        }
    }

    public interface Observer {
        void onChange(int what);
    }
}
