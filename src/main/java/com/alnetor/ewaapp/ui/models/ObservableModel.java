package com.alnetor.ewaapp.ui.models;

import java.util.Observable;

/**
 * A model that tells its observers what changed; the argument they get is the change code.
 */
public class ObservableModel extends Observable {

    protected void notifyChange(int what) {
        setChanged();
        notifyObservers(what);
    }
}
