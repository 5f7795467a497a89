// Stand-in for Mosby 3's null-object presenter (mvp-nullobject-presenter 3.1.1, not served), written from
// its callers: BasePresenter and its subclasses call getView(), which never returns null; with no view
// attached it returns a view of the presenter's view interface whose methods do nothing.
package com.hannesdorfmann.mosby3.mvp;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

public abstract class MvpNullObjectBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final V nullView;
    private WeakReference<V> viewRef;

    @SuppressWarnings("unchecked")
    public MvpNullObjectBasePresenter() {
        Class<?> viewClass = viewInterface();
        nullView = (V) Proxy.newProxyInstance(viewClass.getClassLoader(), new Class<?>[]{viewClass},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (method.getName().equals("equals")) return proxy == args[0];
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    if (type == boolean.class) return false;
                    if (type == char.class) return (char) 0;
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    if (type == float.class) return 0f;
                    if (type == double.class) return 0d;
                    if (type == short.class) return (short) 0;
                    if (type == byte.class) return (byte) 0;
                    return null;
                });
    }

    // The first concrete view interface given as a type argument on the way up from the subclass.
    private Class<?> viewInterface() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (arg instanceof Class && ((Class<?>) arg).isInterface() && MvpView.class.isAssignableFrom((Class<?>) arg)) {
                    return (Class<?>) arg;
                }
            }
        }
        return MvpView.class;
    }

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public V getView() {
        V view = viewRef == null ? null : viewRef.get();
        return view != null ? view : nullView;
    }

    @Override
    public void detachView(boolean retainInstance) {
        detachView();
    }

    @Override
    public void detachView() {
        viewRef = null;
    }

    @Override
    public void destroy() {
    }
}
