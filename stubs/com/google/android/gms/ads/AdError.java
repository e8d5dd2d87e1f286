// Stand-in for Google Mobile Ads' AdError (the v20-22 API): why an ad failed.
package com.google.android.gms.ads;

public class AdError {
  private final String message;

  public AdError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
