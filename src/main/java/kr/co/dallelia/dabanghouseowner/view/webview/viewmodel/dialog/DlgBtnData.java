/*
 * Describes one dialog button: its label and an optional action to run when it is pressed.
 * Equality and hashing cover both fields. The action is compared with its own equals, so two
 * lambdas with the same body usually count as different.
 */
package kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DlgBtnData {
    private final String btnMessage;
    private final Function0<Unit> btnAction;

    public DlgBtnData(String btnMessage, Function0<Unit> btnAction) {
        this.btnMessage = btnMessage;
        this.btnAction = btnAction;
    }

    public final Function0<Unit> getBtnAction() {
        return this.btnAction;
    }

    public final String getBtnMessage() {
        return this.btnMessage;
    }

    /**
     * When bit 2 of mask is set, the given action is replaced by null. For example, mask 2 gives a
     * button that has only a label.
     */
    public DlgBtnData(String btnMessage, Function0 btnAction, int mask, DefaultConstructorMarker marker) {
        this(btnMessage, (mask & 2) != 0 ? null : btnAction);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DlgBtnData) {
                DlgBtnData dlgBtnData = (DlgBtnData) obj;
                if (Intrinsics.areEqual(this.btnMessage, dlgBtnData.btnMessage) && Intrinsics.areEqual(this.btnAction, dlgBtnData.btnAction)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The message hash is multiplied by 31 and the action hash is added, with null fields counting
     * as 0. A button with both fields null hashes to 0.
     */
    public int hashCode() {
        String message = this.btnMessage;
        int actionHash = 0;
        int hashCode = (message != null ? message.hashCode() : 0) * 31;
        Function0<Unit> action = this.btnAction;
        if (action != null) {
            actionHash = action.hashCode();
        }
        return hashCode + actionHash;
    }

    public String toString() {
        return "DlgBtnData(btnMessage=" + this.btnMessage + ", btnAction=" + this.btnAction + ")";
    }
}
