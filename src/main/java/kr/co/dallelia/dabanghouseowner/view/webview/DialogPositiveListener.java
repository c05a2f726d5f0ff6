/*
 * Runs the action stored in a dialog's positive-button data when that button is pressed.
 * showDialog in WebViewActivity creates one of these per positive button.
 */
package kr.co.dallelia.dabanghouseowner.view.webview;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.dialog.DlgBtnData;

final class DialogPositiveListener implements DialogInterface.OnClickListener {
    final DlgBtnData btnData;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The action is optional. A null action makes the click do nothing beyond the dialog's own
        // dismissal.
        Function0<Unit> btnAction = this.btnData.getBtnAction();
        if (btnAction != null) {
            btnAction.invoke();
        }
    }

    DialogPositiveListener(DlgBtnData dlgBtnData) {
        this.btnData = dlgBtnData;
    }
}
