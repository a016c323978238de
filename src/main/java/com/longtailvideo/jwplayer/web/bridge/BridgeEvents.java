/*
 * Declares a callback-handling contract: a handle overload for each of many callback classes from
 * the alpha and delta callback packages, a canHandle query for a few of them, and two error hooks.
 * Because the overloads share a name, Java picks one at compile time from the argument's declared
 * type, so a caller must hold the callback as its concrete class for the matching method to be
 * chosen.
 */
package com.longtailvideo.jwplayer.web.bridge;

public interface BridgeEvents {
    /**
     * Alpha-package overloads come first; several of their simple names also exist in the delta
     * package, which is why every parameter type is written fully qualified instead of imported.
     */
    void handle(com.longtailvideo.jwplayer.model.callbacks.alpha.AlphaCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.alpha.EchoCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.alpha.FoxtrotCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.alpha.HotelCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.alpha.IndiaCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.alpha.LimaCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.alpha.NovemberCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.alpha.PapaCallback callback);

    /**
     * Delta-package overloads; AlphaCallback, EchoCallback, FoxtrotCallback, HotelCallback,
     * NovemberCallback and PapaCallback exist in both packages, so each one here is a separate
     * method from its alpha namesake.
     */
    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.AlphaCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.AlphaBravoCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.AlphaCharlieCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.AlphaDeltaCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.BravoCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.CharlieCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.DeltaCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.EchoCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.FoxtrotCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.GolfCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.HotelCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.JulietCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.KiloCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.MikeCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.NovemberCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.OscarCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.PapaCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.RomeoCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.SierraCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.TangoCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.UniformCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.WhiskeyCallback callback);

    void handle(com.longtailvideo.jwplayer.model.callbacks.delta.XrayCallback callback);

    /**
     * canHandle is declared only for alpha Echo, Foxtrot and Lima and delta Hotel, Kilo and
     * Whiskey callbacks; the other types have no matching query in this interface.
     */
    boolean canHandle(com.longtailvideo.jwplayer.model.callbacks.alpha.EchoCallback callback);

    boolean canHandle(com.longtailvideo.jwplayer.model.callbacks.alpha.FoxtrotCallback callback);

    boolean canHandle(com.longtailvideo.jwplayer.model.callbacks.alpha.LimaCallback callback);

    boolean canHandle(com.longtailvideo.jwplayer.model.callbacks.delta.HotelCallback callback);

    boolean canHandle(com.longtailvideo.jwplayer.model.callbacks.delta.KiloCallback callback);

    boolean canHandle(com.longtailvideo.jwplayer.model.callbacks.delta.WhiskeyCallback callback);

    /**
     * Returns an int whose meaning is left to implementations; nothing here constrains its range.
     */
    int handleException(Exception exception);

    /**
     * Takes a message alongside the exception, unlike handleException, and returns nothing.
     */
    void logError(String message, Exception exception);
}
