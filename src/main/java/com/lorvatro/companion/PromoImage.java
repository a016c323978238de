package com.lorvatro.companion;

import com.google.a.a.c_2;

public class PromoImage extends ViewType{

    @c_2(a = "title")
    protected String title;
    @c_2(a = "description")
    protected String description;
    @c_2(a = "src")
    protected String source;
    @c_2(a = "owner_image_ref")
    protected String logoImage;
    @c_2(a = "type")
    protected String type;
    @c_2(a = "link")
    protected String link;


    @c_2(a = "owner_display_name")
    protected String ownerDisplayName;
    @c_2(a = "owner_nickname")
    protected String ownerNickname;


    public String getDescription() {
        return description;
    }

    @Override
    public String getDiffId() {
        return null;
    }

    public String getLink() {
        return link;
    }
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
        return 6;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLink(String link) {
        this.link = link;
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
}
