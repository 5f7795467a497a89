/*
 * Contract for an activity that lets observers register and unregister for onModelChanged
 * callbacks carrying an untyped model object.
 */
package com.alnetor.ewaapp.ui.base;

public interface ObservableActivity {
    interface Observer {
        public void onModelChanged(Object model);
    }

    public void registerObserver(Observer observer);
    public void unRegisterObserver(Observer observer);
}
