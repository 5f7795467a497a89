/*
 * Holds one notification setting: its kind, TYPE_REPEAT or TYPE_UPDATE, and whether it is enabled.
 */
package com.alnetor.ewaapp.ui.models;

public class NotificationViewModel {
    public static final int TYPE_REPEAT = 0;
    public static final int TYPE_UPDATE = 1;

    private int mType;
    private boolean mEnabled;

    public NotificationViewModel(int type, boolean enabled) {
        mType = type;
        mEnabled = enabled;
    }

    public int getType() {
        return mType;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isRepeat() {
        return mType == TYPE_REPEAT;
    }

    public boolean isUpdate() {
        return mType == TYPE_UPDATE;
    }

    /**
     * Equality compares both type and enabled state, so toggling enabled on a copy makes it
     * unequal to the original.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        NotificationViewModel that = (NotificationViewModel) o;
        if (mType != that.mType) return false;
        return mEnabled == that.mEnabled;
    }

    @Override
    public int hashCode() {
        // Combines both fields: type 1 with enabled true gives 31 * 1 + 1 = 32.
        int result = mType;
        result = 31 * result + (mEnabled ? 1 : 0);
        return result;
    }

    /**
     * Builds a new instance directly instead of going through Object.clone. Callers get a copy
     * whose enabled flag can change without touching the original.
     */
    @Override
    public NotificationViewModel clone() {
        return new NotificationViewModel(mType, mEnabled);
    }
}
