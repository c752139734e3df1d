/*
 * Consumer that copies the isFavorite value fixed at construction into every MediaRecord given to
 * accept, overwriting the record's flag.
 */
package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Consumer;

public final class FavoriteSetter implements Consumer<MediaRecord> {

  public final boolean isFavorite;

  public FavoriteSetter(final boolean isFavorite) {
    this.isFavorite = isFavorite;
  }

  @Override
  public void accept(final MediaRecord mediaRecord) {
    mediaRecord.isFavorite = isFavorite;
  }
}
