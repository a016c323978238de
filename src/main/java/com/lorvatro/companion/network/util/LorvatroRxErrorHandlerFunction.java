package com.lorvatro.companion.network.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvatro.companion.LorvatroAPIException;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns an error answer of the Lorvatro API ({"success": false, "message": "..."}) into a
 * {@link LorvatroAPIException} carrying the server's message; other errors pass unchanged.
 */
public class LorvatroRxErrorHandlerFunction<T> implements Func1<Throwable, Observable<T>> {

  @Override
  public Observable<T> call(Throwable throwable) {
    if (throwable instanceof HttpException) {
      Response<?> response = ((HttpException) throwable).response();
      String message = throwable.getMessage();
      try {
        JsonElement body = JsonParser.parseString(response.errorBody().string());
        if (body.isJsonObject() && ((JsonObject) body).has("message")) {
          message = ((JsonObject) body).get("message").getAsString();
        }
      } catch (Exception ignored) {
        // not a Lorvatro error body: keep the HTTP status message
      }
      return Observable.error(new LorvatroAPIException(message));
    }
    return Observable.error(throwable);
  }
}
