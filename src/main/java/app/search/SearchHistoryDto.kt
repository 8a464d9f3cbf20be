/*
 * Room row of the search_history table: one keyword per row, compared by value over id and
 * keyword.
 */
package app.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique keyword index makes a second insert of the same keyword conflict; a null id is
 * generated on insert.
 */
@Entity(tableName = "search_history", indices = [Index("keyword", unique = true)])
class SearchHistoryDto(@field:PrimaryKey(autoGenerate = true) val id: Int?, @field:ColumnInfo(name = "keyword") val keyword: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchHistoryDto) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (keyword != other.keyword) {
            return false
        }
        return true
    }

    /**
     * A null id hashes as 0, so two unsaved rows with the same keyword are equal and hash alike.
     */
    override fun hashCode(): Int {
        return (id?.hashCode() ?: 0) * 31 + keyword.hashCode()
    }

    override fun toString(): String {
        return "SearchHistoryDTO(id=$id, keyword=$keyword)"
    }
}
