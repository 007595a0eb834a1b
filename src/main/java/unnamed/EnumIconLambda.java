/*
 * Maps a FileKind to either a label or an icon, depending on the type byte. Type 0 returns the
 * ComposeResourceHelpers.P value for the kind's string resource, called between composer.a0 and composer.q(false).
 * Any other type draws the kind's ComposeResourceHelpers.I resource through li1.b and returns u94.a, or calls
 * iconComposer.U() when iconComposer.R returns false.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnumIconLambda implements Function2 {
    public final byte type;
    public final FileKind kind;

    public EnumIconLambda(FileKind fileKind, byte b) {
        this.type = b;
        this.kind = fileKind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object label;
        byte b = this.type;
        Object result = null;
        FileKind fileKind = this.kind;
        switch (b) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                composer.startReplaceGroup(-71001160);
                // Ordinals 0 to 6 each pick their own string resource; a higher ordinal calls
                // ml1.h() and returns null.
                switch (fileKind.ordinal()) {
                    case 0:
                        label = ComposeResourceHelpers.P(2131689807, composer);
                        break;
                    case 1:
                        label = ComposeResourceHelpers.P(2131689806, composer);
                        break;
                    case 2:
                        label = ComposeResourceHelpers.P(2131689809, composer);
                        break;
                    case 3:
                        label = ComposeResourceHelpers.P(2131689810, composer);
                        break;
                    case 4:
                        label = ComposeResourceHelpers.P(2131689812, composer);
                        break;
                    case 5:
                        label = ComposeResourceHelpers.P(2131689811, composer);
                        break;
                    case 6:
                        label = ComposeResourceHelpers.P(2131689808, composer);
                        break;
                    default:
                        CoroutineIntrinsics.h();
                        return result;
                }
                result = label;
                composer.endReplaceGroup();
                break;
            default:
                Composer iconComposer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // R receives the low bit of changed and whether its low two bits differ from 2.
                // Changed 2 gives 0 and false; changed 3 gives 1 and true.
                if (iconComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only the resource id varies by ordinal; li1.b always gets the same other
                    // arguments, including 56 and 12.
                    switch (fileKind.ordinal()) {
                        case 0:
                            li1.b(ComposeResourceHelpers.I(2131230846, 0, iconComposer), null, null, 0L, iconComposer, 56, 12);
                            break;
                        case 1:
                            li1.b(ComposeResourceHelpers.I(2131230845, 0, iconComposer), null, null, 0L, iconComposer, 56, 12);
                            break;
                        case 2:
                            li1.b(ComposeResourceHelpers.I(2131230843, 0, iconComposer), null, null, 0L, iconComposer, 56, 12);
                            break;
                        case 3:
                            li1.b(ComposeResourceHelpers.I(2131230844, 0, iconComposer), null, null, 0L, iconComposer, 56, 12);
                            break;
                        case 4:
                            li1.b(ComposeResourceHelpers.I(2131230848, 0, iconComposer), null, null, 0L, iconComposer, 56, 12);
                            break;
                        case 5:
                            li1.b(ComposeResourceHelpers.I(2131230847, 0, iconComposer), null, null, 0L, iconComposer, 56, 12);
                            break;
                        case 6:
                            li1.b(ComposeResourceHelpers.I(2131230821, 0, iconComposer), null, null, 0L, iconComposer, 56, 12);
                            break;
                        default:
                            CoroutineIntrinsics.h();
                            return result;
                    }
                } else {
                    iconComposer.skipToGroupEnd();
                }
                // Reached only after a draw or the U() call; an ordinal beyond 6 returns null
                // instead.
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
