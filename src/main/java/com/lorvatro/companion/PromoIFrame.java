/*
 * A promo row with view type 7 that Gson fills from JSON: title, description, source, type, an int
 * height and the owner's image, display name and nickname. Some fields are declared between or
 * after the methods. Java and Gson ignore declaration order, so all of them bind the same way.
 */
package com.lorvatro.companion;

import com.google.gson.annotations.SerializedName;

public class PromoIFrame extends ViewType {
    @SerializedName("title")
    protected String title;
    @SerializedName("description")
    protected String description;
    @SerializedName("src")
    protected String source;
    /**
     * The logo comes from the "owner_image_ref" key.
     */
    @SerializedName("owner_image_ref")
    protected String logoImage;

    public String getDescription() {
        return description;
    }

    @Override
    public String getDiffId() {
        // Always null, so promo rows offer no id to tell them apart from each other.
        return null;
    }

    public int getHeight() {
        return height;
    }

    @SerializedName("type")
    protected String type;

    /**
     * A primitive int, so a missing "height" key reads as 0 rather than null.
     */
    @SerializedName("height")
    protected int height;

    public String getLogoImage() {
        return logoImage;
    }

    public String getOwnerDisplayName() {
        return ownerDisplayName;
    }

    public String getOwnerNickname() {
        return ownerNickname;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setOwnerDisplayName(String ownerDisplayName) {
        this.ownerDisplayName = ownerDisplayName;
    }

    public void setOwnerNickname(String ownerNickname) {
        this.ownerNickname = ownerNickname;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after the accessors that use them. Field placement does not change Gson binding.
     */
    @SerializedName("owner_display_name")
    protected String ownerDisplayName;
    @SerializedName("owner_nickname")
    protected String ownerNickname;


}
