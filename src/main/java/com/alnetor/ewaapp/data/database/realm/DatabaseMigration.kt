/*
 * Upgrades a stored Realm schema one version at a time, starting from version 20, and copies
 * notification schedules into Room along the way. migrate keeps a running version that starts at
 * oldVersion. Each if-block matches exactly one value, applies its changes through the private
 * helpers and then increments the running version. Because the blocks are in ascending order, a
 * database at version N passes through every later block in a single call. The schema helpers only
 * add what is absent and only remove what is present. After the last block, a running version
 * below newVersion aborts the migration.
 */
package com.alnetor.ewaapp.data.database.realm

import com.alnetor.ewaapp.data.database.room.dao.NotificationDao
import com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel
import io.reactivex.schedulers.Schedulers
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.RealmMigration
import io.realm.RealmSchema
import timber.log.Timber
import java.util.Locale

/**
 * A Realm migration that also takes a Room NotificationDao; the dao is used only in step 49, to
 * receive the schedules read from Realm.
 */
class DatabaseMigration(
    private val notificationDao: NotificationDao,
) : RealmMigration {
    /**
     * Realm supplies the stored version and the target version. Worked run: with oldVersion 55 and
     * newVersion 58, every block before 55 is skipped, then 55, 56 and 57 run, leaving version at
     * 58, so nothing is thrown. With oldVersion 19, no block matches, version stays 19 and the
     * final check throws.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        // Only this copy changes; oldVersion is kept unchanged for the log line and the error
        // message.
        var version = oldVersion
        Timber.d("providesRealmMigration: %s/%s", oldVersion, newVersion)
        Timber.d("realm schema before migration:")
        // The schema is logged at debug level before any change, so it can be compared with the
        // log written after the last step.
        logSchema(schema)
        if (version == 20L) {
            // removeTable and removeTableField do nothing when the class or field is already
            // absent, so steps like this also run on schemas that never had them.
            removeTable(schema, "RecommendationsRow")
            ++version
        }
        if (version == 21L) {
            removeTableField(schema, "UserRow", "achievements")
            removeTable(schema, "AchievementRow")
            removeTable(schema, "NoticeRow")
            ++version
        }
        if (version == 22L) {
            // Each class is created before its fields, because addNewTableField does nothing when
            // the class is missing.
            addNewTable(schema, "ResultingItemRow")
            addNewTableField(schema, "ResultingItemRow", "origin", String::class.java)
            addNewTableField(schema, "ResultingItemRow", "translate", String::class.java)
            addNewTable(schema, "LessonProgressRow")
            addNewTableField(schema, "LessonProgressRow", "lessonId", String::class.java)
            addNewTableField(schema, "LessonProgressRow", "promoAction", String::class.java)
            // javaObjectType gives the boxed Boolean, so the Realm field is nullable; the plain
            // ::class.java form used elsewhere for Boolean, Double, Long and Int gives a
            // primitive, non-null field.
            addNewTableField(schema, "LessonProgressRow", "free", Boolean::class.javaObjectType)
            addNewTable(schema, "CourseProgressRow")
            addNewTableField(schema, "CourseProgressRow", "courseId", String::class.java)
            // The key is placed on courseId only after that field has been added just above.
            schema.get("CourseProgressRow")?.addPrimaryKey("courseId")
            // LessonProgressRow is created earlier in this step because addNewTableFieldRealmList
            // looks up the element class with !! and throws if it is missing.
            addNewTableFieldRealmList(
                schema,
                "CourseProgressRow",
                "lessons",
                "LessonProgressRow",
            )
            addNewTableField(schema, "CourseProgressRow", "lessonPosition", Int::class.javaObjectType)
            addNewTableField(schema, "CourseProgressRow", "sectionPosition", Int::class.javaObjectType)
            addNewTableField(schema, "CourseProgressRow", "progress", Int::class.javaObjectType)
            addNewTableField(schema, "CourseProgressRow", "coinsCount", Int::class.javaObjectType)
            addNewTableFieldRealmList(
                schema,
                "CourseProgressRow",
                "resultingItems",
                "ResultingItemRow",
            )
            ++version
        }
        if (version == 23L) {
            // Nine fields are dropped and three are added. The dropped columns lose their data,
            // and the new ones hold default values in existing rows.
            removeTableField(schema, "SubscriptionRealmItem", "id")
            removeTableField(schema, "SubscriptionRealmItem", "unit")
            removeTableField(schema, "SubscriptionRealmItem", "name")
            removeTableField(schema, "SubscriptionRealmItem", "planDescription")
            removeTableField(schema, "SubscriptionRealmItem", "packageName")
            removeTableField(schema, "SubscriptionRealmItem", "isSuggested")
            removeTableField(schema, "SubscriptionRealmItem", "title")
            removeTableField(schema, "SubscriptionRealmItem", "skuDescription")
            removeTableField(schema, "SubscriptionRealmItem", "freeTrialPeriod")
            addNewTableField(schema, "SubscriptionRealmItem", "language", String::class.java)
            // amountPrice uses the primitive Double, so it is non-null; currency and language are
            // Strings.
            addNewTableField(schema, "SubscriptionRealmItem", "amountPrice", Double::class.java)
            addNewTableField(schema, "SubscriptionRealmItem", "currency", String::class.java)
            ++version
        }
        if (version == 24L) {
            addNewTableField(schema, "SubscriptionRealmItem", "systemType", String::class.java)
            addNewTableField(schema, "SubscriptionRealmItem", "stripePrice", Double::class.java)
            addNewTableField(schema, "SubscriptionRealmItem", "stripeCurrency", String::class.java)
            ++version
        }
        if (version == 25L) {
            removeTableField(schema, "BookReaderSettings", "isLearningHighlightEnabled")
            removeTableField(schema, "BookReaderSettings", "isUnknownHighlightEnabled")
            removeTableField(schema, "BookReaderSettings", "isKnownHighlightEnabled")
            // The three removed flags are never read, so existing settings are not carried into
            // isWordsHighlightEnabled, which is a primitive, non-null field.
            addNewTableField(schema, "BookReaderSettings", "isWordsHighlightEnabled", Boolean::class.java)
            ++version
        }
        if (version == 26L) {
            // All local book data is emptied first, so the new primary key on BookWord.uniqueId is
            // added to a table with no rows, and no existing rows could share a key value.
            deleteLocalBooks(realm)
            addNewTableField(schema, "BookWord", "uniqueId", String::class.java)
            schema.get("BookWord")?.addPrimaryKey("uniqueId")
            ++version
        }
        if (version == 27L) {
            // Paragraph, BookAudioReplica and BookAudioHitmap are all among the classes emptied
            // here, so each new uniqueId key is also set on an empty table.
            deleteLocalBooks(realm)
            addNewTableField(schema, "Paragraph", "uniqueId", String::class.java)
            schema.get("Paragraph")?.addPrimaryKey("uniqueId")
            addNewTableField(schema, "BookAudioReplica", "uniqueId", String::class.java)
            schema.get("BookAudioReplica")?.addPrimaryKey("uniqueId")
            addNewTableField(schema, "BookAudioHitmap", "uniqueId", String::class.java)
            schema.get("BookAudioHitmap")?.addPrimaryKey("uniqueId")

            addNewTableField(schema, "BookModel", "bookTypeName", String::class.java)
            // AttributeModel is created in this step before Paragraph.attributes points to it as a
            // list.
            addNewTable(schema, "AttributeModel")
            addNewTableField(schema, "AttributeModel", "uniqueId", String::class.java)
            schema.get("AttributeModel")?.addPrimaryKey("uniqueId")
            addNewTableField(schema, "AttributeModel", "attributeTypeName", String::class.java)
            addNewTableField(schema, "AttributeModel", "bookId", String::class.java)
            // Here start and end are primitive Longs and non-null, unlike the boxed start and end
            // of SalePlanDb in step 40.
            addNewTableField(schema, "AttributeModel", "start", Long::class.java)
            addNewTableField(schema, "AttributeModel", "end", Long::class.java)
            addNewTableField(schema, "AttributeModel", "url", String::class.java)
            addNewTableField(schema, "AttributeModel", "title", String::class.java)
            addNewTableField(schema, "AttributeModel", "aspectRatio", Float::class.javaObjectType)
            addNewTableFieldRealmList(schema, "Paragraph", "attributes", "AttributeModel")
            ++version
        }
        if (version == 28L) {
            addNewTableField(schema, "BookModel", "duration", Long::class.java)
            ++version
        }
        if (version == 29L) {
            removeTable(schema, "ReferralProgrammeConditionDTO")
            removeTable(schema, "ReferralProgrammeModel")
            removeTable(schema, "ReferralProgrammeConditionModel")
            ++version
        }
        if (version == 30L) {
            // RealmString must already be in the schema, or the !! lookup in
            // addNewTableFieldRealmList throws.
            addNewTableFieldRealmList(schema, "LanguageModel", "supportedProfiles", "RealmString")
            ++version
        }
        if (version == 31L) {
            removeTable(schema, "PromoRow")
            ++version
        }
        if (version == 32L) {
            removeTableField(schema, "UserRow", "bill")
            removeTable(schema, "BillRow")
            ++version
        }
        if (version == 33L) {
            removeTable(schema, "FavoriteBookIdModel")
            ++version
        }
        if (version == 34L) {
            addNewTableField(schema, "UserRow", "languageToLearn", String::class.java)
            ++version
        }
        if (version == 35L) {
            // All eight classes are created before any fields, because the object and list fields
            // below look up their target classes with !!. Answers.incorrect also relies on
            // RealmString already existing.
            addNewTable(schema, "Exercise")
            addNewTable(schema, "Answers")
            addNewTable(schema, "Avatars")
            addNewTable(schema, "Content")
            addNewTable(schema, "Media")
            addNewTable(schema, "Message")
            addNewTable(schema, "Speaker")
            addNewTable(schema, "RealmStringPair")
            addNewRealmObjectField(schema, "Exercise", "content", "Content")
            addNewTableField(schema, "Exercise", "courseId", String::class.java)
            addNewTableField(schema, "Exercise", "id", String::class.java)
            addNewTableField(schema, "Exercise", "isComplete", Boolean::class.javaObjectType)
            addNewTableField(schema, "Exercise", "lessonId", String::class.java)
            addNewRealmObjectField(schema, "Exercise", "media", "Media")
            addNewTableField(schema, "Exercise", "type", String::class.java)
            addNewTableField(schema, "Exercise", "notificationId", Int::class.javaObjectType)
            addNewTableField(schema, "Exercise", "title", String::class.java)
            addNewTableField(schema, "Exercise", "isNotificationShown", Boolean::class.javaObjectType)
            addNewTableField(schema, "Answers", "correct", String::class.java)
            addNewTableField(schema, "Answers", "hint", String::class.java)
            addNewTableFieldRealmList(schema, "Answers", "incorrect", "RealmString")
            addNewTableField(schema, "Answers", "question", String::class.java)
            addNewRealmObjectField(schema, "Avatars", "mate", "Speaker")
            addNewRealmObjectField(schema, "Avatars", "user", "Speaker")
            addNewTableField(schema, "Content", "label", String::class.java)
            addNewTableFieldRealmList(schema, "Content", "messages", "Message")
            addNewRealmObjectField(schema, "Media", "avatars", "Avatars")
            addNewTableFieldRealmList(schema, "Media", "voice", "RealmStringPair")
            addNewRealmObjectField(schema, "Message", "answers", "Answers")
            addNewTableField(schema, "Message", "hint", String::class.java)
            addNewTableField(schema, "Message", "question", String::class.java)
            addNewTableField(schema, "Speaker", "id", String::class.java)
            addNewTableField(schema, "Speaker", "l", String::class.java)
            addNewTableField(schema, "Speaker", "m", String::class.java)
            addNewTableField(schema, "Speaker", "s", String::class.java)
            addNewTableField(schema, "Speaker", "ss", String::class.java)
            addNewTableField(schema, "Speaker", "xl", String::class.java)
            addNewTableField(schema, "RealmStringPair", "key", String::class.java)
            addNewTableField(schema, "RealmStringPair", "value", String::class.java)

            // The key is added only when id is not already the primary key, so repeating this step
            // does not try to set a second key on Exercise.
            if (schema.get("Exercise")?.isPrimaryKey("id") != true) {
                schema.get("Exercise")?.addPrimaryKey("id")
            }

            ++version
        }
        if (version == 36L) {
            addNewTableField(schema, "AvailableAuthWaysModel", "huawei", Boolean::class.java)
            ++version
        }
        if (version == 37L) {
            removeTable(schema, "MaterialCommentRow")
            ++version
        }
        if (version == 38L) {
            // As in steps 26 and 27, all local book data is cleared; this step then only adds the
            // audio field to BookWord.
            deleteLocalBooks(realm)
            addNewTableField(schema, "BookWord", "audio", String::class.java)
            ++version
        }
        if (version == 39L) {
            removeTableField(schema, "MainScreenItemsVisibilitiesModel", "movies")
            removeTableField(schema, "LearningMaterialRow", "material")
            removeTableField(schema, "UserRow", "movies")
            removeTableField(schema, "UserRow", "learningMaterials")
            removeTableField(schema, "UserRow", "learningMaterialsLimit")
            removeTableField(schema, "WordRow", "learningMaterials")
            removeTable(schema, "LanguageRow")
            removeTableField(schema, "MovieRow", "season")
            removeTableField(schema, "MovieRow", "seasons")
            removeTable(schema, "SeasonRow")
            removeTable(schema, "MovieRow")
            removeTable(schema, "ImdbRow")
            removeTable(schema, "LearningMaterialRow")
            removeTable(schema, "BookRow")
            ++version
        }
        if (version == 40L) {
            // planDiscount, start and end use boxed types, so they can be null in stored rows.
            addNewTable(schema, "SalePlanDb")
            addNewTableField(schema, "SalePlanDb", "planName", String::class.java)
            addNewTableField(schema, "SalePlanDb", "planDiscount", Int::class.javaObjectType)
            addNewTableField(schema, "SalePlanDb", "start", Long::class.javaObjectType)
            addNewTableField(schema, "SalePlanDb", "end", Long::class.javaObjectType)
            addNewTableField(schema, "SalePlanDb", "typeName", String::class.java)
            addNewTableField(schema, "SalePlanDb", "language", String::class.java)
            addNewTable(schema, "KnockerStateDb")
            addNewTableField(schema, "KnockerStateDb", "start", Long::class.javaObjectType)
            addNewTableField(schema, "KnockerStateDb", "duration", Long::class.javaObjectType)
            addNewTableField(schema, "KnockerStateDb", "plan", String::class.java)
            addNewTableField(schema, "KnockerStateDb", "active", Boolean::class.javaObjectType)
            addNewTableField(schema, "KnockerStateDb", "language", String::class.java)
            addNewTableField(schema, "KnockerStateDb", "discount", Int::class.javaObjectType)
            removeTable(schema, "SalesPushModel")
            ++version
        }
        if (version == 41L) {
            // Every KnockerStateDb row is deleted before closeButton is added, so after this step
            // the table holds no rows at all.
            realm.delete("KnockerStateDb")
            addNewTableField(schema, "KnockerStateDb", "closeButton", Boolean::class.javaObjectType)
            ++version
        }
        if (version == 42L) {
            addNewTable(schema, "NotificationScheduleDb")
            addNewTableField(schema, "NotificationScheduleDb", "id", String::class.java)
            // schema[...] is the same lookup as schema.get; the key goes on the id field added
            // just above.
            schema["NotificationScheduleDb"]?.addPrimaryKey("id")
            addNewTableField(schema, "NotificationScheduleDb", "enable", Boolean::class.javaObjectType)
            addNewTableField(schema, "NotificationScheduleDb", "time", Long::class.javaObjectType)
            addNewTableField(schema, "NotificationScheduleDb", "interval", Long::class.javaObjectType)
            addNewTableField(schema, "NotificationScheduleDb", "title", String::class.java)
            addNewTableField(schema, "NotificationScheduleDb", "body", String::class.java)
            addNewTableField(schema, "NotificationScheduleDb", "deeplink", String::class.java)
            addNewTableField(schema, "NotificationScheduleDb", "plan", String::class.java)
            addNewTableField(schema, "NotificationScheduleDb", "discount", Int::class.javaObjectType)
            addNewTableField(schema, "NotificationScheduleDb", "duration", Long::class.javaObjectType)
            addNewTableField(schema, "NotificationScheduleDb", "contentId", String::class.java)
            addNewTableField(schema, "NotificationScheduleDb", "language", String::class.java)
            ++version
        }
        if (version == 43L) {
            addNewTableField(schema, "KnockerStateDb", "showPresentPopup", Boolean::class.javaObjectType)
            addNewTableField(schema, "KnockerStateDb", "showAfterLesson", Int::class.javaObjectType)
            addNewTableField(schema, "KnockerStateDb", "showAfterGame", Int::class.javaObjectType)
            addNewTableField(schema, "KnockerStateDb", "showAfterReader", Int::class.javaObjectType)
            ++version
        }
        if (version == 44L) {
            // Removing progress and adding it again under the same name changes it from a nullable
            // Int to a nullable Double; earlier progress values are not kept.
            removeTableField(schema, "CourseProgressRow", "progress")
            addNewTableField(schema, "CourseProgressRow", "progress", Double::class.javaObjectType)
            // Every CourseProgressRow object is visited, whatever it held before. A row with
            // coinsCount 12 and sectionPosition 3 ends with 0 and -1.
            schema.transform("CourseProgressRow") {
                it["coinsCount"] = 0
                it["sectionPosition"] = -1
            }
            // language was already added in step 42; the helper skips it when present, so this
            // only adds it where it is missing.
            addNewTableField(schema, "NotificationScheduleDb", "language", String::class.java)
            ++version
        }
        if (version == 45L) {
            // The three course-progress classes set up in step 22 and changed in step 44 are
            // removed, together with all their rows.
            removeTable(schema, "CourseProgressRow")
            removeTable(schema, "ResultingItemRow")
            removeTable(schema, "LessonProgressRow")
            ++version
        }
        if (version == 46L) {
            addNewTableField(schema, "NotificationScheduleDb", "timezoneOffset", Int::class.javaObjectType)
            addNewTable(schema, "ExercisesCacheDb")
            // Exercise must exist from step 35, or the !! lookup throws.
            addNewTableFieldRealmList(schema, "ExercisesCacheDb", "exercises", "Exercise")
            addNewTableField(schema, "ExercisesCacheDb", "loadedDate", Long::class.javaObjectType)
            addNewTableField(schema, "ExercisesCacheDb", "userId", String::class.java)
            addNewTableField(schema, "ExercisesCacheDb", "userLang", String::class.java)
            addNewTableField(schema, "ExercisesCacheDb", "userLangToLearn", String::class.java)
            addNewTableField(schema, "ExercisesCacheDb", "userAdultContent", Boolean::class.javaObjectType)
            ++version
        }
        if (version == 47L) {
            removeTable(schema, "LanguageModel")
            removeTable(schema, "AvailableAuthWaysModel")
            removeTable(schema, "MainScreenItemsVisibilitiesModel")
            ++version
        }
        if (version == 48L) {
            removeTableField(schema, "UserSettingsRow", "genres")
            removeTableField(schema, "UserSettingsRow", "bookGenres")
            removeTableField(schema, "BookModel", "difficulty")
            removeTableField(schema, "WordRow", "image")
            removeTable(schema, "GenreRow")
            ++version
        }
        // Each Realm object is read field by field into a NotificationScheduleDbModel, the type
        // the Room dao's insertNotificationSchedule takes.
        if (version == 49L) {
            // Notification schedules move from Realm to Room
            val notifications = realm.where("NotificationScheduleDb").findAll().map { item ->
                NotificationScheduleDbModel(
                    id = item.getString("id"),
                    enable = item.getBoolean("enable"),
                    time = item.getLong("time"),
                    interval = item.getLong("interval"),
                    title = item.getString("title"),
                    body = item.getString("body"),
                    deeplink = item.getString("deeplink"),
                    plan = item.getString("plan"),
                    discount = item.getInt("discount"),
                    duration = item.getLong("duration"),
                    contentId = item.getString("contentId"),
                    language = item.getString("language"),
                    timezoneOffset = item.getInt("timezoneOffset")
                )
            }
            // The rows are already copied into a plain list, so removing the table just below does
            // not affect what is inserted. The insert runs on the io scheduler, and migrate waits
            // for it. A failure is logged and the table is kept, so the schedules are not lost.
            val insertError = notificationDao.insertNotificationSchedule(notifications)
                .subscribeOn(Schedulers.io())
                .doOnError {
                    // On RxJava 2's Completable, blockingGet returns this error instead of
                    // throwing it, which lets the step go on after logging.
                    Timber.e(it, "Failed migration NotificationScheduleDb from realm to room")
                }
                .doOnComplete {
                    // This runs only on success, when blockingGet returns null.
                    Timber.d("Completed migration NotificationScheduleDb from realm to room")
                }
                .blockingGet()

            // The table is dropped only after the Room insert has completed.
            if (insertError == null) removeTable(schema, "NotificationScheduleDb")
            // The version moves on even when the insert failed, so later steps still run while
            // NotificationScheduleDb stays in the Realm schema.
            ++version
        }
        if (version == 50L) {
            // The fields of UserRow are removed first, and then UserRow itself is dropped at the
            // end of this step.
            removeTableField(schema, "UserRow", "level")
            removeTableField(schema, "UserRow", "settings")
            removeTableField(schema, "UserRow", "words")
            removeTable(schema, "LevelRow")
            removeTable(schema, "UserSettingsRow")
            removeTable(schema, "WordsRow")
            removeTable(schema, "UserRow")
            ++version
        }
        if (version == 51L) {
            addNewTableField(schema, "SalePlanDb", "actionId", String::class.java)
            ++version
        }
        if (version == 52L) {
            addNewTableField(schema, "SubscriptionRealmItem", "introductoryPrice", String::class.java)
            addNewTableField(schema, "SubscriptionRealmItem", "introductoryAmountPrice", Double::class.java)
            // The cycles and period fields are primitive Ints, so they are non-null.
            addNewTableField(schema, "SubscriptionRealmItem", "introductoryPriceCycles", Int::class.java)
            addNewTableField(schema, "SubscriptionRealmItem", "introductoryPricePeriod", Int::class.java)
            // The rows are deleted after the four fields are added, which leaves
            // SubscriptionRealmItem empty but with its new shape.
            realm.delete("SubscriptionRealmItem")
            ++version
        }
        if (version == 53L) {
            // When the run starts at 52 or lower, step 52 has already emptied this table, so these
            // required flags meet no stored rows; the ?. call skips them if the class is missing.
            schema.get("SubscriptionRealmItem")?.setRequired("sku", true)
            schema.get("SubscriptionRealmItem")?.setRequired("billingType", true)
            schema.get("SubscriptionRealmItem")?.setRequired("currency", true)
            removeTableField(schema, "SubscriptionRealmItem", "language")
            // rawPeriod is added as a nullable String and then made required on the next line.
            addNewTableField(schema, "SubscriptionRealmItem", "rawPeriod", String::class.java)
            schema.get("SubscriptionRealmItem")?.setRequired("rawPeriod", true)
            ++version
        }
        if (version == 54L) {
            schema.get("SubscriptionRealmItem")?.setRequired("type", true)
            // Once type is required, every SubscriptionRealmItem is deleted through a query, so a
            // run starting at 53 also ends with an empty table.
            realm.where("SubscriptionRealmItem").findAll().deleteAllFromRealm()
            ++version
        }
        if (version == 55L) {
            schema.get("SubscriptionRealmItem")?.setRequired("stripeCurrency", true)
            ++version
        }
        if (version == 56L) {
            // systemType is removed in both step 56 and step 57. removeTableField skips it when
            // absent, so a run from 56 removes it once and the second call does nothing.
            removeTableField(schema, "SubscriptionRealmItem", "systemType")
            ++version
        }
        if (version == 57L) {
            removeTableField(schema, "SubscriptionRealmItem", "systemType")
            // KnockerStateDb is dropped together with all its rows.
            removeTable(schema, "KnockerStateDb")
            ++version
        }
        Timber.d("realm schema after migration:")
        logSchema(realm.schema)
        // version reaches 58 when oldVersion is between 20 and 57. The check fails when oldVersion
        // is under 20 or newVersion is over 58. The message reports the requested range, not the
        // version actually reached.
        if (version < newVersion) {
            throw IllegalStateException(
                String.format(
                    Locale.ENGLISH,
                    "Migration missing from v%d to v%d",
                    oldVersion,
                    newVersion
                )
            )
        }
    }

    /**
     * For each class in the schema, writes two debug lines: the class name, then its field names.
     */
    private fun logSchema(schema: RealmSchema) {
        schema.all.forEach { realmObjectSchema ->
            Timber.d("realmObjectSchema: %s", realmObjectSchema.className)
            Timber.d("realmObjectSchema: %s", realmObjectSchema.fieldNames)
        }
    }

    /**
     * A missing class makes hasField yield null, so the check passes, but the ?. call on get skips
     * addField. An existing field is left as it is, including its type.
     */
    private fun addNewTableField(schema: RealmSchema, tableName: String, fieldName: String, fieldType: Class<*>) {
        if (schema.get(tableName)?.hasField(fieldName) != true) {
            schema.get(tableName)?.addField(fieldName, fieldType)
        }
    }

    /**
     * Unlike the other add helper, the check is == false, so a missing table skips the block
     * before the target class is looked up. When the table exists without the field, a missing
     * target class makes !! throw NullPointerException.
     */
    private fun addNewRealmObjectField(
        schema: RealmSchema,
        tableName: String,
        fieldName: String,
        fieldType: String,
    ) {
        if (schema.get(tableName)?.hasField(fieldName) == false) {
            val objectActionSchema = schema[fieldType]!!
            schema.get(tableName)?.addRealmObjectField(fieldName, objectActionSchema)
        }
    }

    /**
     * If the table is missing, the ?. call is skipped and its argument is never evaluated, so the
     * element class is not looked up. Otherwise the element class must be in the schema, or !!
     * throws.
     */
    private fun addNewTableFieldRealmList(
        schema: RealmSchema,
        tableName: String,
        fieldName: String,
        realmItemClassName: String
    ) {
        if (schema.get(tableName)?.hasField(fieldName) != true) {
            schema.get(tableName)?.addRealmListField(
                fieldName,
                schema[realmItemClassName]!!
            )
        }
    }

    /**
     * Removes the field only when the class exists and has it; in every other case nothing
     * happens.
     */
    private fun removeTableField(schema: RealmSchema, tableName: String, fieldName: String) {
        if (schema.get(tableName)?.hasField(fieldName) == true)
            schema.get(tableName)?.removeField(fieldName)
    }

    /**
     * Creating a class that already exists is skipped, so its fields and data stay as they are.
     */
    private fun addNewTable(schema: RealmSchema, tableName: String) {
        if (!schema.contains(tableName)) schema.create(tableName)
    }

    /**
     * Removing a class also discards all its objects; an absent class is skipped.
     */
    private fun removeTable(schema: RealmSchema, tableName: String) {
        if (schema.contains(tableName)) schema.remove(tableName)
    }

    /**
     * Deletes every object of nine classes and keeps their schema, for use by steps 26, 27 and 38.
     * All RealmString rows go, not only those reached from books.
     */
    private fun deleteLocalBooks(realm: DynamicRealm) {
        realm.delete("BookModel")
        realm.delete("Paragraph")
        realm.delete("BookWord")
        realm.delete("WordStatsModel")
        realm.delete("RealmString")
        realm.delete("WordPosition")
        realm.delete("AudioBookModel")
        realm.delete("BookAudioHitmap")
        realm.delete("BookAudioReplica")
    }

    /**
     * Runs block on every object of tableName through RealmObjectSchema.transform, which step 44
     * uses to reset values. If the class is missing, get returns null and nothing runs.
     */
    private fun RealmSchema.transform(tableName: String, block: (DynamicRealmObject) -> Unit) {
        val schema = get(tableName)
        schema?.transform(block)
    }
}
