/*
 * Holds the Room database for the AI chat's messages and bookmarked matches, with one DAO for each
 * table. The listed type converters store the entity's list and object fields in columns. Message
 * rows are read back per league or per match in insertion order, and bookmarks are kept as one row
 * per match id.
 */
package com.brinofen.sportreview.database

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.brinofen.sportreview.entity.BookmarkMatchEntity
import com.brinofen.sportreview.entity.ChatMessageEntity
import com.brinofen.sportreview.helper.LineUpConverter
import com.brinofen.sportreview.helper.LineUpTypeConverter
import com.brinofen.sportreview.helper.MatchHistoryConverter
import com.brinofen.sportreview.helper.MatchHistoryObjConverter
import com.brinofen.sportreview.helper.MatchPlayerStatConverter
import com.brinofen.sportreview.helper.MatchRankTypeConverter
import com.brinofen.sportreview.helper.MatchResultTypeConverter
import com.brinofen.sportreview.helper.MatchSearchTypeConverter
import com.brinofen.sportreview.helper.MessageStreamConverter

/** The AI chat's store: its messages and the matches bookmarked from it (SportChitzApplication.chatDatabase). */
@Database(entities = [ChatMessageEntity::class, BookmarkMatchEntity::class], version = 1, exportSchema = false)
@TypeConverters(
    LineUpConverter::class, LineUpTypeConverter::class, MatchHistoryConverter::class, MatchHistoryObjConverter::class,
    MatchPlayerStatConverter::class, MatchRankTypeConverter::class, MatchResultTypeConverter::class,
    MatchSearchTypeConverter::class, MessageStreamConverter::class
)
/**
 * Room generates the implementation; the schema is at version 1 and is not exported.
 */
abstract class ChatDatabase : RoomDatabase() {
    /**
     * Reads, writes and updates the chat_message rows.
     */
    abstract fun chatMessageDao(): ChatMessageDao
    /**
     * Adds, removes and counts bookmarked match ids.
     */
    abstract fun bookmarkMatchDao(): BookmarkMatchDao

    /** ChatBoxActivity's name for the message DAO. */
    fun chat(): ChatMessageDao = chatMessageDao()
}

@Dao
interface ChatMessageDao {
    /**
     * The default conflict rule applies; an entity built with id 0 gets a new generated id.
     */
    @Insert
    fun insert(message: ChatMessageEntity)

    /** Rows whose fixtures equal [old] (JSON) get [gameModel] (JSON), e.g. after a bookmark change. */
    @Query("UPDATE chat_message SET gameModel = :gameModel WHERE gameModel = :old")
    fun update(gameModel: String, old: String)

    /** The league chat's rows (a match's AI-tab rows carry its id in messageId). */
    @Query("SELECT * FROM chat_message WHERE leagueId = :leagueId AND messageId = '' ORDER BY id")
    fun getAllMessages(leagueId: String): List<ChatMessageEntity>

    /**
     * A match's AI-tab rows are those whose messageId equals the match id, in the order they were
     * inserted.
     */
    @Query("SELECT * FROM chat_message WHERE leagueId = :leagueId AND messageId = :matchId ORDER BY id")
    fun getMessagesForMatchId(leagueId: String, matchId: String): List<ChatMessageEntity>
}

@Dao
interface BookmarkMatchDao {
    /**
     * REPLACE makes a second insert of the same matchId keep a single row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookmark: BookmarkMatchEntity)

    /**
     * Deleting an id that is not stored changes nothing.
     */
    @Query("DELETE FROM bookmark_match WHERE matchId = :matchId")
    fun delete(matchId: Int)

    /**
     * Since matchId is the primary key the result is 0 or 1, and 1 means bookmarked.
     */
    @Query("SELECT COUNT(*) FROM bookmark_match WHERE matchId = :matchId")
    fun count(matchId: Int): Int
}
