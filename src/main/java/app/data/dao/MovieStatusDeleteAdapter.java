/*
 * Room adapter that deletes the MovieStatus row matching an entity's movieId. Only that key is
 * bound, so the entity's other fields play no part in the delete.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.MovieStatus;

public final class MovieStatusDeleteAdapter extends EntityDeletionOrUpdateAdapter<MovieStatus> {
    public MovieStatusDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `MovieStatus` WHERE `movieId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, MovieStatus value) {
        statement.bindLong(1, value.getMovieId());
    }
}
