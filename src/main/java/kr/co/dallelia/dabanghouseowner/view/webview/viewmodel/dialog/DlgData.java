/*
 * Holds what a dialog shows: a title, a message, optional positive and negative buttons, and
 * whether the user can dismiss it.
 */
package kr.co.dallelia.dabanghouseowner.view.webview.viewmodel.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DlgData {
    private final String title;
    private final String message;
    private final DlgBtnData positiveBtn;
    private final DlgBtnData negativeBtn;
    private final boolean cancelable;

    public DlgData(String title, String message, DlgBtnData positiveBtn, DlgBtnData negativeBtn, boolean cancelable) {
        this.title = title;
        this.message = message;
        this.positiveBtn = positiveBtn;
        this.negativeBtn = negativeBtn;
        this.cancelable = cancelable;
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final String getMessage() {
        return this.message;
    }

    public final DlgBtnData getNegativeBtn() {
        return this.negativeBtn;
    }

    public final DlgBtnData getPositiveBtn() {
        return this.positiveBtn;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Mask bits pick the defaults: 4 drops the positive button, 8 drops the negative button, and
     * 16 forces cancelable to true. For example, mask 24 keeps the positive button, removes the
     * negative one, and makes the dialog cancelable.
     */
    public DlgData(String title, String message, DlgBtnData positiveBtn, DlgBtnData negativeBtn, boolean cancelable, int mask, DefaultConstructorMarker marker) {
        this(title, message, (mask & 4) != 0 ? null : positiveBtn, (mask & 8) != 0 ? null : negativeBtn, (mask & 16) != 0 ? true : cancelable);
    }
}
