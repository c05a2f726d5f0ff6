/*
 * Only stores the disabled flag, and nothing reports crashes whether it is set or not.
 */
package com.crashlytics.android.core;

/**
 * Stand-in for the crash-reporting core, which no registry here serves: it only holds whether
 * reporting is disabled.
 */
public final class CrashlyticsCore {
    private final boolean disabled;

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static final class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
