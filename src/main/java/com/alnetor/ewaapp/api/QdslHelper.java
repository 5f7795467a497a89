/*
 * Builds field-selection strings by filling the %s slots of the templates in Fields, mostly with
 * nested field lists that applyFields wraps in parentheses. Public methods put a Models template
 * inside a Methods template. The language slot is read from PreferencesManager on each call and
 * falls back to the SupportedLanguages.EN code when no user language is stored. For example, with
 * language code L, getGetWordsFields returns
 * "items(_id,origin,examples,audio,transcription,meanings(L),status)".
 */
package com.alnetor.ewaapp.api;

import android.text.TextUtils;

import com.alnetor.ewa_core.utils.SupportedLanguages;
import com.alnetor.ewaapp.managers.PreferencesManager;

import java.util.Locale;

public class QdslHelper {
    private PreferencesManager mPreferencesManager;

    public QdslHelper(PreferencesManager pm) {
        mPreferencesManager = pm;
    }

    public String getSignFields() {
        return String.format(Locale.US, Fields.Methods.SIGN,
                applyFields(getUserFields()));
    }
    public String getGetWordsFields() {
        return String.format(Locale.US, Fields.Methods.ITEMS,
                applyFields(getWordFields()));
    }

    public String getGetBooksSearchFields() {
        return String.format(Locale.US, Fields.Methods.ITEMS,
                applyFields(getSearchBookFields()));
    }

    public String getLearningMaterialsFieldsWithoutWordStats() {
        return String.format(Locale.US, Fields.Methods.GET_LEARNING_MATERIAL,
                applyFields(getLearningMaterialFieldsWithOutWordStats()));
    }

    /**
     * USER has four slots, filled in order with the level, wordStat, settings and externalConfig
     * lists. With no extra fields the join is empty, applyFields returns "" and externalConfig
     * stays bare; extras a and b give "externalConfig(a,b)".
     */
    public String getUserFields(String... withExtraFields) {
        return String.format(Locale.US, Fields.Models.USER,
                applyFields(Fields.Models.LEVEL),
                applyFields(Fields.Models.USER_WORDS)
                , applyFields(getUserSettingsFields()),
                applyFields(TextUtils.join(",", withExtraFields)));
    }

    public String getBookFields() {
        // The language fills both title and description, giving "title(L)" and "description(L)";
        // the arguments must stay in the template's slot order.
        return String.format(Locale.US, Fields.Models.BOOK,
                applyFields(getCurrentAppLanguageFromLocaleUtil()),
                applyFields(getCurrentAppLanguageFromLocaleUtil()),
                applyFields(Fields.Models.IMAGE),
                applyFields(Fields.Models.MOVIE_WORDS));
    }

    public String getLearningMaterialFields() {
        return String.format(Locale.US, Fields.Models.LEARNING_MATERIAL, applyFields(getMaterialFields()));
    }

    public String getLearningMaterialFieldsWithOutWordStats() {
        return String.format(Locale.US, Fields.Models.LEARNING_MATERIAL, applyFields(getMaterialFieldsWithOutWordStats()));
    }


    private String getMaterialFields() {
        // The language is passed raw, not through applyFields, because the MATERIAL template
        // already holds title(%s); wrapping it would produce title((L)).
        return String.format(Locale.US, Fields.Models.MATERIAL,
                getCurrentAppLanguageFromLocaleUtil(),
                applyFields(Fields.Models.WORD_STAT),
                applyFields(Fields.Models.IMAGE));
    }

    private String getMaterialFieldsWithOutWordStats() {
        return String.format(Locale.US, Fields.Models.MATERIAL_WITHOUT_WORD_STAT,
                getCurrentAppLanguageFromLocaleUtil(),
                applyFields(Fields.Models.IMAGE));
    }

    /**
     * Returned as is, since SET_WORDS has no slots to fill.
     */
    public String getSetWordsStatusFields() {
        return Fields.Methods.SET_WORDS;
    }

    private String getWordFields() {
        return String.format(Locale.US, Fields.Models.WORD, getCurrentAppLanguageFromLocaleUtil());
    }

    private String getSearchBookFields() {
        return String.format(Locale.US, Fields.Models.SEARCH_BOOK, applyFields(Fields.Models.IMAGE),
                getCurrentAppLanguageFromLocaleUtil());
    }

    public String getUserSettingsFields() {
        return Fields.Models.USER_SETTINGS;
    }

    private String applyFields(String fields) {
        // TextUtils.isEmpty treats null and "" alike, so both yield an empty string and the
        // template keeps only its bare field name, e.g. "image%s" becomes "image".
        return !TextUtils.isEmpty(fields) ? "(" + fields + ")" : "";
    }

    private String getCurrentAppLanguageFromLocaleUtil() {
        // Only null triggers the SupportedLanguages.EN fallback; any other stored value is used as
        // the language code.
        return mPreferencesManager.getUserLang() == null ? SupportedLanguages.EN.getCode() : mPreferencesManager.getUserLang();
    }


    /**
     * Each template's %s count must match the arguments its method passes: String.format ignores
     * extra arguments but throws MissingFormatArgumentException when too few are given.
     */
    interface Fields {
        interface Methods {
            String SIGN = "sessionId,user%s";
            String ITEMS = "items%s";
            String SET_WORDS = "words(status)";
            String GET_LEARNING_MATERIAL = "learningMaterials%s";
        }

        interface Models {
            String USER_WORDS = "learning,learned,known,repeat";
            String MOVIE_WORDS = "total,learning,learned,known";
            String WORD_STAT = "total,learned,learning,known";
            String IMAGE = "s,m,l,xl";
            String LEVEL = "level,maxLevel,max,min,progress";
            String USER = "_id,login,learnedToday,role,level%s,wordStat%s,lang,settings%s,registerBySocNet,subscription,hasAcceptedAccounts,activeProfile,coursesView,externalConfig%s";
            String USER_SETTINGS = "notificationTime,repeatNotification,updateNotification,name,setCount,languageLevel,contentAgeRating,dailyActivityGoal,avatar";
            String WORD = "_id,origin,examples,audio,transcription,meanings(%s),status";
            String MATERIAL = "_id,origin,title(%s),wordStat%s,image%s,annotation,languageLevel,isOriginal,number,externalUrl,isFree,authorName,textUrl,samplesCount";
            String MATERIAL_WITHOUT_WORD_STAT = "_id,origin,title(%s),image%s,annotation,languageLevel,isOriginal,number,externalUrl,isFree,authorName,textUrl,hasAudio,duration,form,isFavourite,samplesCount";
            String LEARNING_MATERIAL = "_id,materialId,type,material%s";
            String BOOK = "_id,origin,title%s,description%s,image%s,wordStat%s,createDate,externalUrl,isFree,authorName,textUrl,lastTextPosition,hasAudio,duration,form,isFavourite,languageLevel";
            String SEARCH_BOOK = "_id,origin,image%s,annotation,title(%s),externalUrl,isFree,authorName,textUrl,hasAudio,duration,form,isFavourite,languageLevel,isOriginal";
        }
    }
}
