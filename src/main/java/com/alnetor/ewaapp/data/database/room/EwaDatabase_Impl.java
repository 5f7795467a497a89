package com.alnetor.ewaapp.data.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao;
import com.alnetor.ewaapp.courses.classic.data.database.dao.CoursesDao_Impl;
import com.alnetor.ewaapp.courses.classic.data.database.dao.LessonWordsDao;
import com.alnetor.ewaapp.courses.classic.data.database.dao.LessonWordsDao_Impl;
import com.alnetor.ewaapp.courses.common.data.database.dao.CourseProgressDao;
import com.alnetor.ewaapp.courses.common.data.database.dao.CourseProgressDao_Impl;
import com.alnetor.ewaapp.courses.roadmap.data.database.dao.RoadmapDao;
import com.alnetor.ewaapp.courses.roadmap.data.database.dao.RoadmapDao_Impl;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao;
import com.alnetor.ewaapp.data.database.room.dao.NotificationDao_Impl;
import com.alnetor.ewaapp.data.database.room.dao.UserDao;
import com.alnetor.ewaapp.data.database.room.dao.UserDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class EwaDatabase_Impl extends EwaDatabase {
  private volatile NotificationDao _notificationDao;

  private volatile UserDao _userDao;

  private volatile LessonWordsDao _lessonWordsDao;

  private volatile CoursesDao _coursesDao;

  private volatile CourseProgressDao _courseProgressDao;

  private volatile RoadmapDao _roadmapDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationScheduleDbModel` (`id` TEXT NOT NULL, `enable` INTEGER, `eventId` TEXT, `time` INTEGER, `interval` INTEGER, `title` TEXT, `body` TEXT, `deeplink` TEXT, `plan` TEXT, `discount` INTEGER, `duration` INTEGER, `contentId` TEXT, `language` TEXT, `timezoneOffset` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`primaryId` INTEGER NOT NULL, `id` TEXT, `login` TEXT, `role` TEXT, `languageCode` TEXT, `registerBySocNet` INTEGER, `subscriptionTypeName` TEXT, `learnedToday` INTEGER, `hasAcceptedAccounts` INTEGER, `activeProfile` TEXT, `params` TEXT, `coursesView` TEXT NOT NULL, `learning` INTEGER, `learned` INTEGER, `known` INTEGER, `repeat` INTEGER, `setCount` INTEGER, `name` TEXT, `languageLevelName` TEXT, `adultContent` INTEGER, `dailyActivityGoalTime` INTEGER, `avatarName` TEXT, PRIMARY KEY(`primaryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_word_table` (`lesson_id` TEXT NOT NULL, `word_id` TEXT NOT NULL, `word_origin` TEXT NOT NULL, `examples` TEXT NOT NULL, `transcription` TEXT NOT NULL, `local_meanings` TEXT, PRIMARY KEY(`lesson_id`, `word_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_phrase_table` (`lesson_id` TEXT NOT NULL, `phrase_id` TEXT NOT NULL, `phrase_origin` TEXT NOT NULL, `phrase_lesson_id` TEXT NOT NULL, `translation` TEXT, PRIMARY KEY(`lesson_id`, `phrase_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `courses` (`id` TEXT NOT NULL, `origin` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `lessonsCount` INTEGER NOT NULL, `starsCount` INTEGER NOT NULL, `starsEarned` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `image` TEXT, `backgroundImage` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessons` (`origin` TEXT NOT NULL, `courseComponentOrigin` TEXT NOT NULL, `courseId` TEXT NOT NULL, `title` TEXT NOT NULL, `image` TEXT, `isFree` INTEGER NOT NULL, `promoAction` TEXT NOT NULL, `starsEarned` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `progress` REAL NOT NULL, PRIMARY KEY(`courseId`, `origin`), FOREIGN KEY(`courseId`) REFERENCES `courses`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_lessons_courseId_origin` ON `lessons` (`courseId`, `origin`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_progress` (`id` TEXT NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_course_progress_id` ON `course_progress` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_progress` (`id` TEXT NOT NULL, `course_id` TEXT NOT NULL, `progress` REAL, `last_active_cycle` INTEGER, `is_active` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`course_id`) REFERENCES `course_progress`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_progress_course_id` ON `lesson_progress` (`course_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_lesson_progress_id` ON `lesson_progress` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoadmapMetadata` (`timestamp` INTEGER NOT NULL, `languageCode` TEXT NOT NULL, `activeProfile` TEXT NOT NULL, `id` INTEGER NOT NULL, `isCacheMissed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrimaryCourse` (`id` TEXT NOT NULL, `number` INTEGER NOT NULL, `is_adult` INTEGER NOT NULL, `origin` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_uri` TEXT, `background_image_uri` TEXT, `is_completed` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `roadmap_secondary_course_table` (`parent_course_id` TEXT NOT NULL, `id` TEXT NOT NULL, `number` INTEGER NOT NULL, `is_adult` INTEGER NOT NULL, `origin` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_uri` TEXT, `background_image_uri` TEXT, `is_completed` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent_course_id`) REFERENCES `PrimaryCourse`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_roadmap_secondary_course_table_parent_course_id` ON `roadmap_secondary_course_table` (`parent_course_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Lesson` (`id` TEXT NOT NULL, `parentCourseId` TEXT NOT NULL, `origin` TEXT NOT NULL, `title` TEXT NOT NULL, `is_free` INTEGER NOT NULL, `is_adult` INTEGER NOT NULL, `has_adult_content` INTEGER NOT NULL, `promo_action` TEXT NOT NULL, `image` TEXT, `isCompleted` INTEGER NOT NULL, `is_locked` INTEGER NOT NULL, `starsCount` INTEGER NOT NULL, `state` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentCourseId`) REFERENCES `roadmap_secondary_course_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Lesson_parentCourseId` ON `Lesson` (`parentCourseId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c1b7453e2a4a571683e266c83d319dc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `NotificationScheduleDbModel`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `lesson_word_table`");
        _db.execSQL("DROP TABLE IF EXISTS `lesson_phrase_table`");
        _db.execSQL("DROP TABLE IF EXISTS `courses`");
        _db.execSQL("DROP TABLE IF EXISTS `lessons`");
        _db.execSQL("DROP TABLE IF EXISTS `course_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `lesson_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `RoadmapMetadata`");
        _db.execSQL("DROP TABLE IF EXISTS `PrimaryCourse`");
        _db.execSQL("DROP TABLE IF EXISTS `roadmap_secondary_course_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Lesson`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNotificationScheduleDbModel = new HashMap<String, TableInfo.Column>(14);
        _columnsNotificationScheduleDbModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("enable", new TableInfo.Column("enable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("interval", new TableInfo.Column("interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("deeplink", new TableInfo.Column("deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("plan", new TableInfo.Column("plan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("discount", new TableInfo.Column("discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationScheduleDbModel.put("timezoneOffset", new TableInfo.Column("timezoneOffset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationScheduleDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationScheduleDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationScheduleDbModel = new TableInfo("NotificationScheduleDbModel", _columnsNotificationScheduleDbModel, _foreignKeysNotificationScheduleDbModel, _indicesNotificationScheduleDbModel);
        final TableInfo _existingNotificationScheduleDbModel = TableInfo.read(_db, "NotificationScheduleDbModel");
        if (! _infoNotificationScheduleDbModel.equals(_existingNotificationScheduleDbModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationScheduleDbModel(com.alnetor.ewaapp.notifications.local.data.NotificationScheduleDbModel).\n"
                  + " Expected:\n" + _infoNotificationScheduleDbModel + "\n"
                  + " Found:\n" + _existingNotificationScheduleDbModel);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(22);
        _columnsUser.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("registerBySocNet", new TableInfo.Column("registerBySocNet", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("subscriptionTypeName", new TableInfo.Column("subscriptionTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("learnedToday", new TableInfo.Column("learnedToday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hasAcceptedAccounts", new TableInfo.Column("hasAcceptedAccounts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("activeProfile", new TableInfo.Column("activeProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("params", new TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("coursesView", new TableInfo.Column("coursesView", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("learning", new TableInfo.Column("learning", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("learned", new TableInfo.Column("learned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("known", new TableInfo.Column("known", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("repeat", new TableInfo.Column("repeat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("setCount", new TableInfo.Column("setCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("languageLevelName", new TableInfo.Column("languageLevelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("adultContent", new TableInfo.Column("adultContent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("dailyActivityGoalTime", new TableInfo.Column("dailyActivityGoalTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatarName", new TableInfo.Column("avatarName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.alnetor.ewaapp.data.database.room.model.user.UserDbModel).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonWordTable = new HashMap<String, TableInfo.Column>(6);
        _columnsLessonWordTable.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonWordTable.put("word_id", new TableInfo.Column("word_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonWordTable.put("word_origin", new TableInfo.Column("word_origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonWordTable.put("examples", new TableInfo.Column("examples", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonWordTable.put("transcription", new TableInfo.Column("transcription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonWordTable.put("local_meanings", new TableInfo.Column("local_meanings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonWordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonWordTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonWordTable = new TableInfo("lesson_word_table", _columnsLessonWordTable, _foreignKeysLessonWordTable, _indicesLessonWordTable);
        final TableInfo _existingLessonWordTable = TableInfo.read(_db, "lesson_word_table");
        if (! _infoLessonWordTable.equals(_existingLessonWordTable)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_word_table(com.alnetor.ewaapp.courses.classic.data.database.model.words.LessonWordDbModel).\n"
                  + " Expected:\n" + _infoLessonWordTable + "\n"
                  + " Found:\n" + _existingLessonWordTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonPhraseTable = new HashMap<String, TableInfo.Column>(5);
        _columnsLessonPhraseTable.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPhraseTable.put("phrase_id", new TableInfo.Column("phrase_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPhraseTable.put("phrase_origin", new TableInfo.Column("phrase_origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPhraseTable.put("phrase_lesson_id", new TableInfo.Column("phrase_lesson_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonPhraseTable.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonPhraseTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonPhraseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonPhraseTable = new TableInfo("lesson_phrase_table", _columnsLessonPhraseTable, _foreignKeysLessonPhraseTable, _indicesLessonPhraseTable);
        final TableInfo _existingLessonPhraseTable = TableInfo.read(_db, "lesson_phrase_table");
        if (! _infoLessonPhraseTable.equals(_existingLessonPhraseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_phrase_table(com.alnetor.ewaapp.courses.classic.data.database.model.words.LessonPhraseDbModel).\n"
                  + " Expected:\n" + _infoLessonPhraseTable + "\n"
                  + " Found:\n" + _existingLessonPhraseTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCourses = new HashMap<String, TableInfo.Column>(10);
        _columnsCourses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("lessonsCount", new TableInfo.Column("lessonsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("starsCount", new TableInfo.Column("starsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("starsEarned", new TableInfo.Column("starsEarned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("backgroundImage", new TableInfo.Column("backgroundImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourses = new TableInfo("courses", _columnsCourses, _foreignKeysCourses, _indicesCourses);
        final TableInfo _existingCourses = TableInfo.read(_db, "courses");
        if (! _infoCourses.equals(_existingCourses)) {
          return new RoomOpenHelper.ValidationResult(false, "courses(com.alnetor.ewaapp.courses.classic.data.database.model.course.CourseDbModel).\n"
                  + " Expected:\n" + _infoCourses + "\n"
                  + " Found:\n" + _existingCourses);
        }
        final HashMap<String, TableInfo.Column> _columnsLessons = new HashMap<String, TableInfo.Column>(11);
        _columnsLessons.put("origin", new TableInfo.Column("origin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("courseComponentOrigin", new TableInfo.Column("courseComponentOrigin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("promoAction", new TableInfo.Column("promoAction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("starsEarned", new TableInfo.Column("starsEarned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessons = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLessons.add(new TableInfo.ForeignKey("courses", "CASCADE", "NO ACTION",Arrays.asList("courseId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLessons = new HashSet<TableInfo.Index>(1);
        _indicesLessons.add(new TableInfo.Index("index_lessons_courseId_origin", true, Arrays.asList("courseId","origin"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoLessons = new TableInfo("lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons);
        final TableInfo _existingLessons = TableInfo.read(_db, "lessons");
        if (! _infoLessons.equals(_existingLessons)) {
          return new RoomOpenHelper.ValidationResult(false, "lessons(com.alnetor.ewaapp.courses.classic.data.database.model.course.CourseLessonDbModel).\n"
                  + " Expected:\n" + _infoLessons + "\n"
                  + " Found:\n" + _existingLessons);
        }
        final HashMap<String, TableInfo.Column> _columnsCourseProgress = new HashMap<String, TableInfo.Column>(2);
        _columnsCourseProgress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseProgress.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseProgress = new HashSet<TableInfo.Index>(1);
        _indicesCourseProgress.add(new TableInfo.Index("index_course_progress_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoCourseProgress = new TableInfo("course_progress", _columnsCourseProgress, _foreignKeysCourseProgress, _indicesCourseProgress);
        final TableInfo _existingCourseProgress = TableInfo.read(_db, "course_progress");
        if (! _infoCourseProgress.equals(_existingCourseProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "course_progress(com.alnetor.ewaapp.courses.common.data.database.models.CourseProgressDbModel).\n"
                  + " Expected:\n" + _infoCourseProgress + "\n"
                  + " Found:\n" + _existingCourseProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonProgress = new HashMap<String, TableInfo.Column>(5);
        _columnsLessonProgress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonProgress.put("course_id", new TableInfo.Column("course_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonProgress.put("progress", new TableInfo.Column("progress", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonProgress.put("last_active_cycle", new TableInfo.Column("last_active_cycle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonProgress.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonProgress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLessonProgress.add(new TableInfo.ForeignKey("course_progress", "CASCADE", "CASCADE",Arrays.asList("course_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLessonProgress = new HashSet<TableInfo.Index>(2);
        _indicesLessonProgress.add(new TableInfo.Index("index_lesson_progress_course_id", false, Arrays.asList("course_id"), Arrays.asList("ASC")));
        _indicesLessonProgress.add(new TableInfo.Index("index_lesson_progress_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoLessonProgress = new TableInfo("lesson_progress", _columnsLessonProgress, _foreignKeysLessonProgress, _indicesLessonProgress);
        final TableInfo _existingLessonProgress = TableInfo.read(_db, "lesson_progress");
        if (! _infoLessonProgress.equals(_existingLessonProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_progress(com.alnetor.ewaapp.courses.common.data.database.models.LessonProgressDbModel).\n"
                  + " Expected:\n" + _infoLessonProgress + "\n"
                  + " Found:\n" + _existingLessonProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsRoadmapMetadataTable = new HashMap<String, TableInfo.Column>(4);
        _columnsRoadmapMetadataTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapMetadataTable.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapMetadataTable.put("activeProfile", new TableInfo.Column("activeProfile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapMetadataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapMetadataTable.put("isCacheMissed", new TableInfo.Column("isCacheMissed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoadmapMetadataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoadmapMetadataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoadmapMetadataTable = new TableInfo("RoadmapMetadata", _columnsRoadmapMetadataTable, _foreignKeysRoadmapMetadataTable, _indicesRoadmapMetadataTable);
        final TableInfo _existingRoadmapMetadataTable = TableInfo.read(_db, "RoadmapMetadata");
        if (! _infoRoadmapMetadataTable.equals(_existingRoadmapMetadataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "RoadmapMetadata(com.alnetor.ewaapp.courses.roadmap.data.database.models.RoadmapMetadataDbModel).\n"
                  + " Expected:\n" + _infoRoadmapMetadataTable + "\n"
                  + " Found:\n" + _existingRoadmapMetadataTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRoadmapPrimaryCourseTable = new HashMap<String, TableInfo.Column>(9);
        _columnsRoadmapPrimaryCourseTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapPrimaryCourseTable.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapPrimaryCourseTable.put("is_adult", new TableInfo.Column("is_adult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapPrimaryCourseTable.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapPrimaryCourseTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapPrimaryCourseTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapPrimaryCourseTable.put("image_uri", new TableInfo.Column("image_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapPrimaryCourseTable.put("background_image_uri", new TableInfo.Column("background_image_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapPrimaryCourseTable.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapPrimaryCourseTable.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoadmapPrimaryCourseTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoadmapPrimaryCourseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoadmapPrimaryCourseTable = new TableInfo("PrimaryCourse", _columnsRoadmapPrimaryCourseTable, _foreignKeysRoadmapPrimaryCourseTable, _indicesRoadmapPrimaryCourseTable);
        final TableInfo _existingRoadmapPrimaryCourseTable = TableInfo.read(_db, "PrimaryCourse");
        if (! _infoRoadmapPrimaryCourseTable.equals(_existingRoadmapPrimaryCourseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "PrimaryCourse(com.alnetor.ewaapp.courses.roadmap.data.database.models.RoadmapCourseDbModel.Primary).\n"
                  + " Expected:\n" + _infoRoadmapPrimaryCourseTable + "\n"
                  + " Found:\n" + _existingRoadmapPrimaryCourseTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRoadmapSecondaryCourseTable = new HashMap<String, TableInfo.Column>(10);
        _columnsRoadmapSecondaryCourseTable.put("parent_course_id", new TableInfo.Column("parent_course_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapSecondaryCourseTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapSecondaryCourseTable.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapSecondaryCourseTable.put("is_adult", new TableInfo.Column("is_adult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapSecondaryCourseTable.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapSecondaryCourseTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapSecondaryCourseTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapSecondaryCourseTable.put("image_uri", new TableInfo.Column("image_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapSecondaryCourseTable.put("background_image_uri", new TableInfo.Column("background_image_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapSecondaryCourseTable.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoadmapSecondaryCourseTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRoadmapSecondaryCourseTable.add(new TableInfo.ForeignKey("PrimaryCourse", "CASCADE", "CASCADE",Arrays.asList("parent_course_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRoadmapSecondaryCourseTable = new HashSet<TableInfo.Index>(1);
        _indicesRoadmapSecondaryCourseTable.add(new TableInfo.Index("index_roadmap_secondary_course_table_parent_course_id", false, Arrays.asList("parent_course_id"), Arrays.asList("ASC")));
        final TableInfo _infoRoadmapSecondaryCourseTable = new TableInfo("roadmap_secondary_course_table", _columnsRoadmapSecondaryCourseTable, _foreignKeysRoadmapSecondaryCourseTable, _indicesRoadmapSecondaryCourseTable);
        final TableInfo _existingRoadmapSecondaryCourseTable = TableInfo.read(_db, "roadmap_secondary_course_table");
        if (! _infoRoadmapSecondaryCourseTable.equals(_existingRoadmapSecondaryCourseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "roadmap_secondary_course_table(com.alnetor.ewaapp.courses.roadmap.data.database.models.RoadmapCourseDbModel.Secondary).\n"
                  + " Expected:\n" + _infoRoadmapSecondaryCourseTable + "\n"
                  + " Found:\n" + _existingRoadmapSecondaryCourseTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRoadmapLessonTable = new HashMap<String, TableInfo.Column>(12);
        _columnsRoadmapLessonTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapLessonTable.put("parentCourseId", new TableInfo.Column("parentCourseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapLessonTable.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapLessonTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapLessonTable.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapLessonTable.put("is_adult", new TableInfo.Column("is_adult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapLessonTable.put("has_adult_content", new TableInfo.Column("has_adult_content", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapLessonTable.put("promo_action", new TableInfo.Column("promo_action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapLessonTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapLessonTable.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapLessonTable.put("is_locked", new TableInfo.Column("is_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapLessonTable.put("starsCount", new TableInfo.Column("starsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadmapLessonTable.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoadmapLessonTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRoadmapLessonTable.add(new TableInfo.ForeignKey("roadmap_secondary_course_table", "CASCADE", "CASCADE",Arrays.asList("parentCourseId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRoadmapLessonTable = new HashSet<TableInfo.Index>(1);
        _indicesRoadmapLessonTable.add(new TableInfo.Index("index_Lesson_parentCourseId", false, Arrays.asList("parentCourseId"), Arrays.asList("ASC")));
        final TableInfo _infoRoadmapLessonTable = new TableInfo("Lesson", _columnsRoadmapLessonTable, _foreignKeysRoadmapLessonTable, _indicesRoadmapLessonTable);
        final TableInfo _existingRoadmapLessonTable = TableInfo.read(_db, "Lesson");
        if (! _infoRoadmapLessonTable.equals(_existingRoadmapLessonTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Lesson(com.alnetor.ewaapp.courses.roadmap.data.database.models.RoadmapLessonDbModel).\n"
                  + " Expected:\n" + _infoRoadmapLessonTable + "\n"
                  + " Found:\n" + _existingRoadmapLessonTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c1b7453e2a4a571683e266c83d319dc", "21ed59d57a71f6126c63e61abd43c3e8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotificationScheduleDbModel","user","lesson_word_table","lesson_phrase_table","courses","lessons","course_progress","lesson_progress","RoadmapMetadata","PrimaryCourse","roadmap_secondary_course_table","Lesson");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `NotificationScheduleDbModel`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `lesson_word_table`");
      _db.execSQL("DELETE FROM `lesson_phrase_table`");
      _db.execSQL("DELETE FROM `courses`");
      _db.execSQL("DELETE FROM `lessons`");
      _db.execSQL("DELETE FROM `course_progress`");
      _db.execSQL("DELETE FROM `lesson_progress`");
      _db.execSQL("DELETE FROM `RoadmapMetadata`");
      _db.execSQL("DELETE FROM `PrimaryCourse`");
      _db.execSQL("DELETE FROM `roadmap_secondary_course_table`");
      _db.execSQL("DELETE FROM `Lesson`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LessonWordsDao.class, LessonWordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoursesDao.class, CoursesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseProgressDao.class, CourseProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoadmapDao.class, RoadmapDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public LessonWordsDao getLessonWordsDao() {
    if (_lessonWordsDao != null) {
      return _lessonWordsDao;
    } else {
      synchronized(this) {
        if(_lessonWordsDao == null) {
          _lessonWordsDao = new LessonWordsDao_Impl(this);
        }
        return _lessonWordsDao;
      }
    }
  }

  @Override
  public CoursesDao getCoursesDao() {
    if (_coursesDao != null) {
      return _coursesDao;
    } else {
      synchronized(this) {
        if(_coursesDao == null) {
          _coursesDao = new CoursesDao_Impl(this);
        }
        return _coursesDao;
      }
    }
  }

  @Override
  public CourseProgressDao getCourseProgressDao() {
    if (_courseProgressDao != null) {
      return _courseProgressDao;
    } else {
      synchronized(this) {
        if(_courseProgressDao == null) {
          _courseProgressDao = new CourseProgressDao_Impl(this);
        }
        return _courseProgressDao;
      }
    }
  }

  @Override
  public RoadmapDao getRoadmapDao() {
    if (_roadmapDao != null) {
      return _roadmapDao;
    } else {
      synchronized(this) {
        if(_roadmapDao == null) {
          _roadmapDao = new RoadmapDao_Impl(this);
        }
        return _roadmapDao;
      }
    }
  }
}
