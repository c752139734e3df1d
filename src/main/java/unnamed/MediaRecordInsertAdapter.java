/*
 * Writes one MediaRecord as a row of media_record using INSERT OR REPLACE, so a row that clashes
 * with an existing one on a uniqueness constraint replaces it instead of failing. createQuery
 * lists 43 columns, and bind fills the matching 43 placeholders in the same order. The record's
 * own fields take positions 1 to 22, and its embedded MediaInfo takes the info_ columns at 23 to
 * 43. bind reads the social type converter from the DAO passed to the constructor, so that DAO
 * must have its converter set before any insert runs.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.db.tables.MediaInfo;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

public final class MediaRecordInsertAdapter extends EntityInsertionAdapter {
    /**
     * Only read in bind, to reach the DAO's social type converter; the adapter keeps no other
     * state.
     */
    public final MediaRecordDaoImpl daoImpl;

    public MediaRecordInsertAdapter(MediaRecordDaoImpl mediaRecordDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.daoImpl = mediaRecordDaoImpl;
    }

    @Override
    public final String createQuery() {
        // The column order here fixes every index used in bind: post_url is position 1 and
        // info_audio_codecs is position 43, so inserting or reordering a column means shifting
        // every later index in bind as well.
        return "INSERT OR REPLACE INTO `media_record` (`post_url`,`user_post_url`,`parent_post_url`,`object_id`,`user_object_id`,`type`,`picture`,`picture_file_path`,`thumb_file_path`,`owner`,`owner_id`,`text`,`code`,`screen_name`,`is_favorite`,`status`,`index_`,`category`,`child_count`,`creation_date`,`indate`,`update_date`,`info_post_url`,`info_video_url`,`info_video_url_hd`,`info_video_url_to_download`,`info_mp4_file_name`,`info_mp4_file_name_hd`,`info_video_file_path`,`info_video_file_path_hd`,`info_size`,`info_size_hd`,`info_duration`,`info_indate`,`info_update_date`,`info_audio_separate`,`info_audio_url`,`info_audio_file_name`,`info_audio_file_path`,`info_audio_file_size`,`info_audio_bandwidth`,`info_audio_mime_type`,`info_audio_codecs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Receives the audioSeparate flag after it is mapped to 1, 0 or null, before that result
        // is bound.
        Integer num;
        MediaRecord mediaRecord = (MediaRecord) obj;
        // Every String field follows one rule: null binds SQL NULL, and any other value binds as
        // text unchanged.
        String str = mediaRecord.postUrl;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        str = mediaRecord.userPostUrl;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        str = mediaRecord.parentPostUrl;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        str = mediaRecord.objectId;
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        str = mediaRecord.userObjectId;
        if (str == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str);
        }
        // getClass() only fails fast if the DAO's socialTypeConverter is missing. The type
        // column stores socialType.getType(), so a record with a null type throws
        // NullPointerException here.
        SocialTypeConverter socialTypeConverter = this.daoImpl.__socialTypeConverter;
        SocialType socialType = mediaRecord.type;
        // null check
        socialTypeConverter.getClass();
        str = socialType.getType();
        // If getType returns null, the type column is written as NULL rather than failing.
        if (str == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str);
        }
        str = mediaRecord.picture;
        if (str == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str);
        }
        str = mediaRecord.pictureFilePath;
        if (str == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str);
        }
        str = mediaRecord.thumbFilePath;
        if (str == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str);
        }
        str = mediaRecord.owner;
        if (str == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str);
        }
        str = mediaRecord.ownerId;
        if (str == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str);
        }
        str = mediaRecord.text;
        if (str == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, str);
        }
        str = mediaRecord.code;
        if (str == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, str);
        }
        str = mediaRecord.screenName;
        if (str == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, str);
        }
        // SQLite has no boolean type, so isFavorite becomes 1 for true and 0 for false.
        statement.bindLong(15, (long) (mediaRecord.isFavorite ? 1 : 0));
        // These record fields go through bindLong with no null check, each widened to long without
        // changing its value, so positions 16 to 22 never receive NULL from this adapter.
        statement.bindLong(16, (long) mediaRecord.status);
        statement.bindLong(17, (long) mediaRecord.index_);
        statement.bindLong(18, (long) mediaRecord.category);
        statement.bindLong(19, (long) mediaRecord.childCount);
        statement.bindLong(20, (long) mediaRecord.creationDate);
        statement.bindLong(21, (long) mediaRecord.indate);
        statement.bindLong(22, (long) mediaRecord.updateDate);
        // The embedded MediaInfo is flattened into the info_ columns. When it is present, its
        // fields fill positions 23 to 43; when it is null, the block after this branch binds NULL
        // to all 21 of those positions.
        MediaInfo mediaInfo = mediaRecord.mediaInfo;
        if (mediaInfo != null) {
            str = mediaInfo.postUrl;
            if (str == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, str);
            }
            str = mediaInfo.videoUrl;
            if (str == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, str);
            }
            str = mediaInfo.videoUrlHD;
            if (str == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, str);
            }
            str = mediaInfo.videoUrlToDownload;
            if (str == null) {
                statement.bindNull(26);
            } else {
                statement.bindString(26, str);
            }
            str = mediaInfo.mp4FileName;
            if (str == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, str);
            }
            str = mediaInfo.mp4FileNameHD;
            if (str == null) {
                statement.bindNull(28);
            } else {
                statement.bindString(28, str);
            }
            str = mediaInfo.videoFilePath;
            if (str == null) {
                statement.bindNull(29);
            } else {
                statement.bindString(29, str);
            }
            str = mediaInfo.videoFilePathHD;
            if (str == null) {
                statement.bindNull(30);
            } else {
                statement.bindString(30, str);
            }
            // These five MediaInfo values are bound with no null check, so a present MediaInfo
            // always puts numbers in positions 31 to 35, while an absent one leaves them NULL; a
            // reader can tell the two cases apart by these columns.
            statement.bindLong(31, (long) mediaInfo.size);
            statement.bindLong(32, (long) mediaInfo.sizeHD);
            statement.bindLong(33, (long) mediaInfo.duration);
            statement.bindLong(34, (long) mediaInfo.indate);
            statement.bindLong(35, (long) mediaInfo.updateDate);
            // audioSeparate keeps three states in one column: true becomes 1, false becomes 0 and
            // null becomes SQL NULL.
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
            str = mediaInfo.audioUrl;
            if (str == null) {
                statement.bindNull(37);
            } else {
                statement.bindString(37, str);
            }
            str = mediaInfo.audioFileName;
            if (str == null) {
                statement.bindNull(38);
            } else {
                statement.bindString(38, str);
            }
            str = mediaInfo.audioFilePath;
            if (str == null) {
                statement.bindNull(39);
            } else {
                statement.bindString(39, str);
            }
            // Unlike the five values above, audioFileSize and audioBandwidth are checked for null,
            // so each binds NULL or its int value widened to long.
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
            str = mediaInfo.audioMimeType;
            if (str == null) {
                statement.bindNull(42);
            } else {
                statement.bindString(42, str);
            }
            str = mediaInfo.audioCodecs;
            if (str == null) {
                statement.bindNull(43);
                // Returning from both branches skips the all-NULL block below, which must run only
                // when mediaInfo is null.
                return;
            } else {
                statement.bindString(43, str);
                return;
            }
        }
        // Every info_ position is bound NULL explicitly instead of being left alone. A prepared
        // statement keeps earlier bindings until they are replaced, and Room can bind the same
        // statement again for each record of a batch, so an unbound slot could carry another
        // record's media data into this row.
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
}
