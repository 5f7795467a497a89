/*
 * Holds the string keys used to name fields as constants. General holds top-level names, and the
 * nested annotation types hold the keys under a bill, word stats and level.
 */
package com.alnetor.ewaapp.api.fields;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Fields {

    interface General {
        String MOVIES = "movies";
        String LEVEL = "level";
        String USER = "user";
        String SETTINGS = "settings";
        String WORD_STATS = "wordStat";
        String SEASONS = "seasons";
        String ITEMS = "items";
        String REPLIES = "replies";
    }

    /**
     * SOURCE retention keeps these annotation types out of the class files; their String members
     * are compile-time constants that callers read like interface constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface BillField {
        String ID = "_id";
        String PLAN = "plan";
        String CREATED_DATE = "createdDate";
        String START_DATE = "startDate";
        String END_DATE = "endDate";
        String SUBSCRIPTION_ID = "subscriptionId";
        String PERMISSIONS = "permissions";
        String PERIOD = "period";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface WordStatsField {
        String LEARNING = "learning";
        String LEARNED = "learned";
        String KNOWN = "known";
        String REPEAT = "repeat";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface LevelField {
        String LEVEL = "level";
        String MAX_LEVEL = "maxLevel";
        String MAX = "max";
        String MIN = "min";
        String PROGRESS = "progress";
    }
}
