// Stand-in for the Google IMA SDK v3 (com.google.ads.interactivemedia.v3:interactivemedia, served only by Google's
// Maven repository): an ad error with its code.
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
  private final AdErrorCode errorCode;

  AdError(AdErrorCode errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  public AdErrorCode getErrorCode() {
    return errorCode;
  }

  public int getErrorCodeNumber() {
    return errorCode.number;
  }

  /**
   * Only some of the SDK's error codes exist here.
   */
  public enum AdErrorCode {
    INTERNAL_ERROR(-1), FAILED_TO_REQUEST_ADS(1005), UNKNOWN_AD_RESPONSE(1010), ADS_REQUEST_NETWORK_ERROR(1012),
    INVALID_ARGUMENTS(1101), PLAYLIST_NO_CONTENT_TRACKING(1205), UNKNOWN_ERROR(1900);

    final int number;

    AdErrorCode(int number) {
      this.number = number;
    }
  }
}
