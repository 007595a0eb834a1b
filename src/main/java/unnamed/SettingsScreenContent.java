/*
 * Fills a settings Section with items, and id picks one of two groups: 0 builds the barcode and
 * page group (barcode search mode and six switches), and any other value builds the theme group. Each group starts with a choice item whose
 * label resource comes from an enum ordinal. Switch items follow, each bound to a settings flag
 * and to an ActionDispatcher with its own tag, so each toggle reaches actionDispatcher under a
 * distinct code. Choice items get a StateSetter on focusedItem.
 */
package unnamed;

import android.os.Build;

import androidx.compose.runtime.MutableState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsScreenContent implements Function1 {

    /**
     * 0 selects the primary-mode group and every other value selects the theme group.
     */
    public final byte id;

    public final CertificateState settings;
    public final MutableState focusedItem;      // MutableState
    public final Dispatcher actionDispatcher;

    public SettingsScreenContent(byte id, CertificateState settings,
                                 MutableState focusedItem, Dispatcher actionDispatcher) {
        this.id = id;
        this.settings = settings;
        this.focusedItem = focusedItem;
        this.actionDispatcher = actionDispatcher;
    }

    @Override
    public Object invoke(Object p) {
        Section section = (Section) p;

        switch (this.id) {
            case 0:
                BarcodeSearchMode state = this.settings.barcodeSearchMode;
                // The ordinal picks the label resource: ordinal 1, for example, gives 2131689730,
                // and an ordinal beyond 2 throws NoWhenBranchMatchedException before any
                // item is added.
                int r = state.ordinal();
                int label;

                switch (r) {
                    case 0:
                        label = 2131689726;
                        break;
                    case 1:
                        label = 2131689730;
                        break;
                    case 2:
                        label = 2131689727;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // Tag 21 here and tag 23 in the theme group give the two choice items different
                // StateSetter variants over the same focusedItem.
                StateSetter closeAction = new StateSetter(this.focusedItem, (byte) 21);
                CursorUtil.choiceItem(section, 2131689725, label, 2131230867, 1,
                        closeAction);
                // Tags 5 to 10 go to the six toggles in this order, so adding or reordering a
                // switch means keeping its tag matched to its flag.
                CursorUtil.switchItem(section, 2131689738, 2131230802, 7, this.settings.fullBrightness,
                        new ActionDispatcher(this.actionDispatcher, (byte) 5),
                        2131689739, 64);
                CursorUtil.switchItem(section, 2131689751, 2131230879, 6, this.settings.showPageNumbers,
                        new ActionDispatcher(this.actionDispatcher, (byte) 6),
                        2131689752, 64);
                CursorUtil.switchItem(section, 2131689802, 2131230803, 4, this.settings.halfSizeBarcodes,
                        new ActionDispatcher(this.actionDispatcher, (byte) 7),
                        2131689758, 64);
                CursorUtil.switchItem(section, 2131689753, 2131230881, 2, this.settings.syncPages,
                        new ActionDispatcher(this.actionDispatcher, (byte) 8),
                        2131689754, 64);
                CursorUtil.switchItem(section, 2131689749, 2131230829, 1, this.settings.reopenAtLastPosition,
                        new ActionDispatcher(this.actionDispatcher, (byte) 9),
                        2131689750, 64);
                CursorUtil.switchItem(section, 2131689728, 2131230817, 3, this.settings.generateNewBarcode,
                        new ActionDispatcher(this.actionDispatcher, (byte) 10),
                        2131689729, 64);
                break;
            default:
                // The theme mode ordinal selects the label in the same way, and an unknown ordinal
                // also throws with no items added.
                AuthType authType = this.settings.themeMode;
                int ar = authType.ordinal();
                int label2;

                switch (ar) {
                    case 0:
                        label2 = 2131689757;
                        break;
                    case 1:
                        label2 = 2131689756;
                        break;
                    case 2:
                        label2 = 2131689755;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                StateSetter onGroupClick = new StateSetter(this.focusedItem, (byte) 23);
                CursorUtil.choiceItem(section, 2131689737, label2, 2131230818, 6,
                        onGroupClick);

                // COMPAT: Show only if API >= 31 (Android 12)
                if (Build.VERSION.SDK_INT >= 31) {
                    CursorUtil.switchItem(section, 2131689733, 2131230864, 8, this.settings.dynamicColor,
                            new ActionDispatcher(this.actionDispatcher, (byte) 13),
                            2131689734, 64);
                }
                // Tags 14 to 17 continue after the dynamic-color tag 13, which is used only on API
                // 31 and above.
                CursorUtil.switchItem(section, 2131689740, 2131230839, 7, this.settings.showViewModeBar,
                        new ActionDispatcher(this.actionDispatcher, (byte) 14),
                        2131689741, 64);
                CursorUtil.switchItem(section, 2131689735, 2131230826, 2, this.settings.splitScreen,
                        new ActionDispatcher(this.actionDispatcher, (byte) 15),
                        2131689736, 64);
                CursorUtil.switchItem(section, 2131689745, 2131230827, 1, this.settings.invertPdfColors,
                        new ActionDispatcher(this.actionDispatcher, (byte) 16),
                        2131689746, 64);
                CursorUtil.switchItem(section, 2131689743, 2131230804, 3, this.settings.fillPdfWidth,
                        new ActionDispatcher(this.actionDispatcher, (byte) 17),
                        2131689744, 64);
                // This branch returns directly instead of breaking, with the same Unit result as
                // case 0.
                return Unit.INSTANCE;
        }

        return Unit.INSTANCE;
    }
}
