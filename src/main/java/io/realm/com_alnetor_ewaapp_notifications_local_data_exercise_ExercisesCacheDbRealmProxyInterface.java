/*
 * Declares getter and setter pairs for a cached exercise set: three user strings, a loadedDate, an
 * adult-content flag and a RealmList of Exercise objects.
 */
package io.realm;

import com.alnetor.ewaapp.notifications.local.domain.exercise.Exercise;

@SuppressWarnings("all")
public interface com_alnetor_ewaapp_notifications_local_data_exercise_ExercisesCacheDbRealmProxyInterface {

    public String realmGet$userId();

    public void realmSet$userId(String value);

    public String realmGet$userLang();

    public void realmSet$userLang(String value);

    public String realmGet$userLangToLearn();

    public void realmSet$userLangToLearn(String value);

    /**
     * userAdultContent and loadedDate use boxed Boolean and Long types, so they accept null.
     */
    public Boolean realmGet$userAdultContent();

    public void realmSet$userAdultContent(Boolean value);

    public Long realmGet$loadedDate();

    public void realmSet$loadedDate(Long value);

    public RealmList<Exercise> realmGet$exercises();

    public void realmSet$exercises(RealmList<Exercise> value);
}
