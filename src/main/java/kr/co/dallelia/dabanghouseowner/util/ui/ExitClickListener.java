/*
 * Stateless dialog listener shared as a singleton; a click on any button using it kills the app
 * process through AppUtils.killApp.
 */
package kr.co.dallelia.dabanghouseowner.util.ui;

import android.content.DialogInterface;

import kr.co.dallelia.dabanghouseowner.util.AppUtils;

final class ExitClickListener implements DialogInterface.OnClickListener {

    public static final ExitClickListener INSTANCE = new ExitClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.killApp();
    }
}
