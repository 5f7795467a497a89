package com.alnetor.library.data.database.dao;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.alnetor.library.data.database.converters.BookTypeConverter;
import com.alnetor.library.data.database.converters.StringCollectionConverter;
import com.alnetor.library.data.database.model.BookshelfDbModel;
import com.alnetor.library.data.database.model.BookshelfWithBooks;
import com.alnetor.library.data.database.model.CollectionDbModel;
import com.alnetor.library.data.database.model.FilterDbModel;
import com.alnetor.library.data.database.model.LibraryDbModel;
import com.alnetor.library.data.database.model.LibraryRecommendationDbModel;
import com.alnetor.library.data.database.model.UserBookDbModel;
import com.alnetor.library_domain.BookType;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.Boolean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class LibraryDao_Impl extends LibraryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookshelfDbModel> __insertionAdapterOfBookshelfDbModel;

  private final StringCollectionConverter __stringCollectionConverter = new StringCollectionConverter();

  private final EntityInsertionAdapter<LibraryRecommendationDbModel> __insertionAdapterOfLibraryRecommendationDbModel;

  private final EntityInsertionAdapter<UserBookDbModel> __insertionAdapterOfUserBookDbModel;

  private final EntityInsertionAdapter<FilterDbModel.Genre> __insertionAdapterOfGenre;

  private final BookTypeConverter __bookTypeConverter = new BookTypeConverter();

  private final EntityInsertionAdapter<FilterDbModel.Difficulty> __insertionAdapterOfDifficulty;

  private final EntityInsertionAdapter<CollectionDbModel> __insertionAdapterOfCollectionDbModel;

  private final EntityInsertionAdapter<LibraryDbModel.Book> __insertionAdapterOfBook;

  private final EntityInsertionAdapter<LibraryDbModel.Article> __insertionAdapterOfArticle;

  private final SharedSQLiteStatement __preparedStmtOfSetFavoriteBook;

  private final SharedSQLiteStatement __preparedStmtOfSetFavoriteArticle;

  private final SharedSQLiteStatement __preparedStmtOfRemoveLibraryRecommendations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserBookById;

  private final SharedSQLiteStatement __preparedStmtOfClearUserBooks;

  private final SharedSQLiteStatement __preparedStmtOfClearCatalogues;

  private final SharedSQLiteStatement __preparedStmtOfClearDifficulties;

  private final SharedSQLiteStatement __preparedStmtOfClearGenres;

  private final SharedSQLiteStatement __preparedStmtOfClearRecommendations;

  private final SharedSQLiteStatement __preparedStmtOfClearArticles;

  private final SharedSQLiteStatement __preparedStmtOfClearBooks;

  private final SharedSQLiteStatement __preparedStmtOfClearBookshelves;

  public LibraryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookshelfDbModel = new EntityInsertionAdapter<BookshelfDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BOOKSHELF` (`id`,`title`,`booksIds`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookshelfDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final String _tmp = __stringCollectionConverter.fromSet(value.getBooksIds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLibraryRecommendationDbModel = new EntityInsertionAdapter<LibraryRecommendationDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RECOMMENDATION` (`lastRefreshTime`,`bookIds`,`articleIds`,`language`,`activeProfile`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LibraryRecommendationDbModel value) {
        stmt.bindLong(1, value.getTimestamp());
        final String _tmp = __stringCollectionConverter.fromList(value.getBookIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __stringCollectionConverter.fromList(value.getArticleIds());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLang());
        }
        if (value.getActiveProfile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActiveProfile());
        }
      }
    };
    this.__insertionAdapterOfUserBookDbModel = new EntityInsertionAdapter<UserBookDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `USER_BOOK` (`id`,`author`,`timestamp`,`imageUri`,`progress`,`title`,`status`,`fileName`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBookDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthor());
        }
        stmt.bindLong(3, value.getTimestamp());
        if (value.getImageUri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUri());
        }
        stmt.bindDouble(5, value.getProgress());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileName());
        }
      }
    };
    this.__insertionAdapterOfGenre = new EntityInsertionAdapter<FilterDbModel.Genre>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GENRE` (`id`,`title`,`origin`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterDbModel.Genre value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrigin());
        }
        final String _tmp = __bookTypeConverter.to(value.getBookType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfDifficulty = new EntityInsertionAdapter<FilterDbModel.Difficulty>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DIFFICULTY` (`id`,`title`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FilterDbModel.Difficulty value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__insertionAdapterOfCollectionDbModel = new EntityInsertionAdapter<CollectionDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `COLLECTION` (`id`,`title`,`imageUri`,`booksIds`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionDbModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImageUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUri());
        }
        final String _tmp = __stringCollectionConverter.fromSet(value.getBooksIds());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfBook = new EntityInsertionAdapter<LibraryDbModel.Book>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BOOK` (`id`,`title`,`imageUri`,`author`,`description`,`isFavorite`,`hasAudio`,`activeProfile`,`language`,`isFree`,`languageLevel`,`isOriginal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LibraryDbModel.Book value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImageUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUri());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        final int _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.getHasAudio() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getActiveProfile() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActiveProfile());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLanguage());
        }
        final int _tmp_2 = value.isFree() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getLanguageLevel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLanguageLevel());
        }
        final int _tmp_3 = value.isOriginal() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
      }
    };
    this.__insertionAdapterOfArticle = new EntityInsertionAdapter<LibraryDbModel.Article>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ARTICLE` (`id`,`title`,`imageUri`,`author`,`description`,`isFavorite`,`hasAudio`,`language`,`activeProfile`,`isFree`,`duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LibraryDbModel.Article value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImageUri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUri());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        final int _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.getHasAudio() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLanguage());
        }
        if (value.getActiveProfile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getActiveProfile());
        }
        final int _tmp_2 = value.isFree() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDuration());
        }
      }
    };
    this.__preparedStmtOfSetFavoriteBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE BOOK SET isFavorite = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavoriteArticle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ARTICLE SET isFavorite = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveLibraryRecommendations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RECOMMENDATION WHERE activeProfile = ? AND language = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserBookById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM USER_BOOK WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearUserBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM USER_BOOK";
        return _query;
      }
    };
    this.__preparedStmtOfClearCatalogues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM COLLECTION";
        return _query;
      }
    };
    this.__preparedStmtOfClearDifficulties = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DIFFICULTY";
        return _query;
      }
    };
    this.__preparedStmtOfClearGenres = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GENRE";
        return _query;
      }
    };
    this.__preparedStmtOfClearRecommendations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RECOMMENDATION";
        return _query;
      }
    };
    this.__preparedStmtOfClearArticles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ARTICLE";
        return _query;
      }
    };
    this.__preparedStmtOfClearBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BOOK";
        return _query;
      }
    };
    this.__preparedStmtOfClearBookshelves = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BOOKSHELF";
        return _query;
      }
    };
  }

  @Override
  public void insertBookshelves(final BookshelfDbModel... bookshelves) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookshelfDbModel.insert(bookshelves);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecommendations(final LibraryRecommendationDbModel recommendations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLibraryRecommendationDbModel.insert(recommendations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insertUserBooks(final UserBookDbModel... books) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserBookDbModel.insert(books);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertGenres(final FilterDbModel.Genre... genres) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGenre.insert(genres);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertDifficulties(final FilterDbModel.Difficulty... difficulties) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDifficulty.insert(difficulties);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertCollections(final CollectionDbModel... collection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectionDbModel.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBooks(final LibraryDbModel.Book... book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBook.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertArticles(final LibraryDbModel.Article... book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticle.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BookshelfWithBooks> getBookshelvesWithBooks() {
    __db.beginTransaction();
    try {
      List<BookshelfWithBooks> _result = LibraryDao_Impl.super.getBookshelvesWithBooks();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void clearLibraryInternal() {
    __db.beginTransaction();
    try {
      LibraryDao_Impl.super.clearLibraryInternal();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable setFavoriteBook(final String id, final boolean isFavorite) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavoriteBook.acquire();
        int _argIndex = 1;
        final int _tmp = isFavorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetFavoriteBook.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable setFavoriteArticle(final String id, final boolean isFavorite) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavoriteArticle.acquire();
        int _argIndex = 1;
        final int _tmp = isFavorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetFavoriteArticle.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable removeLibraryRecommendations(final String lang, final String activeProfile) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveLibraryRecommendations.acquire();
        int _argIndex = 1;
        if (activeProfile == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activeProfile);
        }
        _argIndex = 2;
        if (lang == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lang);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveLibraryRecommendations.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteUserBookById(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserBookById.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserBookById.release(_stmt);
        }
      }
    });
  }

  @Override
  public void clearUserBooks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserBooks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUserBooks.release(_stmt);
    }
  }

  @Override
  public void clearCatalogues() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCatalogues.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCatalogues.release(_stmt);
    }
  }

  @Override
  public void clearDifficulties() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDifficulties.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDifficulties.release(_stmt);
    }
  }

  @Override
  public void clearGenres() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGenres.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearGenres.release(_stmt);
    }
  }

  @Override
  public void clearRecommendations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRecommendations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearRecommendations.release(_stmt);
    }
  }

  @Override
  public void clearArticles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearArticles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearArticles.release(_stmt);
    }
  }

  @Override
  public void clearBooks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBooks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBooks.release(_stmt);
    }
  }

  @Override
  public void clearBookshelves() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearBookshelves.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearBookshelves.release(_stmt);
    }
  }

  @Override
  protected Single<List<BookshelfDbModel>> getBookshelves() {
    final String _sql = "SELECT * FROM BOOKSHELF";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BookshelfDbModel>>() {
      @Override
      public List<BookshelfDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBooksIds = CursorUtil.getColumnIndexOrThrow(_cursor, "booksIds");
          final List<BookshelfDbModel> _result = new ArrayList<BookshelfDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookshelfDbModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Set<String> _tmpBooksIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBooksIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBooksIds);
            }
            _tmpBooksIds = __stringCollectionConverter.toSet(_tmp);
            _item = new BookshelfDbModel(_tmpId,_tmpTitle,_tmpBooksIds);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<LibraryDbModel.Book>> getBooksById(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BOOK WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createObservable(__db, false, new String[]{"BOOK"}, new Callable<List<LibraryDbModel.Book>>() {
      @Override
      public List<LibraryDbModel.Book> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfHasAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAudio");
          final int _cursorIndexOfActiveProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "activeProfile");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfLanguageLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "languageLevel");
          final int _cursorIndexOfIsOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginal");
          final List<LibraryDbModel.Book> _result = new ArrayList<LibraryDbModel.Book>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LibraryDbModel.Book _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final boolean _tmpHasAudio;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAudio);
            _tmpHasAudio = _tmp_1 != 0;
            final String _tmpActiveProfile;
            if (_cursor.isNull(_cursorIndexOfActiveProfile)) {
              _tmpActiveProfile = null;
            } else {
              _tmpActiveProfile = _cursor.getString(_cursorIndexOfActiveProfile);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpLanguageLevel;
            if (_cursor.isNull(_cursorIndexOfLanguageLevel)) {
              _tmpLanguageLevel = null;
            } else {
              _tmpLanguageLevel = _cursor.getString(_cursorIndexOfLanguageLevel);
            }
            final boolean _tmpIsOriginal;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOriginal);
            _tmpIsOriginal = _tmp_3 != 0;
            _item_1 = new LibraryDbModel.Book(_tmpId,_tmpTitle,_tmpImageUri,_tmpAuthor,_tmpDescription,_tmpIsFavorite,_tmpHasAudio,_tmpActiveProfile,_tmpLanguage,_tmpIsFree,_tmpLanguageLevel,_tmpIsOriginal);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<LibraryDbModel.Book>> getBooksById2(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BOOK WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return Maybe.fromCallable(new Callable<List<LibraryDbModel.Book>>() {
      @Override
      public List<LibraryDbModel.Book> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfHasAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAudio");
          final int _cursorIndexOfActiveProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "activeProfile");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfLanguageLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "languageLevel");
          final int _cursorIndexOfIsOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginal");
          final List<LibraryDbModel.Book> _result = new ArrayList<LibraryDbModel.Book>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LibraryDbModel.Book _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final boolean _tmpHasAudio;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAudio);
            _tmpHasAudio = _tmp_1 != 0;
            final String _tmpActiveProfile;
            if (_cursor.isNull(_cursorIndexOfActiveProfile)) {
              _tmpActiveProfile = null;
            } else {
              _tmpActiveProfile = _cursor.getString(_cursorIndexOfActiveProfile);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpLanguageLevel;
            if (_cursor.isNull(_cursorIndexOfLanguageLevel)) {
              _tmpLanguageLevel = null;
            } else {
              _tmpLanguageLevel = _cursor.getString(_cursorIndexOfLanguageLevel);
            }
            final boolean _tmpIsOriginal;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOriginal);
            _tmpIsOriginal = _tmp_3 != 0;
            _item_1 = new LibraryDbModel.Book(_tmpId,_tmpTitle,_tmpImageUri,_tmpAuthor,_tmpDescription,_tmpIsFavorite,_tmpHasAudio,_tmpActiveProfile,_tmpLanguage,_tmpIsFree,_tmpLanguageLevel,_tmpIsOriginal);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<LibraryDbModel.Article>> getArticlesById(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ARTICLE WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createObservable(__db, false, new String[]{"ARTICLE"}, new Callable<List<LibraryDbModel.Article>>() {
      @Override
      public List<LibraryDbModel.Article> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfHasAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAudio");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfActiveProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "activeProfile");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final List<LibraryDbModel.Article> _result = new ArrayList<LibraryDbModel.Article>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LibraryDbModel.Article _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final boolean _tmpHasAudio;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAudio);
            _tmpHasAudio = _tmp_1 != 0;
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpActiveProfile;
            if (_cursor.isNull(_cursorIndexOfActiveProfile)) {
              _tmpActiveProfile = null;
            } else {
              _tmpActiveProfile = _cursor.getString(_cursorIndexOfActiveProfile);
            }
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            _item_1 = new LibraryDbModel.Article(_tmpId,_tmpTitle,_tmpImageUri,_tmpAuthor,_tmpDescription,_tmpIsFavorite,_tmpHasAudio,_tmpLanguage,_tmpActiveProfile,_tmpIsFree,_tmpDuration);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<FilterDbModel.Genre>> getGenresByType(final BookType type) {
    final String _sql = "SELECT * FROM GENRE WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __bookTypeConverter.to(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createSingle(new Callable<List<FilterDbModel.Genre>>() {
      @Override
      public List<FilterDbModel.Genre> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<FilterDbModel.Genre> _result = new ArrayList<FilterDbModel.Genre>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FilterDbModel.Genre _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final BookType _tmpBookType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBookType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBookType);
            }
            _tmpBookType = __bookTypeConverter.from(_tmp_1);
            _item = new FilterDbModel.Genre(_tmpId,_tmpTitle,_tmpOrigin,_tmpBookType);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<CollectionDbModel> getCollectionById(final String id) {
    final String _sql = "SELECT * FROM COLLECTION WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createObservable(__db, false, new String[]{"COLLECTION"}, new Callable<CollectionDbModel>() {
      @Override
      public CollectionDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final int _cursorIndexOfBooksIds = CursorUtil.getColumnIndexOrThrow(_cursor, "booksIds");
          final CollectionDbModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            final Set<String> _tmpBooksIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBooksIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBooksIds);
            }
            _tmpBooksIds = __stringCollectionConverter.toSet(_tmp);
            _result = new CollectionDbModel(_tmpId,_tmpTitle,_tmpImageUri,_tmpBooksIds);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<LibraryRecommendationDbModel> getLibraryRecommendations(final String lang,
      final String activeProfile) {
    final String _sql = "SELECT * FROM RECOMMENDATION WHERE activeProfile = ? AND language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (activeProfile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeProfile);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    return Maybe.fromCallable(new Callable<LibraryRecommendationDbModel>() {
      @Override
      public LibraryRecommendationDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefreshTime");
          final int _cursorIndexOfBookIds = CursorUtil.getColumnIndexOrThrow(_cursor, "bookIds");
          final int _cursorIndexOfArticleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "articleIds");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfActiveProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "activeProfile");
          final LibraryRecommendationDbModel _result;
          if(_cursor.moveToFirst()) {
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final List<String> _tmpBookIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBookIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBookIds);
            }
            _tmpBookIds = __stringCollectionConverter.toList(_tmp);
            final List<String> _tmpArticleIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfArticleIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfArticleIds);
            }
            _tmpArticleIds = __stringCollectionConverter.toList(_tmp_1);
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            final String _tmpActiveProfile;
            if (_cursor.isNull(_cursorIndexOfActiveProfile)) {
              _tmpActiveProfile = null;
            } else {
              _tmpActiveProfile = _cursor.getString(_cursorIndexOfActiveProfile);
            }
            _result = new LibraryRecommendationDbModel(_tmpTimestamp,_tmpBookIds,_tmpArticleIds,_tmpLang,_tmpActiveProfile);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CollectionDbModel>> getCollections() {
    final String _sql = "SELECT * FROM COLLECTION";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CollectionDbModel>>() {
      @Override
      public List<CollectionDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final int _cursorIndexOfBooksIds = CursorUtil.getColumnIndexOrThrow(_cursor, "booksIds");
          final List<CollectionDbModel> _result = new ArrayList<CollectionDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CollectionDbModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            final Set<String> _tmpBooksIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBooksIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBooksIds);
            }
            _tmpBooksIds = __stringCollectionConverter.toSet(_tmp);
            _item = new CollectionDbModel(_tmpId,_tmpTitle,_tmpImageUri,_tmpBooksIds);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<LibraryDbModel.Book>> getFavoriteBooks(final String lang,
      final String profile) {
    final String _sql = "SELECT * FROM BOOK WHERE activeProfile = ? AND language = ? AND isFavorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profile);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    return RxRoom.createObservable(__db, false, new String[]{"BOOK"}, new Callable<List<LibraryDbModel.Book>>() {
      @Override
      public List<LibraryDbModel.Book> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfHasAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAudio");
          final int _cursorIndexOfActiveProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "activeProfile");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfLanguageLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "languageLevel");
          final int _cursorIndexOfIsOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginal");
          final List<LibraryDbModel.Book> _result = new ArrayList<LibraryDbModel.Book>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LibraryDbModel.Book _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final boolean _tmpHasAudio;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAudio);
            _tmpHasAudio = _tmp_1 != 0;
            final String _tmpActiveProfile;
            if (_cursor.isNull(_cursorIndexOfActiveProfile)) {
              _tmpActiveProfile = null;
            } else {
              _tmpActiveProfile = _cursor.getString(_cursorIndexOfActiveProfile);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final String _tmpLanguageLevel;
            if (_cursor.isNull(_cursorIndexOfLanguageLevel)) {
              _tmpLanguageLevel = null;
            } else {
              _tmpLanguageLevel = _cursor.getString(_cursorIndexOfLanguageLevel);
            }
            final boolean _tmpIsOriginal;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOriginal);
            _tmpIsOriginal = _tmp_3 != 0;
            _item = new LibraryDbModel.Book(_tmpId,_tmpTitle,_tmpImageUri,_tmpAuthor,_tmpDescription,_tmpIsFavorite,_tmpHasAudio,_tmpActiveProfile,_tmpLanguage,_tmpIsFree,_tmpLanguageLevel,_tmpIsOriginal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<LibraryDbModel.Article>> getFavoriteArticles(final String lang,
      final String profile) {
    final String _sql = "SELECT * FROM ARTICLE WHERE activeProfile = ? AND language = ? AND isFavorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (profile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profile);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    return RxRoom.createObservable(__db, false, new String[]{"ARTICLE"}, new Callable<List<LibraryDbModel.Article>>() {
      @Override
      public List<LibraryDbModel.Article> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfHasAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAudio");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfActiveProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "activeProfile");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final List<LibraryDbModel.Article> _result = new ArrayList<LibraryDbModel.Article>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LibraryDbModel.Article _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final boolean _tmpHasAudio;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAudio);
            _tmpHasAudio = _tmp_1 != 0;
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final String _tmpActiveProfile;
            if (_cursor.isNull(_cursorIndexOfActiveProfile)) {
              _tmpActiveProfile = null;
            } else {
              _tmpActiveProfile = _cursor.getString(_cursorIndexOfActiveProfile);
            }
            final boolean _tmpIsFree;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFree);
            _tmpIsFree = _tmp_2 != 0;
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            _item = new LibraryDbModel.Article(_tmpId,_tmpTitle,_tmpImageUri,_tmpAuthor,_tmpDescription,_tmpIsFavorite,_tmpHasAudio,_tmpLanguage,_tmpActiveProfile,_tmpIsFree,_tmpDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<FilterDbModel.Difficulty>> getDifficulties() {
    final String _sql = "SELECT * FROM DIFFICULTY";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FilterDbModel.Difficulty>>() {
      @Override
      public List<FilterDbModel.Difficulty> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<FilterDbModel.Difficulty> _result = new ArrayList<FilterDbModel.Difficulty>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FilterDbModel.Difficulty _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new FilterDbModel.Difficulty(_tmpId,_tmpTitle,_tmpName);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> checkBookForExistsByFileName(final String fileName) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM USER_BOOK WHERE fileName = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<UserBookDbModel>> getUserBooksWithoutErrors() {
    final String _sql = "SELECT * FROM USER_BOOK WHERE status != 'ERROR'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"USER_BOOK"}, new Callable<List<UserBookDbModel>>() {
      @Override
      public List<UserBookDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final List<UserBookDbModel> _result = new ArrayList<UserBookDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserBookDbModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item = new UserBookDbModel(_tmpId,_tmpAuthor,_tmpTimestamp,_tmpImageUri,_tmpProgress,_tmpTitle,_tmpStatus,_tmpFileName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<UserBookDbModel>> getUserBooksWithErrors() {
    final String _sql = "SELECT * FROM USER_BOOK WHERE status = 'ERROR'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UserBookDbModel>>() {
      @Override
      public List<UserBookDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final List<UserBookDbModel> _result = new ArrayList<UserBookDbModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserBookDbModel _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            final double _tmpProgress;
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item = new UserBookDbModel(_tmpId,_tmpAuthor,_tmpTimestamp,_tmpImageUri,_tmpProgress,_tmpTitle,_tmpStatus,_tmpFileName);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> hasBooksInProcessingState() {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM USER_BOOK WHERE status = 'PROCESSING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> checkCacheIsTooOld() {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM RECOMMENDATION WHERE lastRefreshTime > strftime('%s', 'now') * 1000)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
