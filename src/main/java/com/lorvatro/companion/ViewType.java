package com.lorvatro.companion;

/**
 * An item of a feed list. JSON lists of ViewType are decoded by their "type" field
 * (network.util.ViewTypeDeserializer).
 */
public abstract class ViewType {

    /**
     * Both are abstract, so every feed item class must give its own id and view type.
     */
    public abstract String getDiffId();

    public abstract int getViewType();
}
