/*
 * Robolectric shadow replacing FileChooserParams.parseResult for tests that list it in @Config
 * shadows.
 */
package kr.co.dallelia.dabanghouseowner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plays the part of the WebView provider, which Robolectric lacks, in parsing a chooser's result:
 * a successful pick gives its data Uri.
 */
@Implements(WebChromeClient.FileChooserParams.class)
public class ShadowFileChooserParams {
    @Implementation
    protected static Uri[] parseResult(int resultCode, Intent data) {
        // A cancel, null data or data without a Uri gives null, so a camera result with no data is
        // left to the app.
        return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null;
    }
}
