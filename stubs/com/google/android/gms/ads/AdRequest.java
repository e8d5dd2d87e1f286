// Stand-in for Google Mobile Ads' AdRequest (the v20-22 API). A request carries nothing: no ad
// service is asked.
package com.google.android.gms.ads;

public class AdRequest {
  protected AdRequest(Builder builder) {}

  public static class Builder {
    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}
