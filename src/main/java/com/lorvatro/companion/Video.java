/*
 * Gson model of a video. JSON keys such as mediaid, title and recommendations map onto differently
 * named fields, and nested Image and Source lists hold pictures and media files. userPlaylist and
 * firstPosition are not part of the JSON mapping and are set through setters. The class and both
 * nested types are Serializable. As a ViewType, it reports view type 0 and uses the media id for
 * diffing.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Video extends ViewType implements Serializable {

    /**
     * The media id backs both getId and getDiffId, so videos with the same media id count as the
     * same row when diffing.
     */
    @SerializedName("mediaid")
    private String id;
    @SerializedName("title")
    private String name;
    @SerializedName("slug")
    private String slug;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("images")
    private List<Image> images;
    @SerializedName("sources")
    private List<Source> sources;
    /**
     * Stays 0 when the JSON has no expires key.
     */
    @SerializedName("expires")
    private long expires;
    /**
     * Read from the recommendations key but exposed as getRelated.
     */
    @SerializedName("recommendations")
    private String related;
    /**
     * Kept as the raw JSON string, not a boolean, so callers compare its text themselves.
     */
    @SerializedName("allow_ads")
    private String allowAds;
    @SerializedName("owner_nickname")
    private String ownerNickname;
    @SerializedName("owner_display_name")
    private String ownerDisplayName;
    @SerializedName("owner_image_ref")
    private String ownerImage;

    /**
     * Set by the app through setUserPlaylist; null until then.
     */
    private String userPlaylist;
    /**
     * False until setFirstPosition(true) is called.
     */
    private boolean firstPosition;

    public String getAllowAds() {
        return allowAds;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getDiffId() {
        return id;
    }

    /** Expiry of the signed source URLs, epoch seconds (0: none). */
    public long getExpires() {
        return expires;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getOwnerDisplayName() {
        return ownerDisplayName;
    }

    public String getOwnerImage() {
        return ownerImage;
    }

    public String getOwnerNickname() {
        return ownerNickname;
    }

    /** URL of the JW related-videos playlist. */
    public String getRelated() {
        return related;
    }

    public String getSlug() {
        return slug;
    }

    public List<Source> getSources() {
        return sources;
    }

    public String getUserPlaylist() {
        return userPlaylist;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public boolean isFirstPosition() {
        return firstPosition;
    }

    public void setFirstPosition(boolean firstPosition) {
        this.firstPosition = firstPosition;
    }

    public void setUserPlaylist(String userPlaylist) {
        this.userPlaylist = userPlaylist;
    }

    /**
     * It must be Serializable because Video holds a list of these; a non-serializable element
     * would make Java serialization of the Video throw NotSerializableException.
     */
    public static class Image implements Serializable {
        @SerializedName("src")
        private String src;
        /**
         * 0 when the JSON omits width.
         */
        @SerializedName("width")
        private int width;

        public String getSrc() {
            return src;
        }

        public int getWidth() {
            return width;
        }
    }

    /**
     * One media file of the video, Serializable for the same reason as Image.
     */
    public static class Source implements Serializable {
        @SerializedName("file")
        private String file;
        @SerializedName("type")
        private String type;
        @SerializedName("label")
        private String label;
        /**
         * Width and height are 0 when the JSON omits them.
         */
        @SerializedName("width")
        private int width;
        @SerializedName("height")
        private int height;

        public String getFile() {
            return file;
        }

        public int getHeight() {
            return height;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }
    }
}
