/*
 * Rewrites an existing media_record row from a MediaRecord, matching the row by post_url. The
 * statement sets all 43 columns at positions 1 to 43, with the same order and null rules as the
 * insert adapter, then binds postUrl again at position 44 for the WHERE clause. Because SET and
 * WHERE take the same postUrl, this adapter can change any column except the key itself. UPDATE OR
 * REPLACE means that if the new values clash with another row on a uniqueness constraint, SQLite
 * deletes that other row instead of aborting.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

public final class MediaRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Read only in bind, to reach the DAO's social type converter, which must therefore be set
     * before any update.
     */
    public final MediaRecordDaoImpl daoImpl;

    public MediaRecordUpdateAdapter(MediaRecordDaoImpl mediaRecordDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.daoImpl = mediaRecordDaoImpl;
    }

    @Override
    public final String createQuery() {
        // The SET list fixes positions 1 to 43, and the trailing WHERE placeholder is position 44;
        // adding a column shifts both the SET indexes in bind and the WHERE index.
        return "UPDATE OR REPLACE `media_record` SET `post_url` = ?,`user_post_url` = ?,`parent_post_url` = ?,`object_id` = ?,`user_object_id` = ?,`type` = ?,`picture` = ?,`picture_file_path` = ?,`thumb_file_path` = ?,`owner` = ?,`owner_id` = ?,`text` = ?,`code` = ?,`screen_name` = ?,`is_favorite` = ?,`status` = ?,`index_` = ?,`category` = ?,`child_count` = ?,`creation_date` = ?,`indate` = ?,`update_date` = ?,`info_post_url` = ?,`info_video_url` = ?,`info_video_url_hd` = ?,`info_video_url_to_download` = ?,`info_mp4_file_name` = ?,`info_mp4_file_name_hd` = ?,`info_video_file_path` = ?,`info_video_file_path_hd` = ?,`info_size` = ?,`info_size_hd` = ?,`info_duration` = ?,`info_indate` = ?,`info_update_date` = ?,`info_audio_separate` = ?,`info_audio_url` = ?,`info_audio_file_name` = ?,`info_audio_file_path` = ?,`info_audio_file_size` = ?,`info_audio_bandwidth` = ?,`info_audio_mime_type` = ?,`info_audio_codecs` = ? WHERE `post_url` = ?";
    }

    /**
     * Room calls bind once per record before executing the statement, and every path through it
     * assigns each of the 44 positions, so no binding from an earlier record survives into this
     * one.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Used only for the WHERE bind at the end, after value has been reused for every SET
        // column.
        String str;
        Integer num;
        MediaRecord mediaRecord = (MediaRecord) obj;
        // Position 1 sets post_url to the same value the row is matched on, so this column is
        // rewritten with itself.
        String value = mediaRecord.postUrl;
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }
        value = mediaRecord.userPostUrl;
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }
        value = mediaRecord.parentPostUrl;
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value);
        }
        value = mediaRecord.objectId;
        if (value == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value);
        }
        value = mediaRecord.userObjectId;
        if (value == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value);
        }
        // getClass() only checks that the converter exists. A null type throws
        // NullPointerException when getType() is called.
        SocialTypeConverter socialTypeConverter = this.daoImpl.__socialTypeConverter;
        SocialType socialType = mediaRecord.type;
        // null check
        socialTypeConverter.getClass();
        value = socialType.getType();
        // A null result from getType stores NULL in type instead of failing.
        if (value == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value);
        }
        value = mediaRecord.picture;
        if (value == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value);
        }
        value = mediaRecord.pictureFilePath;
        if (value == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value);
        }
        value = mediaRecord.thumbFilePath;
        if (value == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value);
        }
        value = mediaRecord.owner;
        if (value == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value);
        }
        value = mediaRecord.ownerId;
        if (value == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value);
        }
        value = mediaRecord.text;
        if (value == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value);
        }
        value = mediaRecord.code;
        if (value == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value);
        }
        value = mediaRecord.screenName;
        if (value == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, value);
        }
        // isFavorite is stored as 1 or 0, and positions 16 to 22 go through bindLong with no null
        // check, so this update never sets any of them to NULL.
        statement.bindLong(15, (long) (mediaRecord.isFavorite ? 1 : 0));
        statement.bindLong(16, (long) mediaRecord.status);
        statement.bindLong(17, (long) mediaRecord.index_);
        statement.bindLong(18, (long) mediaRecord.category);
        statement.bindLong(19, (long) mediaRecord.childCount);
        statement.bindLong(20, (long) mediaRecord.creationDate);
        statement.bindLong(21, (long) mediaRecord.indate);
        statement.bindLong(22, (long) mediaRecord.updateDate);
        // The embedded MediaInfo maps to positions 23 to 43. When it is null, the else branch
        // clears all 21 info_ columns, so updating a record whose mediaInfo is null erases the
        // stored media details.
        MediaInfo mediaInfo = mediaRecord.mediaInfo;
        if (mediaInfo != null) {
            value = mediaInfo.postUrl;
            if (value == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, value);
            }
            value = mediaInfo.videoUrl;
            if (value == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, value);
            }
            value = mediaInfo.videoUrlHD;
            if (value == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, value);
            }
            value = mediaInfo.videoUrlToDownload;
            if (value == null) {
                statement.bindNull(26);
            } else {
                statement.bindString(26, value);
            }
            value = mediaInfo.mp4FileName;
            if (value == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, value);
            }
            value = mediaInfo.mp4FileNameHD;
            if (value == null) {
                statement.bindNull(28);
            } else {
                statement.bindString(28, value);
            }
            value = mediaInfo.videoFilePath;
            if (value == null) {
                statement.bindNull(29);
            } else {
                statement.bindString(29, value);
            }
            value = mediaInfo.videoFilePathHD;
            if (value == null) {
                statement.bindNull(30);
            } else {
                statement.bindString(30, value);
            }
            // Positions 31 to 35 get numbers whenever MediaInfo is present, and NULL only through
            // the else branch.
            statement.bindLong(31, (long) mediaInfo.size);
            statement.bindLong(32, (long) mediaInfo.sizeHD);
            statement.bindLong(33, (long) mediaInfo.duration);
            statement.bindLong(34, (long) mediaInfo.indate);
            statement.bindLong(35, (long) mediaInfo.updateDate);
            // Three-state flag: true is stored as 1, false as 0 and null as SQL NULL.
            Boolean bool = mediaInfo.audioSeparate;
            if (bool == null) {
                num = null;
            } else {
                num = Integer.valueOf(bool.booleanValue() ? 1 : 0);
            }
            if (num == null) {
                statement.bindNull(36);
            } else {
                statement.bindLong(36, (long) num.intValue());
            }
            value = mediaInfo.audioUrl;
            if (value == null) {
                statement.bindNull(37);
            } else {
                statement.bindString(37, value);
            }
            value = mediaInfo.audioFileName;
            if (value == null) {
                statement.bindNull(38);
            } else {
                statement.bindString(38, value);
            }
            value = mediaInfo.audioFilePath;
            if (value == null) {
                statement.bindNull(39);
            } else {
                statement.bindString(39, value);
            }
            // Unlike positions 31 to 35, these two Integer values are checked for null first.
            Integer number = mediaInfo.audioFileSize;
            if (number == null) {
                statement.bindNull(40);
            } else {
                statement.bindLong(40, (long) number.intValue());
            }
            number = mediaInfo.audioBandwidth;
            if (number == null) {
                statement.bindNull(41);
            } else {
                statement.bindLong(41, (long) number.intValue());
            }
            value = mediaInfo.audioMimeType;
            if (value == null) {
                statement.bindNull(42);
            } else {
                statement.bindString(42, value);
            }
            value = mediaInfo.audioCodecs;
            if (value == null) {
                statement.bindNull(43);
            } else {
                statement.bindString(43, value);
            }
        } else {
            // Each info_ position is bound NULL explicitly, since a reused statement keeps earlier
            // bindings and a skipped slot would copy a previous record's media values into this
            // row.
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
            statement.bindNull(35);
            statement.bindNull(36);
            statement.bindNull(37);
            statement.bindNull(38);
            statement.bindNull(39);
            statement.bindNull(40);
            statement.bindNull(41);
            statement.bindNull(42);
            statement.bindNull(43);
        }
        // WHERE `post_url` = ?
        str = mediaRecord.postUrl;
        // With a null postUrl, the WHERE becomes post_url = NULL, which SQLite never treats as
        // true, so the update changes no row. Example: postUrl "a" binds "a" at both 1 and 44 and
        // updates only the row keyed "a".
        if (str == null) {
            statement.bindNull(44);
        } else {
            statement.bindString(44, str);
        }
    }
}
