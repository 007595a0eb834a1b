/*
 * Adds settings rows to an ItemListScope and picks the section by kind: 0 builds the chain and
 * general preferences, and any other value builds the security section. Each section opens with a
 * titled row whose subtitle comes from an enum ordinal and whose SelectionAction reports to
 * callbacks. Toggle rows follow, each showing a boolean from settings and wired to onChange
 * through a ToggleAction with its own code. An unknown ordinal ends the call with null before any
 * row is added.
 */
package unnamed;

import android.os.Build;

public final class SettingsBuilder implements ObjectFunction {
    /**
     * 0 selects the chain and general section; every other value selects the security section.
     */
    public final byte kind;
    public final ReaderResult settings;
    public final SelectionState callbacks;
    public final SettingsUpdater onChange;

    public SettingsBuilder(byte kind, ReaderResult settings, SelectionState callbacks, SettingsUpdater onChange) {
        this.kind = kind;
        this.settings = settings;
        this.callbacks = callbacks;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        ReaderResult settings = this.settings;
        SelectionState callbacks = this.callbacks;
        SettingsUpdater onChange = this.onChange;
        UnitResult unit = UnitResult.INSTANCE;
        switch (kind) {
            case 0:
                ItemListScope lazyListScope = (ItemListScope) obj;
                // getClass throws NullPointerException on a null scope before any row is added.
                lazyListScope.getClass();
                // Ordinals 0, 1 and 2 pick the three chain subtitle strings in that order; any
                // other ordinal goes to Failures.unmatchedBranch and returns null.
                int network = settings.chain.ordinal();
                int networkSubtitle;
                if (network != 0) {
                    if (network != 1) {
                        if (network != 2) {
                            Failures.unmatchedBranch();
                            return null;
                        } else {
                            networkSubtitle = R.string.settings_chain_algorand;
                        }
                    } else {
                        networkSubtitle = R.string.settings_chain_tron;
                    }
                } else {
                    networkSubtitle = R.string.settings_chain_ethereum;
                }
                // Selection code 10 identifies the chain row to callbacks.
                ComposeUtil.addTitledItem(lazyListScope, R.string.settings_network, networkSubtitle, R.drawable.settings_spec, AccentColor.BLUE, new SelectionAction(callbacks, (byte) 10));
                boolean editableTokenSelector = settings.editableTokenSelector;
                Integer num = R.string.settings_editableTokenSelectorDesc;
                // Toggle rows in this section use codes 8 through 12 in order, so each code
                // identifies one setting to onChange; every row passes the same final argument,
                // 64.
                ComposeUtil.addContentItem(lazyListScope, R.string.settings_editableTokenSelector, R.drawable.ic_select_token, AccentColor.TEAL, editableTokenSelector, new ToggleAction(onChange, (byte) 8), num, 64);
                boolean automaticRenewal = settings.automaticRenewal;
                Integer num2 = R.string.settings_automaticRenewalDesc;
                ComposeUtil.addContentItem(lazyListScope, R.string.settings_automaticRenewal, R.drawable.settings_autorenew, AccentColor.PURPLE, automaticRenewal, new ToggleAction(onChange, (byte) 9), num2, 64);
                boolean balanceCheck = settings.balanceCheck;
                Integer num3 = R.string.settings_balanceCheckDesc;
                ComposeUtil.addContentItem(lazyListScope, R.string.settings_balanceCheck, R.drawable.settings_balancecheck, AccentColor.GREEN, balanceCheck, new ToggleAction(onChange, (byte) 10), num3, 64);
                ComposeUtil.addContentItem(lazyListScope, R.string.settings_useDarkTheme, R.drawable.dark_mode, AccentColor.BLUE, settings.useDarkTheme, new ToggleAction(onChange, (byte) 11), R.string.settings_useDarkThemeDesc, 64);
                boolean suppressWarnings = settings.suppressTokenChangeWarnings;
                Integer num4 = R.string.settings_suppressTokenChangeWarningsDesc;
                ComposeUtil.addContentItem(lazyListScope, R.string.settings_suppressTokenChangeWarnings, R.drawable.settings_suppress_warning, AccentColor.AMBER, suppressWarnings, new ToggleAction(onChange, (byte) 12), num4, 64);
                return unit;
            default:
                ItemListScope lazyListScope2 = (ItemListScope) obj;
                UnitResult unit2 = UnitResult.INSTANCE;
                lazyListScope2.getClass();
                // The strings run in reverse order here: ordinal 0 gives the high string, 1 gives
                // mid and 2 gives low.
                int network2 = settings.securityLevel.ordinal();
                int security;
                if (network2 != 0) {
                    if (network2 != 1) {
                        if (network2 != 2) {
                            Failures.unmatchedBranch();
                            return null;
                        } else {
                            security = R.string.settings_security_low;
                        }
                    } else {
                        security = R.string.settings_security_mid;
                    }
                } else {
                    security = R.string.settings_security_high;
                }
                // Code 9 identifies the security level row.
                ComposeUtil.addTitledItem(lazyListScope2, R.string.settings_security, security, R.drawable.ic_key, AccentColor.PURPLE, new SelectionAction(callbacks, (byte) 9));
                SharedValue sharedDefault = SharedValues.DEFAULT;
                // The biometric row is added only on API level 31 and up; on older devices the
                // section has one row fewer and goes straight to the fallback row.
                if (Build.VERSION.SDK_INT >= 31) {
                    boolean biometricAuth = settings.biometricAuth;
                    Integer num5 = R.string.settings_biometricAuthDesc;
                    ComposeUtil.addContentItem(lazyListScope2, R.string.settings_biometricAuth, R.drawable.biometric_auth, AccentColor.PINK, biometricAuth, new ToggleAction(onChange, (byte) 4), num5, 64);
                }
                boolean fallbackToDeviceCredential = settings.fallbackToDeviceCredential;
                Integer num6 = R.string.settings_fallbackToDeviceCredentialDesc;
                // The remaining security toggles use codes 5, 6 and 7, following the biometric
                // row's code 4.
                ComposeUtil.addContentItem(lazyListScope2, R.string.settings_fallbackToDeviceCredential, R.drawable.key, AccentColor.TEAL, fallbackToDeviceCredential, new ToggleAction(onChange, (byte) 5), num6, 64);
                boolean requireConfirmation = settings.alwaysRequireConfirmation;
                Integer num7 = R.string.settings_alwaysRequireConfirmationDesc;
                ComposeUtil.addContentItem(lazyListScope2, R.string.settings_alwaysRequireConfirmation, R.drawable.switch_good, AccentColor.BLUE, requireConfirmation, new ToggleAction(onChange, (byte) 6), num7, 64);
                boolean hideBalance = settings.hideBalances;
                Integer num8 = R.string.settings_hideBalancesDesc;
                ComposeUtil.addContentItem(lazyListScope2, R.string.settings_hideBalances, R.drawable.settings_hidden, AccentColor.AMBER, hideBalance, new ToggleAction(onChange, (byte) 7), num8, 64);
                return unit2;
        }
    }
}
