package com.alnetor.ewaapp.data.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alnetor.ewaapp.data.database.room.model.user.UserDbModel
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The cached profile: the table holds one user row, replaced on every insert.
 */
@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserDbModel): Completable

    /**
     * Completes empty when no user is stored.
     */
    @Query("select * from user LIMIT 1")
    fun getUser(): Maybe<UserDbModel>
}
