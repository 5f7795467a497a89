/*
 * Declares getter and setter pairs for an exercise: identifying strings (id, type, title,
 * courseId, lessonId), links to one Media and one Content object, two Boolean flags and a
 * notificationId. Every property is a String, a model link or a boxed type, so any of them can
 * hold null.
 */
package io.realm;

import com.alnetor.ewaapp.notifications.local.domain.exercise.Content;
import com.alnetor.ewaapp.notifications.local.domain.exercise.Media;

@SuppressWarnings("all")
public interface com_alnetor_ewaapp_notifications_local_domain_exercise_ExerciseRealmProxyInterface {

    public String realmGet$id();

    public void realmSet$id(String value);

    public String realmGet$type();

    public void realmSet$type(String value);

    public Media realmGet$media();

    public void realmSet$media(Media value);

    public Content realmGet$content();

    public void realmSet$content(Content value);

    /**
     * isNotificationShown and isComplete are boxed Boolean values, so null is possible besides
     * true and false.
     */
    public Boolean realmGet$isNotificationShown();

    public void realmSet$isNotificationShown(Boolean value);

    public Boolean realmGet$isComplete();

    public void realmSet$isComplete(Boolean value);

    public String realmGet$title();

    public void realmSet$title(String value);

    /**
     * notificationId is a boxed Integer and can therefore be null.
     */
    public Integer realmGet$notificationId();

    public void realmSet$notificationId(Integer value);

    public String realmGet$courseId();

    public void realmSet$courseId(String value);

    public String realmGet$lessonId();

    public void realmSet$lessonId(String value);
}
