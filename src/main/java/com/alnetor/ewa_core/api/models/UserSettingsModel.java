/*
 * Mutable settings holder with public fields. toString prints every field, wrapping name,
 * notificationTime and languageLevel in single quotes, so a null string shows as 'null'.
 */
package com.alnetor.ewa_core.api.models;

public class UserSettingsModel {
    public int setCount;
    public String name;
    public String notificationTime;
    public boolean repeatNotification;
    public boolean updateNotification;
    public String languageLevel;

    @Override
    public String toString() {
        return "UserSettingsModel{" +
                "setCount=" + setCount +
                ", name='" + name + '\'' +
                ", notificationTime='" + notificationTime + '\'' +
                ", repeatNotification=" + repeatNotification +
                ", updateNotification=" + updateNotification +
                ", languageLevel='" + languageLevel + '\'' +
                '}';
    }
}
