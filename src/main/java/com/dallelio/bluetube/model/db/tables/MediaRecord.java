/*
 * Models one social post, or one item of a carousel post: its ids, owner, caption, preview
 * picture, local files, and a MediaInfo for its video. The static factories build records from
 * Facebook metadata or Instagram post data, link carousel children to their parent, and derive
 * post URLs with updatePostUrl. Identity is the unique key of social type plus object id. equals
 * and hashCode use it, and so does setStatus, which also pushes a new status to matching records
 * in DownloadQueue.entries. hasVideo, isVideoDownloaded and hasPictureFile check the MediaInfo and
 * the file system to decide which local file getLocalFilePath returns. Records and their children
 * are passed as Parcels in one fixed field order.
 */
package com.dallelio.bluetube.model.db.tables;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selbevik.easydriod.enums.Mime;
import com.selbevik.easydroid.preview.interfaces.Previewable;
import com.dallelio.bluetube.controller.enums.MediaType;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.vo.facebook.FBRepresentation;
import com.dallelio.bluetube.model.vo.instagram.InstagramPost;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import unnamed.Analytics;
import unnamed.AppRoot;
import unnamed.CaptionEdges;
import unnamed.ConfigValueReader;
import unnamed.DownloadQueue;
import unnamed.InstaMedia;
import unnamed.InstaOwner;
import unnamed.KeyGenerator;
import unnamed.MetadataSink;
import unnamed.NodeWrapper;
import unnamed.PostCarousel;
import unnamed.PostUrlParts;
import unnamed.StringUtils;

public class MediaRecord implements Parcelable, Previewable {
    private static final long serialVersionUID = 1999223890321L;
    /**
     * Set from the size of the child list by createFromInstagramPost and parceled;
     * setSubMediaRecords does not recompute it.
     */
    public int childCount;
    public int category;
    public long creationDate;
    public String code;
    public long indate;
    /**
     * -1 marks a top-level record (see isTopLevel); carousel children get 0, 1, ... in node order.
     */
    public int index_;
    public boolean isFavorite;
    public MediaInfo mediaInfo;
    /**
     * Back link set by setSubMediaRecords. It is not parceled, so children read from a parcel have
     * no parent until the list is set again.
     */
    private MediaRecord parentMediaRecord;
    public String parentPostUrl;
    public String pictureFilePath;
    public String postUrl;
    /**
     * Values used in this class: 4 at start and on reset, 1 counted by isDownloading, and 3 by
     * isCompleted.
     */
    public int status;
    public String userObjectId;
    public String userPostUrl;
    /**
     * Carousel children; starts empty, and setSubMediaRecords replaces it by reference.
     */
    private List<MediaRecord> subMediaRecords = new ArrayList();
    /**
     * Facebook representations of the post; createFromFacebook replaces this with the metadata's
     * list and takes the audio track from it.
     */
    private List<FBRepresentation> fbVariations = new ArrayList();
    public String objectId;
    public SocialType type = SocialType.NONE;
    public String picture;
    public String thumbFilePath;
    public String owner;
    public String ownerId;
    public String text;
    public String screenName;
    public long updateDate;
    public static final Parcelable.Creator<MediaRecord> CREATOR = new MediaRecordCreator();

    /**
     * Defaults: empty post URLs, status 4, category 1, top-level index -1, and a fresh MediaInfo,
     * so methods that read mediaInfo work on a new record.
     */
    public MediaRecord() {
        this.postUrl = "";
        this.userPostUrl = "";
        this.status = 4;
        this.category = 1;
        this.indate = System.currentTimeMillis();
        this.updateDate = System.currentTimeMillis();
        this.mediaInfo = new MediaInfo();
        this.index_ = -1;
    }

    /**
     * Reads fields in writeToParcel's order. type is rebuilt from its string by SocialType.ofType,
     * and children are read recursively through CREATOR. setSubMediaRecords is not called here, so
     * parent links stay unset.
     */
    public MediaRecord(Parcel parcel) {
        this.postUrl = parcel.readString();
        this.userPostUrl = parcel.readString();
        this.parentPostUrl = parcel.readString();
        this.objectId = parcel.readString();
        this.userObjectId = parcel.readString();
        this.type = SocialType.ofType(parcel.readString());
        this.picture = parcel.readString();
        this.pictureFilePath = parcel.readString();
        this.thumbFilePath = parcel.readString();
        this.owner = parcel.readString();
        this.ownerId = parcel.readString();
        this.text = parcel.readString();
        this.code = parcel.readString();
        this.screenName = parcel.readString();
        this.isFavorite = parcel.readByte() != 0;
        this.status = parcel.readInt();
        this.index_ = parcel.readInt();
        this.category = parcel.readInt();
        this.childCount = parcel.readInt();
        this.creationDate = parcel.readLong();
        this.indate = parcel.readLong();
        this.updateDate = parcel.readLong();
        this.mediaInfo = (MediaInfo) parcel.readParcelable(MediaInfo.class.getClassLoader());
        this.subMediaRecords = parcel.createTypedArrayList(CREATOR);
        this.fbVariations = parcel.createTypedArrayList(FBRepresentation.CREATOR);
    }

    /**
     * postUrl is left as the constructor's empty string. creationDate copies indate, the
     * construction time. userObjectId is keyed on the URL the user gave.
     */
    public static MediaRecord createFromFacebook(String userPostUrl, MetadataSink metadataSink) {
        MediaRecord mediaRecord = new MediaRecord();
        mediaRecord.objectId = metadataSink.objectId;
        mediaRecord.type = SocialType.FACEBOOK;
        mediaRecord.picture = metadataSink.picture;
        mediaRecord.owner = metadataSink.owner;
        mediaRecord.ownerId = metadataSink.ownerId;
        mediaRecord.text = metadataSink.text;
        mediaRecord.creationDate = mediaRecord.indate;
        mediaRecord.userPostUrl = userPostUrl;
        mediaRecord.userObjectId = KeyGenerator.keyFromUrl(userPostUrl);
        MediaInfo mediaInfo = mediaRecord.mediaInfo;
        mediaInfo.videoUrl = metadataSink.videoUrl;
        mediaInfo.videoUrlHD = metadataSink.videoUrlHD;
        mediaRecord.fbVariations = metadataSink.representations;
        // The separate audio track, if the post provides one
        FBRepresentation audioRepresentation = (FBRepresentation) mediaRecord.fbVariations.stream()
                .filter(representation -> representation.mimeType != null && representation.mimeType.startsWith("audio"))
                .findFirst().orElse(null);
        // Only the first representation whose mime type starts with "audio" is used; audioSeparate
        // and the audio file fields stay unset.
        if (audioRepresentation != null) {
            MediaInfo audioMediaInfo = mediaRecord.mediaInfo;
            audioMediaInfo.audioBandwidth = audioRepresentation.bandwidth;
            audioMediaInfo.audioCodecs = audioRepresentation.codecs;
            audioMediaInfo.audioMimeType = audioRepresentation.mimeType;
            audioMediaInfo.audioUrl = audioRepresentation.baseUrl;
        }
        return mediaRecord;
    }

    /**
     * Builds the parent from the post's own media, then one child per non-null carousel node. The
     * parent's post URL is set first so that each child can record it as parentPostUrl.
     */
    public static MediaRecord createFromInstagramPost(String userPostUrl, InstagramPost instagramPost) {
        MediaRecord parentRecord = createFromInstagramMedia(userPostUrl, instagramPost.graphql.media);
        parentRecord.updatePostUrl();
        ArrayList arrayList = new ArrayList();
        PostCarousel postCarousel = instagramPost.graphql.media.children;
        if (postCarousel != null && postCarousel.nodes != null && postCarousel.nodes.size() > 0) {
            // i counts only nodes with media, so nodes [A, null, B] give A index 0 and B index 1.
            int i = 0;
            for (NodeWrapper nodeWrapper : postCarousel.nodes) {
                InstaMedia instaMedia = nodeWrapper.node;
                if (instaMedia != null) {
                    MediaRecord childRecord = createFromInstagramMedia(userPostUrl, instaMedia);
                    childRecord.parentPostUrl = parentRecord.postUrl;
                    int nextIndex = i + 1;
                    childRecord.index_ = i;
                    // Owner, owner id and caption are copied from the parent before updatePostUrl,
                    // some of whose branches read owner.
                    childRecord.owner = parentRecord.owner;
                    childRecord.ownerId = parentRecord.ownerId;
                    childRecord.text = parentRecord.text;
                    childRecord.updatePostUrl();
                    String childPostUrl = childRecord.postUrl;
                    // A child's user URL is its own post URL, so its userObjectId is keyed on that
                    // URL rather than on the one the user gave.
                    childRecord.userPostUrl = childPostUrl;
                    childRecord.userObjectId = KeyGenerator.keyFromUrl(childPostUrl);
                    arrayList.add(childRecord);
                    // The first carousel item supplies the parent's preview and video
                    if (childRecord.index_ == 0) {
                        MediaInfo mediaInfo = parentRecord.mediaInfo;
                        if (mediaInfo != null && childRecord.mediaInfo != null) {
                            parentRecord.picture = childRecord.picture;
                            MediaInfo childMediaInfo = childRecord.mediaInfo;
                            mediaInfo.videoUrl = childMediaInfo.videoUrl;
                            mediaInfo.videoUrlHD = childMediaInfo.videoUrlHD;
                        }
                        // The parent's file names are derived from the video URLs just copied from
                        // the first child.
                        mediaInfo.fillMissingFileNames();
                    }
                    i = nextIndex;
                }
            }
        }
        // Links every child back to the parent; childCount counts the children actually built, not
        // the carousel nodes.
        parentRecord.setSubMediaRecords(arrayList);
        parentRecord.childCount = parentRecord.subMediaRecords.size();
        return parentRecord;
    }

    /**
     * Builds one record from a single Instagram media item; createFromInstagramPost uses it for
     * the post and for each carousel item and then sets postUrl. Only the SD video URL is taken.
     */
    public static MediaRecord createFromInstagramMedia(String userPostUrl, InstaMedia instaMedia) {
        MediaRecord mediaRecord = new MediaRecord();
        mediaRecord.type = SocialType.INSTAGRAM;
        mediaRecord.objectId = instaMedia.shortcode;
        mediaRecord.picture = instaMedia.displayUrl;
        InstaOwner instaOwner = instaMedia.owner;
        if (instaOwner != null) {
            mediaRecord.owner = instaOwner.username;
            mediaRecord.ownerId = instaOwner.id;
        }
        // A missing or empty owner id falls back to the defaultOwnerId value.
        if (StringUtils.isEmpty(mediaRecord.ownerId)) {
            mediaRecord.ownerId = AppRoot.Errors.Status.defaultOwnerId.getValue();
        }
        CaptionEdges caption = instaMedia.caption;
        String captionText = "";
        // Only the first caption edge is read; a missing link anywhere in that chain leaves the
        // text empty.
        if (caption != null && caption.edges != null && !caption.edges.isEmpty() && instaMedia.caption.edges.get(0) != null && instaMedia.caption.edges.get(0).node != null) {
            captionText = instaMedia.caption.edges.get(0).node.text;
        }
        mediaRecord.text = captionText;
        mediaRecord.code = instaMedia.shortcode;
        // Seconds to milliseconds: 1,000 becomes 1,000,000; the long literal makes the product a
        // long.
        mediaRecord.creationDate = instaMedia.takenAtTimestamp * 1000L;
        mediaRecord.mediaInfo.videoUrl = instaMedia.videoUrl;
        mediaRecord.userPostUrl = userPostUrl;
        mediaRecord.userObjectId = KeyGenerator.keyFromUrl(userPostUrl);
        return mediaRecord;
    }

    /**
     * Counts only the children that have a local video or picture file, not all children; each
     * check touches the file system.
     */
    public int countSubMediaRecords() {
        return (int) this.subMediaRecords.stream().filter(MediaRecord::hasLocalMedia).count();
    }

    /**
     * Records are equal when their unique keys match, so two records for the same post in
     * different states compare equal. getUniqueKey may set objectId on either record.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof MediaRecord) && Objects.equals(getUniqueKey(), ((MediaRecord) obj).getUniqueKey());
    }

    @Override // com.selbevik.easydroid.preview.interfaces.Previewable
    public String getFileName() {
        return this.mediaInfo.findFilePathForUrl(this.mediaInfo.getBestVideoUrl());
    }

    /**
     * Prefers a complete HD file over SD, each accepted at 90% of its expected size; the picture
     * file is used only for records without video.
     */
    public String getLocalFilePath() {
        if (hasVideo() && isVideoDownloaded()) {
            if (this.mediaInfo.isFileComplete(this.mediaInfo.videoFilePathHD, true)) {
                return this.mediaInfo.videoFilePathHD;
            }
            if (this.mediaInfo.isFileComplete(this.mediaInfo.videoFilePath, true)) {
                return this.mediaInfo.videoFilePath;
            }
            return null;
        } else if (hasPicture() && hasPictureFile()) {
            return this.pictureFilePath;
        } else {
            return null;
        }
    }

    public MediaType getMediaType() {
        // Any video URL makes the record a video, even if it also has a picture.
        return hasVideo() ? MediaType.VIDEO : MediaType.PICTURE;
    }

    public String getMediaTypeName() {
        return hasVideo() ? "video" : "photo";
    }

    public MediaRecord getParentMediaRecord() {
        return this.parentMediaRecord;
    }

    @Override // com.selbevik.easydroid.preview.interfaces.Previewable
    public String getPreviewImagePath() {
        return this.pictureFilePath;
    }

    @Override // com.selbevik.easydroid.preview.interfaces.Previewable
    public String getPreviewImageUrl() {
        return this.picture;
    }

    @Override // com.selbevik.easydroid.preview.interfaces.Previewable
    public String getPreviewVideoUrl() {
        return this.mediaInfo.getBestVideoUrl();
    }

    @Override // com.selbevik.easydroid.preview.interfaces.Previewable
    public int getPreviewHash() {
        // Changes whenever the preview picture or the preferred video URL changes.
        return Objects.hash(getPreviewImageUrl(), getPreviewVideoUrl());
    }

    public List<String> getSubMediaUrls() {
        // Children's post URLs in list order, with nulls skipped.
        return this.subMediaRecords.stream().map(record -> record.postUrl).filter(url -> url != null).collect(Collectors.toList());
    }

    public List<MediaRecord> getSubMediaRecords() {
        return this.subMediaRecords;
    }

    public ArrayList<MediaRecord> getSelfAndSubMediaRecords() {
        // Copies the child list and drops children that show the same media as this record, such
        // as the first carousel item whose picture and video the parent copied. This record is
        // then put first. E.g. parent P with children C0 (same video URL) and C1 gives [P, C1].
        ArrayList<MediaRecord> arrayList = new ArrayList<>(this.subMediaRecords);
        arrayList.removeIf(this::isSameMedia);
        arrayList.add(0, this);
        return arrayList;
    }

    // Key made of the social type and the object id; the object id falls back to a hash of the post URL
    public String getUniqueKey() {
        // A missing objectId is stored here, so the key stays fixed even if postUrl changes later.
        // E.g. objectId "123" gives the type string, "_", then "123".
        if (this.objectId == null) {
            this.objectId = String.valueOf(Math.abs(this.postUrl.hashCode()));
        }
        return TextUtils.join("_", Arrays.asList(this.type.getType(), this.objectId));
    }

    public boolean hasLocalMedia() {
        // Video records need a complete video file; picture-only records need a non-empty picture
        // file.
        return (hasVideo() && isVideoDownloaded()) || (hasPicture() && hasPictureFile());
    }

    public boolean hasPicture() {
        // A record with any video URL never counts as a picture, even when it has a preview
        // picture.
        return this.picture != null && !hasVideo();
    }

    public boolean hasPictureFile() {
        if (this.pictureFilePath == null) {
            return false;
        }
        File file = new File(this.pictureFilePath);
        // An empty file counts as missing.
        return file.exists() && file.length() > 0;
    }

    public boolean hasSubMediaRecords() {
        return this.subMediaRecords.size() > 0;
    }

    public boolean hasVideo() {
        MediaInfo mediaInfo = this.mediaInfo;
        // Either URL being non-null is enough.
        return (mediaInfo.videoUrl == null && mediaInfo.videoUrlHD == null) ? false : true;
    }

    public int hashCode() {
        return getUniqueKey().hashCode();
    }

    public boolean isDownloading() {
        // True when this record or any direct child has status 1.
        return this.status == 1 || this.subMediaRecords.stream().anyMatch(record -> record.status == 1);
    }

    public boolean isLastSubMediaRecord(MediaRecord mediaRecord) {
        // Top-level records (index -1) are never the last child. Otherwise the argument is
        // compared with the last child by unique key, so it need not be the same object.
        if (mediaRecord.index_ >= 0) {
            if (!hasSubMediaRecords()) {
                return false;
            }
            List<MediaRecord> list = this.subMediaRecords;
            return list.get(list.size() - 1).equals(mediaRecord);
        }
        return false;
    }

    public boolean isSameMedia(MediaRecord mediaRecord) {
        // Pictures match on picture URL, and videos match when either the SD or the HD URL is
        // equal and non-null; a picture never matches a video.
        if (hasPicture() && mediaRecord.hasPicture()) {
            String picture = this.picture;
            if (picture != null && picture.equals(mediaRecord.picture)) {
                return true;
            }
        } else if (hasVideo() && mediaRecord.hasVideo()) {
            String videoUrl = this.mediaInfo.videoUrl;
            if (videoUrl != null && videoUrl.equals(mediaRecord.mediaInfo.videoUrl)) {
                return true;
            }
            String videoUrlHD = this.mediaInfo.videoUrlHD;
            return videoUrlHD != null && videoUrlHD.equals(mediaRecord.mediaInfo.videoUrlHD);
        }
        return false;
    }

    /**
     * Status 3: the downloader is done with the record.
     */
    public boolean isCompleted() {
        return this.status == 3;
    }

    public boolean isTopLevel() {
        return this.index_ == -1;
    }

    public boolean isVideoDownloaded() {
        MediaInfo mediaInfo = this.mediaInfo;
        // Uses the lenient check, so a file at 90% of its expected size counts; either quality is
        // enough.
        return mediaInfo.isFileComplete(mediaInfo.videoFilePath, true) || this.mediaInfo.isFileComplete(this.mediaInfo.videoFilePathHD, true);
    }

    public void resetStatus() {
        // Goes through setStatus for each record, so matching queued copies are reset as well.
        setStatus(4);
        for (MediaRecord mediaRecord : this.subMediaRecords) {
            mediaRecord.setStatus(4);
        }
    }

    public void setDownloadedFile(String filePath) {
        // Routes a finished download to a path field. An MP4 path goes to the SD or HD video path,
        // whichever URL videoUrlToDownload equals; otherwise a JPEG path becomes the picture file.
        // Anything else, including an MP4 when videoUrlToDownload is null, is only logged.
        if (filePath == null) {
            Analytics.instance.logError(AppRoot.Errors.Messages.nullFilePath.getValue());
        } else if (this.mediaInfo.videoUrlToDownload != null && filePath.endsWith(Mime.MP4.ext)) {
            if (this.mediaInfo.videoUrlToDownload.equals(this.mediaInfo.videoUrl)) {
                this.mediaInfo.videoFilePath = filePath;
            } else if (this.mediaInfo.videoUrlToDownload.equals(this.mediaInfo.videoUrlHD)) {
                this.mediaInfo.videoFilePathHD = filePath;
            } else {
                Analytics.instance.logError(AppRoot.Errors.Messages.unknownFileType.getValue());
            }
        } else {
            if (filePath.endsWith(Mime.JPEG.ext)) {
                this.pictureFilePath = filePath;
            } else {
                Analytics.instance.logError(AppRoot.Errors.Messages.unknownFileType.getValue());
            }
        }
    }

    public void setParentMediaRecord(MediaRecord parentMediaRecord) {
        this.parentMediaRecord = parentMediaRecord;
    }

    public void setPostUrl(String postUrl) {
        // Keeps MediaInfo's postUrl, which is its getId key, equal to the record's.
        this.postUrl = postUrl;
        this.mediaInfo.postUrl = postUrl;
    }

    // Also updates the status of queued records (and their children) with the same key
    public void setStatus(int status) {
        this.status = status;
        String uniqueKey = getUniqueKey();
        // Matches by unique key, not by identity, against each queued record and its direct
        // children only; grandchildren are not visited.
        for (DownloadQueue.Entry entry : DownloadQueue.entries.values()) {
            MediaRecord mediaRecord = entry.record;
            if (mediaRecord.getUniqueKey().equals(uniqueKey)) {
                mediaRecord.status = status;
            }
            for (MediaRecord subRecord : mediaRecord.subMediaRecords) {
                if (subRecord.getUniqueKey().equals(uniqueKey)) {
                    subRecord.status = status;
                }
            }
        }
    }

    public void setSubMediaRecords(List<MediaRecord> subMediaRecords) {
        // Stores the given list itself, not a copy, and points each child back at this record;
        // childCount is not updated.
        this.subMediaRecords = subMediaRecords;
        for (MediaRecord mediaRecord : subMediaRecords) {
            mediaRecord.setParentMediaRecord(this);
        }
    }

    public String toString() {
        return getUniqueKey();
    }

    // Builds the post URL from the fields available for the record's social type
    public void updatePostUrl() {
        // Branches on the SocialType ordinal. 1 uses the owner id or object id and falls back to
        // parts parsed from userPostUrl; 2 needs code; 3 needs owner and objectId. Other ordinals
        // leave postUrl unchanged. Locale.ENGLISH keeps the formatting independent of the device
        // locale.
        int ordinal = this.type.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3 && this.owner != null && this.objectId != null) {
                    setPostUrl(String.format(Locale.ENGLISH, AppRoot.Errors.Status.ownerNamePostUrlFormat.getValue(), this.owner, this.objectId));
                    return;
                }
                return;
            }
            if (this.code != null) {
                setPostUrl(String.format(Locale.ENGLISH, AppRoot.Errors.Status.codePostUrlFormat.getValue(), this.code));
            }
        } else if (!AppRoot.Errors.Status.placeholderOwnerId.getValue().equals(this.ownerId) && StringUtils.isNotEmpty(this.objectId)) {
            setPostUrl(String.format(Locale.ENGLISH, AppRoot.Errors.Status.ownerIdPostUrlFormat.getValue(), this.ownerId, this.objectId));
        } else {
            // The object-id format is used only when userPostUrl lacks the marker; otherwise the
            // URL's parts are scanned.
            Set<String> urlParts = KeyGenerator.extractParts(this.userPostUrl);
            boolean contains = this.userPostUrl.contains(AppRoot.Errors.Status.postUrlMarker.getValue());
            if (StringUtils.isNotEmpty(this.objectId) && !contains) {
                setPostUrl(String.format(Locale.ENGLISH, AppRoot.Errors.Status.objectPostUrlFormat.getValue(), this.objectId));
                return;
            }
            String parsedOwnerId = null;
            String parsedObjectId = null;
            // Takes the first owner id and the first object id found, possibly from different
            // parts, in the set's iteration order, and stops once both are known.
            for (String part : urlParts) {
                PostUrlParts postUrlParts = new PostUrlParts(part);
                if (parsedOwnerId == null) {
                    parsedOwnerId = postUrlParts.ownerId;
                }
                if (parsedObjectId == null) {
                    parsedObjectId = postUrlParts.objectId;
                }
                if (parsedOwnerId != null && parsedObjectId != null) {
                    break;
                }
            }
            if (parsedOwnerId != null && parsedObjectId != null) {
                setPostUrl(String.format(Locale.ENGLISH, AppRoot.Errors.Status.ownerIdPostUrlFormat.getValue(), parsedOwnerId, parsedObjectId));
            } else {
                // Without both ids, the URL the user gave becomes the post URL.
                setPostUrl(this.userPostUrl);
            }
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The order must match the Parcel constructor read for read. mediaInfo is nested as a
        // Parcelable, children recurse through writeTypedList, and parentMediaRecord is not
        // written.
        parcel.writeString(this.postUrl);
        parcel.writeString(this.userPostUrl);
        parcel.writeString(this.parentPostUrl);
        parcel.writeString(this.objectId);
        parcel.writeString(this.userObjectId);
        // type is stored as its string and restored through SocialType.ofType.
        parcel.writeString(this.type.getType());
        parcel.writeString(this.picture);
        parcel.writeString(this.pictureFilePath);
        parcel.writeString(this.thumbFilePath);
        parcel.writeString(this.owner);
        parcel.writeString(this.ownerId);
        parcel.writeString(this.text);
        parcel.writeString(this.code);
        parcel.writeString(this.screenName);
        parcel.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.status);
        parcel.writeInt(this.index_);
        parcel.writeInt(this.category);
        parcel.writeInt(this.childCount);
        parcel.writeLong(this.creationDate);
        parcel.writeLong(this.indate);
        parcel.writeLong(this.updateDate);
        parcel.writeParcelable(this.mediaInfo, flags);
        parcel.writeTypedList(this.subMediaRecords);
        parcel.writeTypedList(this.fbVariations);
    }
}
