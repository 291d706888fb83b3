/* Stand-in for Google UMP consent (not served): consent is never required here. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
  private static ConsentInformation consentInformation;

  public static synchronized ConsentInformation getConsentInformation(Context context) {
    if (consentInformation == null) {
      consentInformation = new ConsentInformation();
    }
    return consentInformation;
  }

  /** No form is required, so none is shown: dismissed at once, without error. */
  public static void loadAndShowConsentFormIfRequired(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }

  /** There are no privacy options to show. */
  public static void showPrivacyOptionsForm(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(new FormError(1, "No privacy options form is available."));
  }
}
