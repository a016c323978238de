/*
 * A Gson deserializer for the abstract ViewType. It reads the card's "type" field, picks a
 * concrete card class from it, and lets Gson's context decode the same JSON object as that class.
 */
package com.lorvatro.companion.network.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvatro.companion.Article;
import com.lorvatro.companion.PromoIFrame;
import com.lorvatro.companion.PromoImage;
import com.lorvatro.companion.Tweet;
import com.lorvatro.companion.Video;
import com.lorvatro.companion.ViewType;

import java.lang.reflect.Type;

/**
 * Decodes a feed card by its "type" field. Items without a type are JW Player playlist items,
 * i.e. videos; unknown types decode to null (callers drop nulls).
 */
public class ViewTypeDeserializer implements JsonDeserializer<ViewType> {

  @Override
  public ViewType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    // Arrays, primitives and JSON null have no "type" field to read, so they decode to null.
    if (!json.isJsonObject()) {
      return null;
    }
    JsonElement type = ((JsonObject) json).get("type");
    // A missing "type" and a JSON null "type" are both treated as "video".
    Class<? extends ViewType> cardClass = cardClass(type == null || type.isJsonNull() ? "video" : type.getAsString());
    // When no class matches, the result is null and the object is not decoded any further.
    return cardClass == null ? null : context.deserialize(json, cardClass);
  }

  private static Class<? extends ViewType> cardClass(String type) {
    // Matching is exact and case-sensitive: "promo-image" gives PromoImage, but "Promo-Image"
    // gives null.
    switch (type) {
      case "video":
        return Video.class;
      case "article":
        return Article.class;
      case "promo-image":
        return PromoImage.class;
      case "promo-iframe":
        return PromoIFrame.class;
      case "tweet":
        return Tweet.class;
      default:
        return null;
    }
  }
}
