/*
 * Builds and classifies Instagram post media. fromFeed turns an Article's videos and images into
 * child nodes keyed "topId#index", copies the first child as the top-level media, and adds a
 * carousel only when there are several children. toMediaInfo and toMediaInfoAt map two other
 * source shapes into InstaMedia. getStatus checks only the top-level media, in a fixed order.
 */
package com.dallelio.bluetube.model.vo.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppRoot;
import unnamed.Article;
import unnamed.CaptionEdges;
import unnamed.ImageObject;
import unnamed.InstaMedia;
import unnamed.InstaOwner;
import unnamed.ItemBatch;
import unnamed.MediaNode;
import unnamed.NodeWrapper;
import unnamed.PostCarousel;
import unnamed.PostMedia;
import unnamed.VideoObject;

public final class InstagramPost {

  @SerializedName("graphql")
  public PostMedia graphql;

  public enum Status {
    VALID, NO_MEDIA, URL_EXPIRED, ZEROS_IN_NAME
  }

  public static InstagramPost fromFeed(final Article article) {
    // Returns null for a null article or for one with no videos and no images; both lists must be
    // non-null.
    if (article == null || (article.videos.size() + article.images.size()) == 0) {
      return null;
    }

    final String topId = article.identifier.value;
    final InstagramPost post = new InstagramPost();
    post.graphql = new PostMedia();

    final ArrayList<NodeWrapper> children = new ArrayList<>();
    // The index keeps counting across both loops, so videos come before images. Two videos and one
    // image under "abc" give the keys "abc#0", "abc#1" and "abc#2".
    int i = 0;

    for (VideoObject item : article.videos) {
      final String id = buildItemKey(i, topId);
      final InstaMedia entry = article.toMedia(id, item.videoUrl, item.thumbnailUrl);
      children.add(new NodeWrapper(entry));
      i += 1;
    }

    for (ImageObject item : article.images) {
      final String id = buildItemKey(i, topId);
      final InstaMedia entry = article.toMedia(id, null, item.url);
      children.add(new NodeWrapper(entry));
      i += 1;
    }

    if (children.size() > 0) {
      // The top-level media is a copy of the first child
      final InstaMedia first = children.get(0).node;
      // A separate object lets the top-level shortcode be set to topId without changing the first
      // child's shortcode.
      final InstaMedia copy = new InstaMedia();
      copy.videoUrl = first.videoUrl;
      copy.displayUrl = first.displayUrl;
      copy.shortcode = first.shortcode;
      copy.caption = first.caption;
      copy.owner = first.owner;
      post.graphql.media = copy;
      post.graphql.media.shortcode = topId;

      // With a single item, children stays unset, so the post reads as one media item rather than
      // a carousel.
      if (children.size() > 1) {
        post.graphql.media.children = new PostCarousel();
        post.graphql.media.children.nodes = children;
      }
    }

    return post;
  }

  public static InstaMedia toMediaInfo(final MediaNode media) {
    final InstaMedia mediaInfo = new InstaMedia();

    // Takes the best image text only when candidates exist, and the video URL from the first
    // listed version.
    mediaInfo.displayUrl = (media.imageCandidates != null && media.imageCandidates.hasCandidates()) ?
        media.imageCandidates.getBestText() : null;

    mediaInfo.videoUrl = (media.videoVersions != null && media.videoVersions.size() > 0) ?
        media.videoVersions.get(0).url : null;

    mediaInfo.shortcode = media.shortcode;

    return mediaInfo;
  }

  public static InstaMedia toMediaInfoAt(
      final ItemBatch batch,
      final String topId,
      int i,
      boolean isPhoto) {
    // Photos keep the top id as their shortcode; other items get an indexed key, so i=2 gives
    // "topId#2".
    final String shortCode = (!isPhoto)
        ? InstagramPost.buildItemKey(i, topId)
        : topId;

    final InstaMedia entry = new InstaMedia();

    // A null entry list or an index past its end yields null URLs instead of throwing.
    entry.displayUrl = (batch.entries != null && i < batch.entries.size())
        ? batch.entries.get(i).displayUrl
        : null;

    entry.videoUrl = (batch.entries != null && i < batch.entries.size())
        ? batch.entries.get(i).videoUrl
        : null;

    entry.shortcode = shortCode;

    entry.caption = CaptionEdges.of(batch.label);

    final InstaOwner parent = batch.parent;
    // Owner is set only when a parent exists.
    if (parent != null) {
      entry.owner = new InstaOwner();
      entry.owner.username = parent.username;
    }

    return entry;
  }

  /**
   * Checks run in order: no media, then the zeros marker in the video URL, then an expired video
   * or display URL, and otherwise VALID, so the first match decides.
   */
  public Status getStatus() {
    final PostMedia media = graphql;
    boolean hasMedia = (media != null && media.media != null
        && (media.media.videoUrl != null || media.media.displayUrl != null));
    if (!hasMedia) {
      return Status.NO_MEDIA;
    }

    boolean hasZeroInName = (media != null && media.media != null
        && (media.media.videoUrl != null
        && media.media.videoUrl.contains(AppRoot.instance.settings.zerosMarker.getValue())));
    if (hasZeroInName) {
      return Status.ZEROS_IN_NAME;
    }

    boolean hasExpiredLink = false;
    if (media != null && media.media != null) {
      String videoUrl = media.media.videoUrl;
      if (videoUrl != null && PostMedia.isExpired(videoUrl)) {
        hasExpiredLink = true;
      }

      String displayUrl = media.media.displayUrl;
      // The display URL is checked only when the video URL was not already found expired.
      if (!hasExpiredLink && displayUrl != null && PostMedia.isExpired(displayUrl)) {
        hasExpiredLink = true;
      }
    }

    if (hasExpiredLink) {
      return Status.URL_EXPIRED;
    }

    return Status.VALID;
  }

  /**
   * Locale.ENGLISH keeps the index in ASCII digits whatever the device locale.
   */
  public static String buildItemKey(int i, String topId) {
    return String.format(Locale.ENGLISH,
        "%s#%d", topId, i);
  }
}
