/*
 * Holds what is known about a post's media: its SD and HD video URLs, their expected sizes and
 * duration, local file paths, and an optional separate audio track. A record fills in the URLs.
 * fillMissingFileNames derives file names from them, and mergeFrom copies sizes, duration and
 * paths from another info. isIncomplete and isFileComplete report what is still missing.
 * isFileComplete picks the expected size by matching a path against videoFilePath or
 * videoFilePathHD, so each path must stay paired with its size. The object is passed as a Parcel,
 * with one field order shared by writeToParcel and the Parcel constructor, and it also implements
 * Serializable.
 */
package com.dallelio.bluetube.model.db.tables;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;

import unnamed.KeyGenerator;
import unnamed.StringUtils;

public class MediaInfo implements Parcelable, Serializable {
    private static final long serialVersionUID = 1999227770321L;
    public String audioCodecs;
    /**
     * audioBandwidth and audioFileSize are nullable so that "unknown" differs from 0; the parcel
     * writes a presence byte before each of them.
     */
    public Integer audioBandwidth;
    public String audioFileName;
    public String audioFilePath;
    public Integer audioFileSize;
    public String audioMimeType;
    /**
     * Three states: null when unknown, kept apart from true and false by the byte written to the
     * parcel.
     */
    public Boolean audioSeparate;
    public String audioUrl;
    /**
     * Zero means unknown: isIncomplete reports it, and mergeFrom overwrites it without force.
     */
    public int duration;
    public long indate;
    public int iterations;
    public String mp4FileName;
    public String mp4FileNameHD;
    public String postUrl = "";
    /**
     * Expected byte counts of the SD and HD videos, compared with File.length() in isFileComplete;
     * 0 means not yet known.
     */
    public int size;
    public int sizeHD;
    public long updateDate;
    public String videoFilePath;
    public String videoFilePathHD;
    public String videoUrl;
    public String videoUrlHD;
    /**
     * Says which of videoUrl or videoUrlHD a download is for; MediaRecord.setDownloadedFile
     * compares it to choose the path field to set. It is not written to the parcel.
     */
    public String videoUrlToDownload;
    public static final Parcelable.Creator<MediaInfo> CREATOR = new MediaInfoCreator();

    public MediaInfo() {
        // Both timestamps start at construction time in milliseconds; the Parcel constructor does
        // not call this one and restores them from the parcel instead.
        this.indate = System.currentTimeMillis();
        this.updateDate = System.currentTimeMillis();
    }

    /**
     * The post's content type and object id, as the record it was made for names them. Kept only
     * in memory: the record's row and parcel carry their own.
     */
    public transient String type;
    public transient String objectId;

    /**
     * A fresh info for a post, with nothing known yet about its media.
     */
    public MediaInfo(String postUrl, String type, String objectId) {
        this();
        this.postUrl = postUrl;
        this.type = type;
        this.objectId = objectId;
    }

    /**
     * A fresh info for a post that knows the post's video URLs (from media), the URLs whose sizes
     * and duration MediaInfoFetcher then reads.
     */
    public MediaInfo(String postUrl, String type, String objectId, MediaInfo media) {
        this(postUrl, type, objectId);
        this.videoUrl = media.videoUrl;
        this.videoUrlHD = media.videoUrlHD;
    }

    /**
     * The info's key: its post URL, the key MediaInfoFetcher keeps infos under.
     */
    public String getId() {
        return this.postUrl;
    }

    /**
     * Fills only blank names, so a name already set, for example one restored from a parcel, is
     * kept; the audio name comes from audioUrl the same way.
     */
    public void fillMissingFileNames() {
        if (StringUtils.isEmpty(this.mp4FileName)) {
            this.mp4FileName = KeyGenerator.fileNameFromUrl(this.videoUrl);
        }
        if (StringUtils.isEmpty(this.mp4FileNameHD)) {
            this.mp4FileNameHD = KeyGenerator.fileNameFromUrl(this.videoUrlHD);
        }
        if (StringUtils.isEmpty(this.audioFileName)) {
            this.audioFileName = KeyGenerator.fileNameFromUrl(this.audioUrl);
        }
    }

    /**
     * Maps a URL to the local path stored for it. The SD URL is checked first, so if both URLs are
     * equal the SD path wins; any other URL, or null, gives null.
     */
    public String findFilePathForUrl(String url) {
        if (url == null) {
            return null;
        }
        if (url.equals(this.videoUrl)) {
            return this.videoFilePath;
        }
        if (url.equals(this.videoUrlHD)) {
            return this.videoFilePathHD;
        }
        return null;
    }

    /**
     * HD wins whenever videoUrlHD is non-null, even if it is empty; otherwise the SD URL is
     * returned, which may itself be null.
     */
    public String getBestVideoUrl() {
        String url = this.videoUrlHD;
        if (url != null) {
            return url;
        }
        return this.videoUrl;
    }

    /**
     * True while the duration is unknown or a video URL is present without its size. E.g. videoUrl
     * set, size 5000, duration 30 and videoUrlHD null is complete; sizeHD matters only once
     * videoUrlHD is set.
     */
    public boolean isIncomplete() {
        return this.duration == 0 || (this.videoUrl != null && this.size == 0) || (this.videoUrlHD != null && this.sizeHD == 0);
    }

    /**
     * Without force, only zero or null fields are filled from mediaInfo. With force, all five
     * fields are copied, so a zero or null in the source replaces a known value. URLs and file
     * names are never touched.
     */
    public void mergeFrom(MediaInfo mediaInfo, boolean force) {
        if (this.size == 0 || force) {
            this.size = mediaInfo.size;
        }
        if (this.sizeHD == 0 || force) {
            this.sizeHD = mediaInfo.sizeHD;
        }
        if (this.duration == 0 || force) {
            this.duration = mediaInfo.duration;
        }
        if (this.videoFilePath == null || force) {
            this.videoFilePath = mediaInfo.videoFilePath;
        }
        if (this.videoFilePathHD == null || force) {
            this.videoFilePathHD = mediaInfo.videoFilePathHD;
        }
    }

    /**
     * E.g. size 1000: strict mode needs 1000 bytes, lenient mode 900. A path that matches neither
     * video path keeps expectedSize 0, so any existing file passes. A missing file fails on
     * exists.
     */
    public boolean isFileComplete(String filePath, boolean lenient) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        boolean exists = file.exists();
        long length = file.length();
        // Expected size of the matching video; 0 when the path belongs to neither
        float expectedSize = 0.0f;
        if (filePath.equals(this.videoFilePath)) {
            expectedSize = this.size;
        } else if (filePath.equals(this.videoFilePathHD)) {
            expectedSize = this.sizeHD;
        }
        // Lenient mode accepts a file with at least 90% of the expected size
        return exists && ((float) length) >= expectedSize * (lenient ? 0.9f : 1.0f);
    }

    public String toString() {
        return "pu = " + this.postUrl + ", vu = " + this.videoUrl + ", vuhd = " + this.videoUrlHD + ", mpfn = " + this.mp4FileName + ", mpfnhd = " + this.mp4FileNameHD + ", vfp = " + this.videoFilePath + ", vfphd = " + this.videoFilePathHD + ", sz = " + this.size + ", szhd = " + this.sizeHD + ", du = " + this.duration;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The writes here must match the reads in the Parcel constructor one for one, because a
        // Parcel carries no field names; a new field goes at the same spot in both.
        parcel.writeString(this.postUrl);
        parcel.writeString(this.videoUrl);
        parcel.writeString(this.videoUrlHD);
        parcel.writeString(this.mp4FileName);
        parcel.writeString(this.mp4FileNameHD);
        parcel.writeString(this.videoFilePath);
        parcel.writeString(this.videoFilePathHD);
        parcel.writeInt(this.size);
        parcel.writeInt(this.sizeHD);
        parcel.writeInt(this.duration);
        parcel.writeLong(this.indate);
        parcel.writeLong(this.updateDate);
        // 0 = unknown, 1 = true, 2 = false
        Boolean separate = this.audioSeparate;
        parcel.writeByte((byte) (separate == null ? 0 : separate.booleanValue() ? 1 : 2));
        parcel.writeString(this.audioUrl);
        parcel.writeString(this.audioFileName);
        parcel.writeString(this.audioFilePath);
        // A presence byte comes before the int so that null can be told apart from 0.
        if (this.audioFileSize == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.audioFileSize.intValue());
        }
        if (this.audioBandwidth == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.audioBandwidth.intValue());
        }
        parcel.writeString(this.audioMimeType);
        parcel.writeString(this.audioCodecs);
        parcel.writeInt(this.iterations);
    }

    /**
     * Reads in the order writeToParcel wrote. this() is not called, so indate and updateDate come
     * only from the parcel, and type and objectId stay null.
     */
    public MediaInfo(Parcel parcel) {
        this.postUrl = parcel.readString();
        this.videoUrl = parcel.readString();
        this.videoUrlHD = parcel.readString();
        this.mp4FileName = parcel.readString();
        this.mp4FileNameHD = parcel.readString();
        this.videoFilePath = parcel.readString();
        this.videoFilePathHD = parcel.readString();
        this.size = parcel.readInt();
        this.sizeHD = parcel.readInt();
        this.duration = parcel.readInt();
        this.indate = parcel.readLong();
        this.updateDate = parcel.readLong();
        byte readByte = parcel.readByte();
        // Byte 1 reads as true and 0 as null; 2, or any other value, reads as false.
        this.audioSeparate = readByte == 0 ? null : Boolean.valueOf(readByte == 1);
        this.audioUrl = parcel.readString();
        this.audioFileName = parcel.readString();
        this.audioFilePath = parcel.readString();
        if (parcel.readByte() == 0) {
            this.audioFileSize = null;
        } else {
            this.audioFileSize = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readByte() == 0) {
            this.audioBandwidth = null;
        } else {
            this.audioBandwidth = Integer.valueOf(parcel.readInt());
        }
        this.audioMimeType = parcel.readString();
        this.audioCodecs = parcel.readString();
        this.iterations = parcel.readInt();
    }
}
