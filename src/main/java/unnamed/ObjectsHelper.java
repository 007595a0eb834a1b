/*
 * Gathers unrelated static helpers: Bundle building from pairs, null-safe and three-way
 * comparison, padding builders, a lock-free walk along a chain of linked segments, saved-state
 * handle lookup and registration, and many composable UI functions for reminder cards, chips, tag
 * lines, dialogs, thumbnails, tooltips and selection handles. The composable functions share one
 * protocol. Each opens a group with b0 and folds the caller's changed word and probes of its
 * parameters into a dirty word, with one three-bit slot per parameter. It runs its body only when
 * composer.R returns true, otherwise it calls U, and it finally stores a restart lambda on the
 * scope returned by composer.endRestartGroup(). Remembered values are read with M and rebuilt and written back
 * with DefaultValueLambda when they equal Defaults.defaultInstance or their inputs changed. Static fields hold
 * shared content lambdas, keys and marker objects that these helpers pass around.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.semantics.SemanticsPropertiesAndroid;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.text.InlineTextContent;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;
import androidx.compose.ui.window.SecureFlagPolicy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.UninitializedPropertyAccessException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.io.Serializable;
import java.text.DateFormat;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import sun.misc.Unsafe;

public abstract class ObjectsHelper {
  /**
   * Four public arrays of framework attribute ids, for vector, group, full-path and clip-path
   * elements, each starting with android.R.attr.name; as plain public arrays their contents are
   * shared by every reader.
   */
  public static final int[] vectorAttrs = {
          android.R.attr.name, android.R.attr.tint, android.R.attr.height,
          android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored,
          android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight
  };

  public static final int[] groupAttrs = {
          android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
          android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation,
          android.R.attr.translateX, android.R.attr.translateY
  };

  public static final int[] fullPathAttrs = {
          android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
          android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
          android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
          android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
          android.R.attr.fillAlpha, android.R.attr.fillType
  };

  public static final int[] clipPathAttrs = {
          android.R.attr.name, android.R.attr.pathData
  };

  /**
   * Shared content lambdas built once at class load; each pairs a fixed integer key with a lambda
   * chosen by its byte tag, and the same instance is reused wherever the field is passed, e.g.
   * slideInContent in confirmInputDialog and slideOutContent in messageDialog.
   */
  public static final ComposableLambda fadeInContent = ComposableLambdaKt.composableLambdaInstance(-509773860, false, new ContentLambda1((byte) 12));
  public static final ComposableLambda fadeOutContent = ComposableLambdaKt.composableLambdaInstance(2063190750, false, new ContentLambda1((byte) 13));
  public static final ComposableLambda slideInContent = ComposableLambdaKt.composableLambdaInstance(315541219, false, new ContentLambda1((byte) 16));
  public static final ComposableLambda slideOutContent = ComposableLambdaKt.composableLambdaInstance(572700635, false, new ContentLambda1((byte) 17));
  public static final ComposableLambda scaleInContent = ComposableLambdaKt.composableLambdaInstance(-324765182, false, new ContentLambda1((byte) 22));
  public static final ComposableLambda scaleOutContent = ComposableLambdaKt.composableLambdaInstance(238024266, false, new ContentLambda3((byte) 16));
  public static final ComposableLambda expandContent = ComposableLambdaKt.composableLambdaInstance(-947500215, false, new ContentLambda3((byte) 17));
  public static final ComposableLambda collapseContent = ComposableLambdaKt.composableLambdaInstance(-127146594, false, new ContentLambda3((byte) 4));

  /**
   * Marker that M returns when a segment's next link holds this object instead of a segment;
   * callers must compare the result to it by identity.
   */
  public static final NamedMarker stateClosed = new NamedMarker("CLOSED", (byte) 6);
  public static final DispatchFunction cornerShape = new DispatchFunction((byte) 16);
  public static final SpecHolder primaryColorKey = new SpecHolder((byte) 23);
  public static final ListFilter emptyPlaceholder = new ListFilter((byte) 27);

  public static final Object lockObject = new Object();
  public static final PointerIcon codeOk = PointerIcon.Companion.getDefault();

  static {
    PointerIcon.Companion.getCrosshair();
  }

  public static final PointerIcon codeCanceled = PointerIcon.Companion.getText();
  public static final PointerIcon codeFailed = PointerIcon.Companion.getHand();
  /**
   * Keys into the CreationExtras map read by I: the registry owner under savedStateRegistryKey,
   * the ld4 store owner under savedStateBundleKey and the optional default argument Bundle under
   * savedStateArgsKey.
   */
  public static final CreationExtras.Key savedStateRegistryKey = SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY;
  public static final CreationExtras.Key savedStateBundleKey = SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY;
  public static final CreationExtras.Key savedStateArgsKey = SavedStateHandleSupport.DEFAULT_ARGS_KEY;
  public static final SemanticsPropertyKey testTagsAsResourceId = SemanticsPropertiesAndroid.INSTANCE.getTestTagsAsResourceId();
  public static final SemanticsPropertyKey accessibilityClassName = SemanticsPropertiesAndroid.INSTANCE.getAccessibilityClassName();

  public static final SemanticsPropertyKey credentialRequest = SemanticsPropertiesAndroid.INSTANCE.getCredentialRequest();

  /**
   * Two more NamedMarker markers sharing tag 6 with stateClosed; they are told apart only by identity and
   * by their strings.
   */
  public static final NamedMarker stateNone = new NamedMarker("NONE", (byte) 6);
  public static final NamedMarker statePending = new NamedMarker("PENDING", (byte) 6);
  /**
   * Five distinct objects whose only meaning is their identity.
   */
  public static final Object firstMarker = new Object();
  public static final Object secondMarker = new Object();
  public static final Object thirdMarker = new Object();
  public static final Object fourthMarker = new Object();
  public static final Object fifthMarker = new Object();
  /**
   * Nine pairs of setter lambdas with consecutive tags from 6 to 21; the first pair is the
   * exception, joining tag 5 with tag 22.
   */
  public static final TwoWayConverter firstLambdaPair = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
  public static final TwoWayConverter secondLambdaPair = VectorConvertersKt.getVectorConverter(IntCompanionObject.INSTANCE);
  public static final TwoWayConverter thirdLambdaPair = VectorConvertersKt.getVectorConverter(Dp.Companion);
  public static final TwoWayConverter fourthLambdaPair = VectorConvertersKt.getVectorConverter(DpOffset.Companion);
  public static final TwoWayConverter fifthLambdaPair = VectorConvertersKt.getVectorConverter(androidx.compose.ui.geometry.Size.Companion);
  public static final TwoWayConverter sixthLambdaPair = VectorConvertersKt.getVectorConverter(Offset.Companion);
  public static final TwoWayConverter seventhLambdaPair = VectorConvertersKt.getVectorConverter(IntOffset.Companion);
  public static final TwoWayConverter eighthLambdaPair = VectorConvertersKt.getVectorConverter(IntSize.Companion);
  public static final TwoWayConverter ninthLambdaPair = VectorConvertersKt.getVectorConverter(Rect.Companion);

  /**
   * Composes the anchor box: it wraps modifier with anchoring, semantics, press and toggle
   * handling and places content in a single box node. f calls it with the coroutine scope and
   * toggleState it remembered, so anchor and tooltip share them.
   */
  public static final void A(TooltipState state, MutableState toggleState, Modifier modifier, ComposableLambda content, Composer composer, int changed) {
    composer.startRestartGroup(1873232064);
    int dirty;
    // A probe writes 2 (unchanged) or 4 (changed, 2 << 1) into a parameter's slot; a slot the
    // caller already filled in changed is kept as given and not probed again.
    if ((changed & 6) == 0) {
      dirty = 2 << (composer.changed(true) ? 1 : 0) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      // Bit 64 of changed selects the h probe for state instead of f.
      dirty |= 16 << ((changed & 64) == 0 ? composer.changed(state) ? 1 : 0 : composer.changedInstance(state) ? 1 : 0);
    }
    if ((changed & 384) == 0) {
      dirty |= 128 << (composer.changed(toggleState) ? 1 : 0);
    }
    if ((changed & 3072) == 0) {
      dirty |= 1024 << (composer.changed(false) ? 1 : 0);
    }
    if ((changed & 24576) == 0) {
      dirty |= 8192 << (composer.changed(modifier) ? 1 : 0);
    }
    if ((196608 & changed) == 0) {
      dirty |= 65536 << (composer.changedInstance(content) ? 1 : 0);
    }
    // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the value when all six slots read unchanged and
    // bit 0 is clear; only then is the second argument false.
    if (composer.shouldExecute((dirty & 74899) != 74898, dirty & 1)) {
      // The coroutine scope is built once from DialogEffectCalls.t and reused while the slot holds it.
      Object cached = composer.rememberedValue();
      Object empty = Defaults.defaultInstance;
      if (cached == empty) {
        cached = DialogEffectCalls.t(composer);
        composer.updateRememberedValue(cached);
      }
      CoroutineScope coroutineScope = (CoroutineScope) cached;
      String description = ComposeResourceHelpers.P(2131689851, composer);
      // pressedState starts false and the same instance goes to both the press handler TooltipAnchorLambda and the
      // toggle handler TooltipAnchorKeyHandler, so both read and write one flag.
      Object cachedPressed = composer.rememberedValue();
      if (cachedPressed == empty) {
        cachedPressed = SnapshotStateHelpers.s(Boolean.FALSE);
        composer.updateRememberedValue(cachedPressed);
      }
      MutableState pressedState = (MutableState) cachedPressed;
      // The chain is built inside out: two pr3.b layers over modifier with TooltipAnchorPointerHandler tags 0 and 1, then
      // semantics through gq2, then the TooltipAnchorLambda press handler via x42.c0, and finally TooltipAnchorKeyHandler with
      // toggleState via RectShapeAndMoreIcon.I.
      Modifier anchored = SuspendingPointerInputFilterKt.pointerInput(SuspendingPointerInputFilterKt.pointerInput(modifier, state, new TooltipAnchorPointerHandler(state, (byte) 0)), state, new TooltipAnchorPointerHandler(state, (byte) 1));
      TooltipAnchorLambda semantics = new TooltipAnchorLambda(description, coroutineScope, state, (byte) 5);
      Modifier combined = KeyInputModifierKt.onKeyEvent(
              FocusChangedModifierKt.onFocusChanged(SemanticsModifierKt.semantics(anchored, false, semantics), new TooltipAnchorLambda(coroutineScope, pressedState, state, (byte) 4)),
              new TooltipAnchorKeyHandler(toggleState, pressedState, state, (byte) 0)
      );

      MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(JobKey.k, false);
      int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
      Modifier materialized = ComposedModifierKt.materializeModifier(composer, combined);

      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        composer.useNode();
      }
      MathUtils.W(JobKey.T, composer, measurePolicy);

      MathUtils.W(JobKey.S, composer, locals);

      Integer compositeKey = hashCode;
      MathUtils.W(JobKey.U, composer, compositeKey);

      MathUtils.S(composer);
      MathUtils.W(JobKey.R, composer, materialized);

      // content's slot sits at bits 16 to 18; shifting right by 15 and masking with 14 moves it to
      // bits 1 to 3, the callee's first slot, e.g. 131072 becomes 4.
      LayoutNodeSteps.q(dirty >> 15 & 14, content, composer, true);
    } else {
      // Reached when R returns false; the body and its node are not composed on this pass.
      composer.skipToGroupEnd();
    }

    // The restart lambda captures the original changed word rather than dirty.
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new TooltipAnchorRestart((byte) 2, changed, state, modifier, toggleState, content));
    }
  }

  /**
   * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
   * first.equals decides, so an asymmetric equals on first's class is what counts.
   */
  public static boolean B(Object first, Object second) {

    if (first == null) {
      return second == null;
    } else {
      return first.equals(second);
    }
  }

  /**
   * Builds a Bundle from key-value pairs, casting each key to String and choosing the typed put
   * method from the value's runtime class; a later pair with the same key replaces an earlier one.
   */
  public static final Bundle C(Pair... pairs) {
    Bundle bundle = new Bundle(pairs.length);
    for (int index = 0, length = pairs.length; index < length; index++) {
      Pair pair = pairs[index];

      String key = (String) pair.getFirst();
      Object value = pair.getSecond();
      // A null value is stored with putString, so the key is present and maps to null.
      if (value == null) {
        bundle.putString(key, null);
      } else if (value instanceof Boolean) {
        bundle.putBoolean(key, (Boolean) value);
      } else if (value instanceof Byte) {
        bundle.putByte(key, ((Number) value).byteValue());
      } else if (value instanceof Character) {
        bundle.putChar(key, (Character) value);
      } else if (value instanceof Double) {
        bundle.putDouble(key, ((Number) value).doubleValue());
      } else if (value instanceof Float) {
        bundle.putFloat(key, ((Number) value).floatValue());
      } else if (value instanceof Integer) {
        bundle.putInt(key, ((Number) value).intValue());
      } else if (value instanceof Long) {
        bundle.putLong(key, ((Number) value).longValue());
      } else if (value instanceof Short) {
        bundle.putShort(key, ((Number) value).shortValue());
      } else if (value instanceof Bundle) {
        bundle.putBundle(key, (Bundle) value);
      } else if (value instanceof CharSequence) {
        bundle.putCharSequence(key, (CharSequence) value);
      } else if (value instanceof Parcelable) {
        bundle.putParcelable(key, (Parcelable) value);
      } else if (value instanceof boolean[]) {
        bundle.putBooleanArray(key, (boolean[]) value);
      } else if (value instanceof byte[]) {
        bundle.putByteArray(key, (byte[]) value);
      } else if (value instanceof char[]) {
        bundle.putCharArray(key, (char[]) value);
      } else if (value instanceof double[]) {
        bundle.putDoubleArray(key, (double[]) value);
      } else if (value instanceof float[]) {
        bundle.putFloatArray(key, (float[]) value);
      } else if (value instanceof int[]) {
        bundle.putIntArray(key, (int[]) value);
      } else if (value instanceof long[]) {
        bundle.putLongArray(key, (long[]) value);
      } else if (value instanceof short[]) {
        bundle.putShortArray(key, (short[]) value);
      } else if (value instanceof Object[]) {
        // For object arrays the declared element type decides, not the elements: a String[] takes
        // the String branch ahead of CharSequence, and an Integer[] falls through to Serializable
        // and is stored as one serializable value.
        Class componentType = value.getClass().getComponentType();
        if (Parcelable.class.isAssignableFrom(componentType)) {
          bundle.putParcelableArray(key, (Parcelable[]) value);
        } else if (String.class.isAssignableFrom(componentType)) {
          bundle.putStringArray(key, (String[]) value);
        } else if (CharSequence.class.isAssignableFrom(componentType)) {
          bundle.putCharSequenceArray(key, (CharSequence[]) value);
        } else if (Serializable.class.isAssignableFrom(componentType)) {
          bundle.putSerializable(key, (Serializable) value);
        } else {
          // An unsupported element type is reported through CoroutineIntrinsics.l; if that call
          // returns, null is returned and the partly built bundle is dropped.
          String canonicalName = componentType.getCanonicalName();
          CoroutineIntrinsics.l(StringConcat.o("Illegal value array type ", canonicalName, " for key \"", key, "\""));
          return null;
        }
      } else if (value instanceof Serializable) {
        bundle.putSerializable(key, (Serializable) value);
      } else if (value instanceof IBinder) {
        bundle.putBinder(key, (IBinder) value);
      } else if (value instanceof Size) {
        bundle.putSize(key, (Size) value);
      } else if (value instanceof SizeF) {
        bundle.putSizeF(key, (SizeF) value);
      } else {
        // The same report covers a value of any other class, such as a plain Object.
        String canonicalName = value.getClass().getCanonicalName();
        CoroutineIntrinsics.l(StringConcat.o("Illegal value type ", canonicalName, " for key \"", key, "\""));
        return null;
      }
    }

    return bundle;
  }

  /**
   * Returns padding.b for a left-to-right direction and padding.a for any other, passing the
   * direction on in both cases.
   */
  public static final float D(PaddingValues padding, LayoutDirection direction) {
    if (direction == LayoutDirection.Ltr) {
      return ComposeBridge.leftPadding(padding, direction);
    } else {
      return ComposeBridge.rightPadding(padding, direction);
    }
  }

  /**
   * Mirror of D: a for Ltr and b otherwise, so D and E with the same arguments always read
   * opposite sides.
   */
  public static final float E(PaddingValues padding, LayoutDirection direction) {
    if (direction == LayoutDirection.Ltr) {
      return ComposeBridge.rightPadding(padding, direction);
    } else {
      return ComposeBridge.leftPadding(padding, direction);
    }
  }

  /**
   * Three-way comparison yielding -1, 0 or 1, e.g. F(3, 7) is -1; it compares rather than
   * subtracts, so extreme values cannot overflow.
   */
  public static int F(int first, int second) {
    if (first < second) {
      return -1;
    } else {
      return first == second ? 0 : 1;
    }
  }

  /**
   * Long form of F with the same -1, 0 and 1 results.
   */
  public static int G(long first, long second) {
    if (first < second) {
      return -1;
    } else {
      return first == second ? 0 : 1;
    }
  }

  /**
   * Draws into a bitmap shared through PermissionCheck static fields and returns it. The needed
   * side is twice the rounded-up radius: the cast binds before the shift, so radius 10.3 gives
   * ceil 11 and size 22.
   */
  public static final ImageBitmap H(CacheDrawScope drawScope, float radius) {
    int size = (int) (float) Math.ceil(radius) << 1;
    ImageBitmap bitmap = PermissionCheck.cachedBitmap;
    androidx.compose.ui.graphics.Canvas canvas = PermissionCheck.cachedCanvas;
    CanvasDrawScope params = PermissionCheck.cachedParams;

    // Reuse the cached bitmap unless it is missing or too small
    if (bitmap == null || canvas == null || (size > bitmap.getWidth() || size > bitmap.getHeight())) {
      // The replacement is size by size and a larger existing bitmap is kept, so the result can
      // exceed 2 * ceil(radius); each new bitmap gets a new canvas bound to it.
      bitmap = ComposeBridge.imageBitmap(size, size, 1);
      PermissionCheck.cachedBitmap = bitmap;
      androidx.compose.ui.graphics.Canvas canvasWrapper;
      canvasWrapper = AndroidCanvas_androidKt.Canvas(new Canvas(AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap)));
      canvas = canvasWrapper;
      PermissionCheck.cachedCanvas = canvas;
    }

    // params is created on the first call and kept in PermissionCheck.cachedParams for later ones.
    if (params == null) {
      params = new CanvasDrawScope();
      PermissionCheck.cachedParams = params;
    }

    CanvasDrawScope.DrawParams state = params.getDrawParams();
    LayoutDirection layoutDirection = drawScope.getLayoutDirection();
    Bitmap image = AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap);
    // Packs the bitmap's own width into the high 32 bits and height into the low 32 bits as float
    // bit patterns, e.g. 22 by 22 puts the bits of 22.0f in both halves; the real bitmap size is
    // used, not size.
    long sizeBits = (long) Float.floatToRawIntBits(image.getWidth()) << 32
            | Float.floatToRawIntBits(image.getHeight()) & 0xFFFFFFFFL;
    // The four draw-state fields are saved here and restored after drawing, so any earlier user of
    // the shared params gets its scope, direction, canvas and size back.
    Density previousDensity = state.getDensity();
    LayoutDirection previousDirection = state.getLayoutDirection();
    androidx.compose.ui.graphics.Canvas previousCanvas = state.getCanvas();
    long previousSize = ComposeBridge.drawSize(params);

    state.setDensity(drawScope);
    state.setLayoutDirection(layoutDirection);
    state.setCanvas(canvas);
    ComposeBridge.setDrawSize(params, sizeBits);
    // l and i bracket the three draw calls on the shared canvas; keep the draws between them.
    canvas.save();

    DrawUtils.z(params, RawColors.b, ComposeBridge.size(params), null, 58);
    // The last two calls pass the same (radius, radius) pair, packed in the same high and low
    // halves as sizeBits.
    DrawUtils.z(params, ColorCheckboxHelpers.g(4278190080L), (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xFFFFFFFFL, null, 120);
    DrawUtils.I(params, ColorCheckboxHelpers.g(4278190080L), radius, (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xFFFFFFFFL, null, 0, 120);

    canvas.restore();

    state.setDensity(previousDensity);
    state.setLayoutDirection(previousDirection);
    state.setCanvas(previousCanvas);
    ComposeBridge.setDrawSize(params, previousSize);

    // Callers receive the shared bitmap itself, so its pixels are overwritten by the next call.
    return bitmap;
  }

  /**
   * Returns the handle for the view-model key, creating it once per key; later calls with the same
   * key return the instance stored in the map b of N(storeOwner).
   */
  public static final SavedStateHandle I(CreationExtras extras) {
    CreationExtras values = extras;
    SavedStateRegistryOwner owner = (SavedStateRegistryOwner) values.get(savedStateRegistryKey);
    if (owner == null) {
      CoroutineIntrinsics.l("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
      return null;
    }

    // The value under savedStateBundleKey is read as the ld4 store owner that N uses.
    ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) values.get(savedStateBundleKey);
    if (storeOwner == null) {
      CoroutineIntrinsics.l("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
      return null;
    }

    // defaultArgs may be null; only the registry owner, store owner and key are required.
    Bundle defaultArgs = (Bundle) values.get(savedStateArgsKey);
    String key = (String) values.get(ViewModelProvider.VIEW_MODEL_KEY);
    if (key == null) {
      CoroutineIntrinsics.l("CreationExtras must have a value by `VIEW_MODEL_KEY`");
      return null;
    }

    // The provider must have been registered by L under this exact string; an entry of another
    // type under that key counts as missing.
    SavedStateRegistry.SavedStateProvider entry = owner.getSavedStateRegistry().getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider");
    SavedHandlesProvider provider = entry instanceof SavedHandlesProvider ? (SavedHandlesProvider) entry : null;

    if (provider == null) {
      CoroutineIntrinsics.t("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
      return null;
    } else {
      LinkedHashMap handles = N(storeOwner).handles;
      SavedStateHandle handle = (SavedStateHandle) handles.get(key);

      if (handle == null) {
        // b() is called before provider.c is read; keep that order.
        provider.b();

        Bundle restored = provider.c;
        Bundle state = null;
        // Restored state for a key is consumed once: it is taken, removed from the bundle, and the
        // bundle is dropped when it becomes empty, so a later handle for the same key would get
        // only defaultArgs.
        if (restored != null && restored.containsKey(key)) {
          state = restored.getBundle(key);
          // A key whose value is null or not a Bundle yields an empty bundle from C with zero
          // pairs.
          if (state == null) {
            state = C(Arrays.copyOf(new Pair[0], 0));
          }

          restored.remove(key);
          if (restored.isEmpty()) {
            provider.c = null;
          }
        }

        SavedStateHandle result = SavedStateHandle.Companion.createHandle(state, defaultArgs);
        handles.put(key, result);
        return result;
      }
      return handle;
    }
  }

  /**
   * Leaves ao3 flows as they are and passes any other flow to K with the shared cornerShape
   * selector and primaryColorKey comparer.
   */
  public static final Flow J(Flow flow) {
    return !(flow instanceof StateFlow) ? K(flow, cornerShape, primaryColorKey) : flow;
  }

  /**
   * Returns flow itself when it is already an DistinctByKeyFlow holding the identical selector and comparer,
   * compared by reference, so repeated calls do not stack wrappers; otherwise wraps it.
   */
  public static final DistinctByKeyFlow K(Flow flow, Function1 keySelector, Function2 areEquivalent) {
    DistinctByKeyFlow distinct;
    if (flow instanceof DistinctByKeyFlow) {
      distinct = (DistinctByKeyFlow) flow;
      if (distinct.k == keySelector && distinct.l == areEquivalent) {
        return distinct;
      }
    }

    return new DistinctByKeyFlow(flow, keySelector, areEquivalent);
  }

  /**
   * Registers one SavedHandlesProvider provider under the fixed key and adds an SavedStateHandleAttacher observer for it; a second call
   * finds the key and does nothing. Only the INITIALIZED and CREATED states are accepted; any
   * other state is passed with the message to CoroutineIntrinsics.n.
   */
  public static final void L(SavedStateRegistryOwner owner) {
    Lifecycle.State state = owner.getLifecycle().getCurrentState();
    if (state == Lifecycle.State.INITIALIZED || state == Lifecycle.State.CREATED) {
      if (owner.getSavedStateRegistry().getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
        // The owner is also cast to ld4, so it must implement both types.
        SavedHandlesProvider provider = new SavedHandlesProvider(owner.getSavedStateRegistry(), (ViewModelStoreOwner) owner);
        owner.getSavedStateRegistry().registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
        owner.getLifecycle().addObserver(new SavedStateHandleAttacher(provider, (byte) 3));
      }
    } else {
      CoroutineIntrinsics.n(
              "Failed to enable `SavedStateHandle` for `",
              owner,
              "`. The `Lifecycle.State` must be `INITIALIZED` or `CREATED`, but was `",
              state,
              "`. You must call `enableSavedStateHandles()` before the `Lifecycle.State` moves to `STARTED`."
      );
    }
  }

  /**
   * Walks forward from start along next links until it reaches a segment whose m is at least id
   * and whose d() is false, appending segments through createNext where the chain ends. Returns
   * that segment, or stateClosed when a link holds that marker, so callers must test the result by
   * identity.
   */
  public static final Object M(SegmentNode start, long id, Function2 createNext) {
    SegmentNode current = start;
    Object result = current;
    // Example: start.m 3 and id 5 visit 3, 4 and 5 and stop at 5 only if its d() is false;
    // otherwise the walk goes on to 6.
    while (current.m < id || current.d()) {
      // Links are read with a volatile read through UnsafeAccess.a at the SegmentBase.j offset, so
      // links written by other threads are seen.
      Object next = UnsafeAccess.a.getObjectVolatile(result, SegmentBase.j);
      NamedMarker closed = ObjectsHelper.stateClosed;
      if (next == closed) {
        result = closed;
        break;
      }

      SegmentNode nextSegment = (SegmentNode) next;
      if (nextSegment != null) {
        current = nextSegment;
        result = current;
        continue;
      }

      // The new segment gets id current.m + 1 and the current object, keeping ids consecutive
      // along the chain.
      SegmentNode created = (SegmentNode) createNext.invoke(current.m + 1L, result);
      Unsafe unsafe;
      long offset;
      // Link the new segment unless another thread has already done so
      do {
        unsafe = UnsafeAccess.a;
        offset = SegmentBase.j;
        // A successful swap links the new segment and, if current reports d(), calls e() on it
        // once it has a successor. If the swap loses, the field is non-null, the inner loop ends,
        // created is dropped and the outer loop follows the other thread's segment; a field still
        // null retries the swap.
        if (unsafe.compareAndSwapObject(result, offset, null, created)) {
          if (current.d()) {
            current.e();
          }
          current = created;
          result = current;
          break;
        }
      } while (unsafe.getObjectVolatile(result, offset) == null);
    }

    return result;
  }

  public static final SavedStateHandlesVM N(ViewModelStoreOwner owner) {
    ViewModelProvider.Factory factory = SavedStateHandlesVM.factory;
    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    ViewModelStore store = owner.getViewModelStore();
    SavedStateHandlesVM holder = new ViewModelProvider(store, factory, extras).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
    return holder;
  }


  public static Modifier O(Modifier modifier, Object action) {
    return modifier.then(new ActionModifierElement(action));
  }

  /**
   * True when bit 32768 is set, whatever the other bits are.
   */
  public static boolean P(int authenticators) {
    return (authenticators & 32768) != 0;
  }

  /**
   * After clearing bit 65536, accepts 15, 255, 0 and 33023 on any SDK, 32768 only on SDK 30 or
   * later, and 32783 on any SDK except 28 and 29. Example: 65551 masks to 15 and returns true;
   * 32768 on SDK 29 returns false.
   */
  public static boolean Q(int authenticators) {
    int masked = authenticators & -65537;
    boolean valid = true;
    if (masked != 15 && masked != 255) {
      if (masked != 32768) {
        if (masked != 32783) {
          if (masked == 33023 || masked == 0) {
            return valid;
          }
        } else {
          int sdkInt = Build.VERSION.SDK_INT;
          if (sdkInt < 28 || sdkInt > 29) {
            return valid;
          }
        }
      } else if (Build.VERSION.SDK_INT >= 30) {
        return valid;
      }
      // Every unlisted value, and each SDK-limited value outside its range, reaches this line.
      valid = false;
    }
    return valid;
  }

  public static final Modifier R(Modifier modifier, Object sp, Object ev, Object yi, boolean enabled) {
    return modifier.then(new hv1(sp, ev, yi, enabled));
  }

  /**
   * Appends a content lambda built from index, start, end, span, count and section to section.a,
   * so entries keep the order of the calls.
   */
  public static final void S(final int start, final int end, final int index, final int span, final int count, final Section section) {
    final RouteEntryContent item = new RouteEntryContent(index, start, end, span, count, section);
    final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1756166808, true, item);
    section.a.add(content);
  }


  public static void T(EditorInfo editor_info, InputConnection input_connection, TextView text_view) {
    if (input_connection != null && editor_info.hintText == null) {
      ViewParent parent = text_view.getParent();
      while (parent instanceof View) {
        final ViewParent parent2 = parent.getParent();
        parent = parent2;
      }
    }
  }

  public static final Modifier U(Modifier modifier, PaddingValues padding) {
    return PaddingKt.padding(modifier, padding);
  }

  /**
   * The same value on all four sides, e.g. V(m, 8) adds im2(8, 8, 8, 8).
   */
  public static final Modifier V(Modifier modifier, float all) {
    return ComposeBridge.padding(modifier, all, all, all, all);
  }

  /**
   * horizontal goes to the first and third sides and vertical to the second and fourth.
   */
  public static final Modifier W(Modifier modifier, float horizontal, float vertical) {
    return ComposeBridge.padding(modifier, horizontal, vertical, horizontal, vertical);
  }

  /**
   * Bit 1 of defaults zeroes horizontal and bit 2 zeroes vertical, e.g. defaults 2 turns (8, 4)
   * into (8, 0).
   */
  public static Modifier X(Modifier modifier, float horizontal, float vertical, int defaults) {
    return W(modifier, !((defaults & 1) != 0) ? horizontal : 0.0F, !((defaults & 2) != 0) ? vertical : 0.0F);
  }

  /**
   * Bits 1, 2, 4 and 8 of defaults zero start, top, end and bottom; the defaults 13 (1 + 4 + 8) in
   * entryCardContent keep only top, giving (0, 4, 0, 0).
   */
  public static Modifier Y(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
    float startValue = !((defaults & 1) != 0) ? start : 0.0F;
    float topValue = !((defaults & 2) != 0) ? top : 0.0F;
    float endValue = !((defaults & 4) != 0) ? end : 0.0F;
    float bottomValue = !((defaults & 8) != 0) ? bottom : 0.0F;
    return ComposeBridge.padding(modifier, startValue, topValue, endValue, bottomValue);
  }

  /**
   * Returns a launcher remembered for this call site and wired to the activity result registry of
   * the nearest u4 owner; the registration effect is rebuilt when the holder, registry, key,
   * contract or wrapped callback changes.
   */
  public static final RememberedResultLauncher Z(
          ActivityResultContract contract,
          Function1 onResult,
          Composer composer
  ) {
    SnapshotStateHelpers.w(contract, composer);
    // The effect receives currentOnResult, the kb2 wrapper returned here, rather than onResult
    // itself.
    MutableState currentOnResult = SnapshotStateHelpers.w(onResult, composer);
    Object[] inputs = new Object[0];
    Object cached = composer.rememberedValue();
    Object empty = Defaults.defaultInstance;
    if (cached == empty) {
      cached = new DefaultValueLambda((byte) 2);
      composer.updateRememberedValue(cached);
    }

    // The key comes from if3.Y with an empty inputs array and a supplier remembered once.
    String key = (String) RememberSaveableKt.rememberSaveable(inputs, (Function0) cached, composer, 48);
    ActivityResultRegistryOwner owner = LocalActivityResultRegistryOwner.INSTANCE.getCurrent(composer, 6);
    RememberedResultLauncher launcher = null;

    // Without an owner from r02.a, the Context from i8.b is unwrapped through getBaseContext until
    // a u4 is found; a context that is not a ContextWrapper ends the search with null. Example: a
    // wrapper whose base is a u4 stops after one step.
    if (owner == null) {
      composer.startReplaceGroup(1213380307);
      Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // Walk up the wrapped contexts to find a registry owner
      while (true) {
        if (context instanceof ContextWrapper) {
          if (!(context instanceof ActivityResultRegistryOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
            continue;
          }
        } else {
          context = null;
        }
        owner = (ActivityResultRegistryOwner) context;
        break;
      }
    } else {
      composer.startReplaceGroup(1213379439);
    }
    // Both branches open a group with a0, and this single q(false) closes it.
    composer.endReplaceGroup();

    if (owner != null) {
      final ActivityResultRegistry registry = owner.getActivityResultRegistry();
      Object cachedHolder = composer.rememberedValue();

      if (cachedHolder == empty) {
        cachedHolder = new ActivityResultLauncherHolder();
        composer.updateRememberedValue(cachedHolder);
      }

      final ActivityResultLauncherHolder holder = (ActivityResultLauncherHolder) cachedHolder;
      Object cachedLauncher = composer.rememberedValue();
      if (cachedLauncher == empty) {
        cachedLauncher = new RememberedResultLauncher(holder);
        composer.updateRememberedValue(cachedLauncher);
      }
      launcher = (RememberedResultLauncher) cachedLauncher;

      // Bitwise | instead of || makes every probe run on every pass.
      boolean inputsChanged = composer.changedInstance(holder) | composer.changedInstance(registry) | composer.changed(key) | composer.changedInstance(contract) | composer.changed(currentOnResult);
      Object cachedEffect = composer.rememberedValue();

      if (inputsChanged || cachedEffect == empty) {
        cachedEffect = new MultiActionLambda(holder, registry, key, contract, currentOnResult, (byte) 0);
        composer.updateRememberedValue(cachedEffect);
      }
      final Function1 effect = (Function1) cachedEffect;
      boolean keysChanged = composer.changed(registry) | composer.changed(key) | composer.changed(contract);
      Object cachedDisposable = composer.rememberedValue();
      if (keysChanged || cachedDisposable == empty) {
        cachedDisposable = new DisposableEffectObserver(effect);
        composer.updateRememberedValue(cachedDisposable);
      }
      DisposableEffectObserver disposable = (DisposableEffectObserver) cachedDisposable;
    } else {
      // With no owner at all the message goes to CoroutineIntrinsics.t and the returned launcher
      // stays null.
      CoroutineIntrinsics.t("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
    }

    return launcher;
  }

  /**
   * Passes a content lambda built around onBack and a theme color from w42.b to
   * ReminderConverter.a; with one parameter, the mask 3 against 2 checks only onBack's slot and
   * bit 0.
   */
  public static final void backScaffold(Function0 onBack, Composer composer, int changed) {
    composer.startRestartGroup(1063220721);
    int dirty = changed | 2 << (composer.changedInstance(onBack) ? 1 : 0);
    if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      ComposeBridge.scaffold(
              null,
              ComposableCalls.e0(-30129227, new BackAndDismissLambdas(onBack, (byte) 1), composer),
              null,
              null,
              null,
              0,
              ThemeTokens.current(composer, 0).a.F,
              0L,
              null,
              WidgetConfigScreen.f,
              445,
              composer,
              0, 0
      );
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new BackAndDismissLambdas(onBack, (byte) 2));
    }
  }

  /**
   * Removes every frame up to and including the last one whose class name equals className.
   * Example: frames [X, Helper, Helper, Y, Z] with className Helper keep [Y, Z]; if no frame
   * matches, lastIndex stays -1 and all frames are kept.
   */
  public static void a0(RuntimeException exception, String className) {
    StackTraceElement[] stackTraceElements = exception.getStackTrace();
    int length = stackTraceElements.length;

    // Drop every frame up to and including the last one of the given class
    int lastIndex = -1;
    for (int index = 0; index < length; index++) {
      if (className.equals(stackTraceElements[index].getClassName())) {
        lastIndex = index;
      }
    }

    exception.setStackTrace(Arrays.copyOfRange(stackTraceElements, lastIndex + 1, length));
  }

  /**
   * Shows date as a chip; the text uses DateFormat.getDateInstance(2), the medium style, in the
   * default locale and time zone, and is cached until the date changes.
   */
  public static final void dateChip(long date, Composer composer, int changed) {
    composer.startRestartGroup(549730910);
    int dirty = 2 << (composer.changed(date) ? 1 : 0) | changed;
    if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      // (dirty & 6) == 4 means the date probe reported a change; 2 would mean unchanged.
      boolean dateChanged = (dirty & 6) == 4;
      Object cached = composer.rememberedValue();
      Object empty = Defaults.defaultInstance;
      if (dateChanged || cached == empty) {
        cached = DateFormat.getDateInstance(2).format(new Date(date));
        composer.updateRememberedValue(cached);
      }
      Object[] formatArgs = new Object[1];
      String formatted = (String) cached;
      formatArgs[0] = formatted;
      String description = ComposeResourceHelpers.Q(2131689517, formatArgs, composer);
      final ThemeTokens theme = ThemeTokens.current(composer, 0);
      long containerColor = theme.a.l;
      long contentColor = theme.a.m;
      boolean descriptionChanged = composer.changed(description);
      Object cachedSemantics = composer.rememberedValue();

      if (descriptionChanged || cachedSemantics == empty) {
        cachedSemantics = new ChipDescriptionSemantics(description, (byte) 17);
        composer.updateRememberedValue(cachedSemantics);
      }
      final Function1 semantics = (Function1) cachedSemantics;
      final Modifier modifier = SemanticsModifierKt.clearAndSetSemantics(Modifier.Companion, semantics);
      // changed 196608 fills labelChip's maxWidth slot so it is not probed there, and defaults 0
      // keeps the infinite width instead of the 120 default.
      labelChip(formatted, 2131230823, modifier, containerColor, contentColor, Float.POSITIVE_INFINITY, composer, 196608, 0);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new DateChipRestart(date, (byte) 0));
    }
  }

  public static final long b0(float inset, long size) {
    float width = Math.max(0.0F, Float.intBitsToFloat((int) (size >> 32)) - inset);
    float height = Math.max(0.0F, Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) - inset);
    return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
  }

  /**
   * Shows one dialog per prompt kind: nothing for PromptHidden, the two-field input dialog for
   * PromptInput, a confirmation with an optional extra action for PromptConfirm, and a message
   * dialog for PromptInfo and PromptWarning.
   */
  public static final void promptDialog(PromptState prompt, Function1 onSubmitInput, Function1 onConfirm, Function0 onDismiss, Composer composer, int changed) {
    composer.startRestartGroup(382272289);
    int dirty = changed | 2 << (composer.changed(prompt) ? 1 : 0) | 16 << (composer.changedInstance(onSubmitInput) ? 1 : 0)
            | 128 << (composer.changedInstance(onConfirm) ? 1 : 0) | 1024 << (composer.changedInstance(onDismiss) ? 1 : 0);
    if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
      if (prompt.equals(PromptHidden.INSTANCE)) {
        composer.startReplaceGroup(-2003510939);
        composer.endReplaceGroup();
      } else if (prompt.equals(PromptInput.INSTANCE)) {
        composer.startReplaceGroup(-2003509302);
        // Slots move into the callee's layout: onSubmitInput's bits 4 and 5 shift right 3 into
        // slot 0 (mask 6), and onDismiss's bits 10 and 11 shift right 6 into slot 1 (mask 48).
        confirmInputDialog(onSubmitInput, onDismiss, composer, dirty >> 3 & 6 | dirty >> 6 & 48);
        composer.endReplaceGroup();
      } else if (prompt instanceof PromptConfirm) {
        composer.startReplaceGroup(-1979112172);
        final String title = ComposeResourceHelpers.P(2131689568, composer);
        final String text = ComposeResourceHelpers.P(2131689720, composer);
        String extraAction;
        // extraAction stays null unless hasExtraButton is set; each branch opens its own a0 group
        // and closes it with q(false), so both stay balanced.
        if (((PromptConfirm) prompt).hasExtraButton) {
          composer.startReplaceGroup(-2003494296);
          extraAction = ComposeResourceHelpers.P(2131689869, composer);
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(-1978737476);
          composer.endReplaceGroup();
          extraAction = null;
        }
        // onConfirm's bits (384) and onDismiss's bits (3072) are passed at their current
        // positions, together with the fixed bits 14155776.
        ComposableCalls.w(title, text, onConfirm, onDismiss, null, null, true, false, extraAction, false, false, composer,
                dirty & 384 | 14155776 | dirty & 3072, 0, 1584);
        composer.endReplaceGroup();
      } else if (prompt.equals(PromptInfo.INSTANCE)) {
        composer.startReplaceGroup(-2003488391);
        messageDialog(ComposeResourceHelpers.P(2131689548, composer), composer, 0);
        composer.endReplaceGroup();
      } else {
        // Any other PromptState goes to CoroutineIntrinsics.h and returns early, so no restart
        // lambda is stored on that pass.
        if (!prompt.equals(PromptWarning.INSTANCE)) {
          composer.startReplaceGroup(-2003511414);
          composer.endReplaceGroup();
          CoroutineIntrinsics.h();
          return;
        }
        composer.startReplaceGroup(-2003485318);
        messageDialog(ComposeResourceHelpers.P(2131689781, composer), composer, 0);
        composer.endReplaceGroup();
      }
    } else {
      composer.skipToGroupEnd();
    }

    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new PromptSelectionImageLambda(prompt, onSubmitInput, onConfirm, onDismiss, (byte) 1));
    }
  }

  /**
   * Throws UninitializedException naming propertyName after a0 removes this class's frames, so the
   * trace starts at the caller.
   */
  public static void c0(String propertyName) {
    String message = StringConcat.n("lateinit property ", propertyName, " has not been initialized");
    UninitializedPropertyAccessException uninitialized = new UninitializedPropertyAccessException(message);
    a0(uninitialized, ObjectsHelper.class.getName());
    throw uninitialized;
  }

  /**
   * Lays out result through yy.j with 2-unit spacing and the LayoutSizeModifiers.e modifier; the item builder TooltipAnchorLambda
   * over result, onToggle and selected is rebuilt when any of the three changes.
   */
  public static final void thumbnailGrid(BarcodeScan result, List selected, Function1 onToggle, Composer composer, int changed) {
    composer.startRestartGroup(653068502);
    int dirty = changed | 2 << (composer.changed(result) ? 1 : 0) | 16 << (composer.changed(selected) ? 1 : 0) | 128 << (composer.changedInstance(onToggle) ? 1 : 0);
    if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
      final SpacedArrangement spacing = new SpacedArrangement(2.0F, true, new SpacedByAlignment((byte) 20));
      final Modifier modifier = LayoutSizeModifiers.e(LayoutSizeModifiers.a, 0.0F, 400.0F, 1);
      // Each term is 1 when its slot recorded a change (4, 32 and 256 for slots 0, 1 and 2), so
      // any single change rebuilds the builder.
      int invalid = ((dirty & 6) != 4 ? 0 : 1) | ((dirty & 48) != 32 ? 0 : 1) | ((dirty & 384) == 256 ? 1 : 0);
      Object cached = composer.rememberedValue();
      if (invalid != 0 || cached == Defaults.defaultInstance) {
        cached = new TooltipAnchorLambda(result, onToggle, selected, (byte) 7);
        composer.updateRememberedValue(cached);
      }
      LazyDslKt.LazyColumn(modifier, null, null, false, spacing, null, null, false, null, (Function1) cached, composer, 6, 494);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new ThumbnailSelectionLambdas(result, selected, onToggle, (byte) 4));
    }
  }

  /**
   * Shows the thumbnail's bitmap in one box whose modifier chain uses LayoutSizeModifiers.c with 88, RoundedShapes.a with
   * 12, RawColors.c and all-round padding 8; the BitmapWrapper is rebuilt when the thumbnail changes.
   */
  public static final void thumbnailImage(ThumbnailPage thumbnail, String description, Composer composer, int changed) {
    composer.startRestartGroup(1125707646);
    int dirty = changed | 2 << (composer.changedInstance(thumbnail) ? 1 : 0) | 16 << (composer.changed(description) ? 1 : 0);
    if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
      // When the slot is not 4, f(thumbnail) is still probed, and a true result also counts as a
      // change.
      int invalid = (dirty & 14) != 4 && !composer.changed(thumbnail) ? 0 : 1;
      Object cached = composer.rememberedValue();
      if (invalid != 0 || cached == Defaults.defaultInstance) {
        final Bitmap bitmap = thumbnail.bitmap;
        cached = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
        composer.updateRememberedValue(cached);
      }
      final ImageBitmap image = (ImageBitmap) cached;
      final Modifier modifier = V(ComposeBridge.background(ClipKt.clip(LayoutSizeModifiers.c(LayoutSizeModifiers.a, 88.0F), RoundedShapes.a(12.0F)), RawColors.c, RectShapeAndMoreIcon.v), 8.0F);
      final MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(JobKey.k, false);

      final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
      final Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        composer.useNode();
      }
      MathUtils.W(JobKey.T, composer, measurePolicy);

      MathUtils.W(JobKey.S, composer, locals);
      Integer compositeKey = hashCode;
      MathUtils.W(JobKey.U, composer, compositeKey);

      MathUtils.S(composer);
      MathUtils.W(JobKey.R, composer, materialized);
      ContentScale contentScale = JobKey.a0;
      // dirty & 112 forwards description's slot in place, and 24960 fills the fixed argument
      // slots.
      ComposableCalls.t(image, description, LayoutSizeModifiers.c, contentScale, composer, dirty & 112 | 24960, 104);
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new TooltipContentLambda(thumbnail, description, (byte) 8));
    }
  }

  /**
   * Hosts a tooltip: remembers a coroutine scope and a toggle flag, composes the popup z only
   * while state.b() is true, always composes the anchor A with content, and registers a dismiss
   * effect tied to state.
   */
  public static final void f(PopupPositionProvider positionProvider, ComposableLambda tooltip, TooltipState state, Modifier modifier, ComposableLambda content, Composer composer, int changed) {
    composer.startRestartGroup(-1221877520);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = changed | 2 << (composer.changed(positionProvider) ? 1 : 0);
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= 16 << (composer.changedInstance(tooltip) ? 1 : 0);
    }
    if ((changed & 384) == 0) {
      dirty |= 128 << ((changed & 512) == 0 ? composer.changed(state) ? 1 : 0 : composer.changedInstance(state) ? 1 : 0);
    }
    if ((changed & 3072) == 0) {
      dirty |= 1024 << (composer.changed(modifier) ? 1 : 0);
    }
    // Several slots probe constants (null, false, true, false); their bits still count in the mask
    // below.
    if ((changed & 24576) == 0) {
      dirty |= 8192 << (composer.changedInstance(null) ? 1 : 0);
    }
    if ((changed & 196608) == 0) {
      dirty |= 65536 << (composer.changed(false) ? 1 : 0);
    }
    if ((changed & 1572864) == 0) {
      dirty |= 524288 << (composer.changed(true) ? 1 : 0);
    }
    if ((changed & 12582912) == 0) {
      dirty |= 4194304 << (composer.changed(false) ? 1 : 0);
    }
    if ((changed & 100663296) == 0) {
      dirty |= 33554432 << (composer.changedInstance(content) ? 1 : 0);
    }
    // 38347922 is the all-unchanged value of nine slots: 2, 16, 128, 1024, 8192, 65536, 524288,
    // 4194304 and 33554432 summed.
    if (composer.shouldExecute((dirty & 38347923) != 38347922, dirty & 1)) {
      Object cached = composer.rememberedValue();
      Object empty = Defaults.defaultInstance;
      if (cached == empty) {
        cached = DialogEffectCalls.t(composer);
        composer.updateRememberedValue(cached);
      }
      final CoroutineScope coroutineScope = (CoroutineScope) cached;
      Object cachedToggle = composer.rememberedValue();
      if (cachedToggle == empty) {
        cachedToggle = SnapshotStateHelpers.s(Boolean.FALSE);
        composer.updateRememberedValue(cachedToggle);
      }
      final MutableState toggleState = (MutableState) cachedToggle;

      composer.startReplaceGroup(-1104742522);
      composer.endReplaceGroup();

      final MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(JobKey.k, false);
      final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
      final Modifier materialized = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        composer.useNode();
      }
      MathUtils.W(JobKey.T, composer, measurePolicy);

      MathUtils.W(JobKey.S, composer, locals);
      Integer compositeKey = hashCode;
      MathUtils.W(JobKey.U, composer, compositeKey);

      MathUtils.S(composer);
      MathUtils.W(JobKey.R, composer, materialized);

      if (state.isVisible()) {
        composer.startReplaceGroup(-1891243071);
        // Remaps f's slots to z's: tooltip's bits 4 to 6 shift left 15 to bits 19 to 21, state
        // shifts right 3 into slot 1, the null slot shifts right 6 into slot 2, and 196608 marks
        // toggleState's slot as already known.
        z(positionProvider, state, coroutineScope, false, toggleState, tooltip, composer,
                dirty << 15 & 3670016 | (dirty & 14 | 196608 | dirty >> 3 & 112 | dirty >> 6 & 896));
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-1890863476);
        composer.endReplaceGroup();
      }

      // The same for A: the true-constant slot moves down 18 to slot 0, state to slot 1, 384 fills
      // toggleState's slot, the false-constant slot moves down 12 to slot 3, modifier up 3 to slot
      // 4 and content down 9 to slot 5.
      A(state, toggleState, modifier, content, composer,
              dirty >> 18 & 14 | 384 | dirty >> 3 & 112 | dirty >> 12 & 7168 | dirty << 3 & 57344 | dirty >> 9 & 458752);
      composer.endNode();

      // state counts as changed when its slot holds 256, or when bit 512 is set and h(state)
      // reports a change.
      boolean stateChanged = (dirty & 896) == 256 || (dirty & 512) != 0 && composer.changedInstance(state);
      Object cachedDismiss = composer.rememberedValue();
      if (stateChanged || cachedDismiss == empty) {
        cachedDismiss = new TooltipDisposeEffect(state, (byte) 15);
        composer.updateRememberedValue(cachedDismiss);
      }
      DialogEffectCalls.b(state, (Function1) cachedDismiss, composer);
    } else {
      composer.skipToGroupEnd();
    }

    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new TooltipBoxRestart(positionProvider, tooltip, state, modifier, content, changed, (byte) 0));
    }
  }

  /**
   * Loads thumbnails through the remembered producer BarcodeScanProducer, keeps the selection in saved state from
   * if3.Y, and shows a dialog whose confirm, dismiss and content lambdas share the same result and
   * selection.
   */
  public static final void selectionDialog(Function1 loadThumbnails, Function1 onConfirm, Function0 onDismiss, Composer composer, int changed) {
    composer.startRestartGroup(-907515045);
    int dirty = changed | 2 << (composer.changed(loadThumbnails) ? 1 : 0) | 16 << (composer.changedInstance(onConfirm) ? 1 : 0);
    dirty = (changed & 384) == 0 ? dirty | 128 << (composer.changedInstance(onDismiss) ? 1 : 0) : dirty;
    if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
      boolean loadChanged = (dirty & 6) == 4;
      Object cached = composer.rememberedValue();
      Object empty = Defaults.defaultInstance;
      ArrayList keys = null;
      if (loadChanged || cached == empty) {
        cached = new BarcodeScanProducer(loadThumbnails, null, (byte) 0);
        composer.updateRememberedValue(cached);
      }
      final State resultState = SnapshotStateKt.produceState(null, (Function2) cached, composer, 0);
      Object[] inputs = new Object[0];
      Object cachedSelection = composer.rememberedValue();
      if (cachedSelection == empty) {
        cachedSelection = new DefaultValueLambda((byte) 27);
        composer.updateRememberedValue(cachedSelection);
      }
      final State selectionState = (MutableState) RememberSaveableKt.rememberSaveable(inputs, (Function0) cachedSelection, composer, 48);
      final BarcodeScan result = (BarcodeScan) resultState.getValue();
      List selection = (List) selectionState.getValue();
      // Without a saved selection, start from every loaded thumbnail
      if (selection == null) {
        if (result != null) {
          Iterable thumbnails = result.found;
          if (thumbnails != null) {
            // Keys are collected in thumbnail order; a result with an empty list gives an empty
            // selection, while a missing result or list falls back to r01.j.
            keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(thumbnails, 10));
            for (ThumbnailPage thumbnail : (Iterable<ThumbnailPage>) thumbnails) {
              keys.add(thumbnail.id);
            }
          }
        }
        if (keys == null) {
          selection = CollectionsKt.emptyList();
        } else {
          selection = keys;
        }
      }

      // dirty >> 6 moves onDismiss's bits 7 to 9 down to slot 0, matching its first-argument
      // position.
      DialogEffectCalls.a(onDismiss, ComposableCalls.e0(1165199779, new PromptSelectionImageLambda(result, selection, onConfirm, onDismiss, (byte) 3), composer), null,
              ComposableCalls.e0(-1232788059, new BackAndDismissLambdas(onDismiss, (byte) 5), composer), null, DialogContent.selectionTitle,
              ComposableCalls.e0(1612681128, new ThumbnailSelectionLambdas(result, selection, selectionState, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer,
              dirty >> 6 | 1772592, 16276);
    } else {
      composer.skipToGroupEnd();
    }

    ScopeUpdateScope scope = composer.endRestartGroup();

    if (scope != null) {
      scope.updateScope(new SelectionDialogRestart(onConfirm, loadThumbnails, onDismiss, changed, (byte) 1));
    }
  }

  /**
   * Shows an entry's extra details either in a flowing layout, ComposableCalls.q with 4-unit spacing both ways,
   * or in a column with 4-unit spacing; nothing is composed when both time and date are null.
   */
  public static final void entryExtras(DocItem entry, Modifier modifier, boolean flowLayout, Composer composer, int changed, int defaults) {
    composer.startRestartGroup(386603684);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = changed | 2 << (composer.changedInstance(entry) ? 1 : 0);
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= 16 << (composer.changed(modifier) ? 1 : 0);
    }
    // A non-zero defaults means flowLayout takes its default false, and its slot is marked 384 so
    // it is not probed.
    if (defaults != 0) {
      dirty |= 384;
    } else if ((changed & 384) == 0) {
      dirty |= 128 << (composer.changed(flowLayout) ? 1 : 0);
    }
    ScopeUpdateScope scope;
    if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
      if (defaults != 0) {
        flowLayout = false;
      }
      // The early return stores its own restart lambda (tag 0) first, because the closing
      // registration below is not reached.
      if (entry.reminder == null && entry.archiveAt == null) {
        scope = composer.endRestartGroup();
        if (scope != null) {
          scope.updateScope(new WindowContentLambda(entry, modifier, flowLayout, changed, defaults, (byte) 0));
        }
        return;
      }
      final EntryChipsLambda content = new EntryChipsLambda(entry, (byte) 15);
      if (flowLayout) {
        composer.startReplaceGroup(-1791593695);
        ComposableCalls.q(modifier, new SpacedArrangement(4.0F, true, new SpacedByAlignment((byte) 20)), new SpacedArrangement(4.0F, true, new SpacedByAlignment((byte) 20)), null, 0, 0,
                ComposableCalls.e0(559892813, new EntryExtrasFlowContent(content, (byte) 7), composer), composer, dirty >> 3 & 6 | 1573296, 56);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-1791387483);
        final MeasurePolicy column = ColumnKt.columnMeasurePolicy(new SpacedArrangement(4.0F, true, new SpacedByAlignment((byte) 20)), JobKey.w, composer, 6);
        final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
        final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        final Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
          composer.useNode();
        }
        MathUtils.W(JobKey.T, composer, column);

        MathUtils.W(JobKey.S, composer, locals);
        Integer compositeKey = hashCode;
        MathUtils.W(JobKey.U, composer, compositeKey);

        MathUtils.S(composer);
        MathUtils.W(JobKey.R, composer, materialized);

        // content is called directly inside the column node, while the flow branch passes it
        // wrapped in EntryExtrasFlowContent.
        content.invoke(composer, 0);
        // q(true) closes the column node and q(false) closes the a0 group opened for this branch.
        composer.endNode();
        composer.endReplaceGroup();
      }
    } else {
      composer.skipToGroupEnd();
    }

    scope = composer.endRestartGroup();
    if (scope == null) {
      return;
    }
    scope.updateScope(new WindowContentLambda(entry, modifier, flowLayout, changed, defaults, (byte) 1));
  }

  /**
   * Draws a card for entry: colors, border and elevation follow selected, highlighted and
   * dragging, clicks and long clicks go through x42.x, drag modifiers and semantics are added, and
   * EntryCardContent lays out the inner content.
   */
  public static final void entryCard(DocItem entry, Function2 onToggle, Function1 onAction, Function0 onClick, Function1 onOpen, Object extra, Modifier modifier, boolean selectionMode, boolean selected, boolean highlighted, boolean expanded, boolean dragging, Function0 onLongClick, boolean compact, Modifier dragModifier, Modifier handleModifier, Composer composer, int changed, int changed1) {
    composer.startRestartGroup(-1093083);
    // Ten parameters fill slots 0 to 9 of dirty up to bit 30, so the other six use a second word,
    // dirty1, whose slots start again at 0.
    int dirty = changed | 2 << (composer.changedInstance(entry) ? 1 : 0) | 16 << (composer.changed(onToggle) ? 1 : 0) | 128 << (composer.changedInstance(onAction) ? 1 : 0)
            | 1024 << (composer.changedInstance(onClick) ? 1 : 0) | 8192 << (composer.changedInstance(onOpen) ? 1 : 0) | 65536 << (composer.changedInstance(extra) ? 1 : 0)
            | 524288 << (composer.changed(modifier) ? 1 : 0) | 4194304 << (composer.changed(selectionMode) ? 1 : 0) | 33554432 << (composer.changed(selected) ? 1 : 0)
            | 268435456 << (composer.changed(highlighted) ? 1 : 0);
    int dirty1;
    if ((changed1 & 6) == 0) {
      dirty1 = changed1 | 2 << (composer.changed(expanded) ? 1 : 0);
    } else {
      dirty1 = changed1;
    }
    if ((changed1 & 48) == 0) {
      dirty1 |= 16 << (composer.changed(dragging) ? 1 : 0);
    }
    if ((changed1 & 384) == 0) {
      dirty1 |= 128 << (composer.changedInstance(onLongClick) ? 1 : 0);
    }
    if ((changed1 & 3072) == 0) {
      dirty1 |= 1024 << (composer.changed(compact) ? 1 : 0);
    }
    if ((changed1 & 24576) == 0) {
      dirty1 |= 8192 << (composer.changed(dragModifier) ? 1 : 0);
    }
    if ((changed1 & 196608) == 0) {
      dirty1 |= 65536 << (composer.changed(handleModifier) ? 1 : 0);
    }
    // 306783378 is the all-unchanged value for ten slots (2 + 16 + ... + 268435456), and 74898
    // covers the six slots of dirty1.
    if (composer.shouldExecute((dirty & 306783379) != 306783378 || (dirty1 & 74899) != 74898, dirty & 1)) {
      ThemeTokens theme;
      Timeouts2 colors;
      // A card that is neither selected nor highlighted uses the Timeouts.S colors of the theme
      // unchanged.
      if (!selected && !highlighted) {
        composer.startReplaceGroup(1796668708);
        theme = ThemeTokens.current(composer, 0);
        colors = Timeouts.S(theme.a);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(1796547591);
        theme = ThemeTokens.current(composer, 0);
        long container = theme.a.h;
        long content = ColorSchemeHelpers.b(container, composer);
        long disabledContainer = RawColors.g;
        // The disabled content color is the content color passed through RawColors.b with 0.38F.
        long disabledContent = RawColors.b(0.38F, ColorSchemeHelpers.b(container, composer));
        final Timeouts2 defaultColors = Timeouts.S(theme.a);
        long containerColor;
        // 16L is treated as no value and replaced by the matching default color from Timeouts.S;
        // each of the four colors is checked on its own.
        if (container == 16L) {
          containerColor = defaultColors.a;
        } else {
          containerColor = container;
        }
        long contentColor;
        if (content == 16L) {
          contentColor = defaultColors.b;
        } else {
          contentColor = content;
        }
        long disabledContainerColor;
        if (disabledContainer == 16L) {
          disabledContainerColor = defaultColors.c;
        } else {
          disabledContainerColor = disabledContainer;
        }
        long disabledContentColor;
        if (disabledContent == 16L) {
          disabledContentColor = defaultColors.d;
        } else {
          disabledContentColor = disabledContent;
        }
        colors = new Timeouts2(containerColor, contentColor, disabledContainerColor, disabledContentColor);
        composer.endReplaceGroup();
      }
      Object empty = Defaults.defaultInstance;
      BorderStroke border;
      if (selected) {
        composer.startReplaceGroup(1796760592);
        // A selected card gets a width-2 border in the theme color a.a; otherwise a width-1 border
        // in the ColorSchemeHelpers.e(24) color, remembered until that color changes.
        border = ComposeBridge.borderStroke(2.0F, theme.a.a);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(1796842308);
        composer.startReplaceGroup(2106917102);
        final long outline = ColorSchemeHelpers.e(24, composer);
        composer.endReplaceGroup();
        boolean outlineChanged = composer.changed(outline);
        Object cachedBorder = composer.rememberedValue();
        if (outlineChanged || cachedBorder == empty) {
          cachedBorder = ComposeBridge.borderStroke(1.0F, outline);
          composer.updateRememberedValue(cachedBorder);
        }
        border = (BorderStroke) cachedBorder;
        composer.endReplaceGroup();
      }
      // Elevation is 8 while dragging and 0 otherwise, and the same value is used for all four CardElevationSpec
      // states.
      float elevation = 8.0F;
      if (!dragging) {
        elevation = 0.0F;
      }
      final CardElevationSpec elevations = new CardElevationSpec(elevation, elevation, elevation, elevation);
      Modifier filled = modifier.then(LayoutSizeModifiers.a);

      String label = ComposeResourceHelpers.P(2131689791, composer);
      // selectionMode becomes 1 or 0 for x53, and dragModifier is appended after the click
      // handling.
      final Modifier clickable = ComposeBridge.combinedClickable(filled, selectionMode ? 1 : 0, label, onLongClick, onClick).then(dragModifier);

      // 8388608, 67108864 and 536870912 are the changed values (4194304, 33554432 and 268435456
      // doubled) for selectionMode, selected and highlighted.
      int invalid = ((dirty & 12582912) == 8388608 ? 1 : 0) | ((dirty & 100663296) == 67108864 ? 1 : 0)
              | ((dirty & 805306368) != 536870912 ? 0 : 1);
      Object cachedSemantics = composer.rememberedValue();
      if (invalid != 0 || cachedSemantics == empty) {
        cachedSemantics = new CardSelectionSemantics(selectionMode, selected, highlighted);
        composer.updateRememberedValue(cachedSemantics);
      }
      CardKt.Card(SemanticsModifierKt.semantics(clickable, false, (Function1) cachedSemantics), null, colors.cardColors(), elevations.cardElevation(composer, 0), border,
              ComposableCalls.e0(-1398329703, new EntryCardContent(compact, entry, onToggle, onAction, handleModifier, onOpen, extra, selectionMode, selected, expanded), composer),
              composer, 196608, 2);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new EntryCardRestart(entry, onToggle, onAction, onClick, onOpen, extra, modifier, selectionMode, selected, highlighted, expanded, dragging, onLongClick, compact, dragModifier, handleModifier, changed1));
    }
  }

  /**
   * Places content in a popup through eb.a, positioned by a HandlePopupPositionProvider built from alignment and
   * positionProvider and rebuilt when either changes.
   */
  public static final void j(HandleOffsetProvider positionProvider, Alignment alignment, ComposableLambda content, Composer composer, int changed) {
    composer.startRestartGroup(-1090171650);
    int dirty;
    if ((changed & 6) == 0) {
      // Bit 8 of changed selects h for positionProvider instead of f, and the same bit is checked
      // again when deciding invalid.
      dirty = 2 << ((changed & 8) == 0 ? composer.changed(positionProvider) ? 1 : 0 : composer.changedInstance(positionProvider) ? 1 : 0) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= 16 << (composer.changed(alignment) ? 1 : 0);
    }
    if ((changed & 384) == 0) {
      dirty |= 128 << (composer.changedInstance(content) ? 1 : 0);
    }
    if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
      int invalid = ((dirty & 112) == 32 ? 1 : 0)
              | ((dirty & 14) != 4 && ((dirty & 8) == 0 || !composer.changed(positionProvider)) ? 0 : 1);
      Object cached = composer.rememberedValue();
      if (invalid != 0 || cached == Defaults.defaultInstance) {
        cached = new HandlePopupPositionProvider(alignment, positionProvider);
        composer.updateRememberedValue(cached);
      }
      // content's slot 2 shifts left 3 into slot 3 of eb.a, and 384 marks the slot of the null
      // argument.
      AndroidPopup_androidKt.Popup((HandlePopupPositionProvider) cached, null, new PopupProperties(false, true, true, SecureFlagPolicy.Inherit, true, false), (Function2) content, composer, dirty << 3 & 7168 | 384, 2);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new HandlePopupRestart(positionProvider, alignment, content, changed, (byte) 1));
    }
  }

  /**
   * Wraps value in co3, replacing null with ComposeUtils2.E so the wrapper never holds null.
   */
  public static final MutableStateFlow k(Object value) {
    return StateFlowKt.MutableStateFlow(value);
  }

  /**
   * Lays out the card interior: a weighted column with the title box and, when expanded,
   * description, tag line and extras, then either a selection control or an overflow menu.
   */
  public static final void entryCardContent(DocItem entry, Function1 onAction, Object extra, boolean selectionMode, boolean selected, boolean highlighted, boolean expanded, Composer composer, int changed) {
    composer.startRestartGroup(-1548130585);
    // Slot 0 is left to changed and parameters start at slot 1 (16); 4793488 is 16 + 128 + 1024 +
    // 8192 + 65536 + 524288 + 4194304, and the mask adds only bit 0.
    int dirty = changed | 16 << (composer.changedInstance(entry) ? 1 : 0) | 128 << (composer.changedInstance(onAction) ? 1 : 0) | 1024 << (composer.changedInstance(extra) ? 1 : 0)
            | 8192 << (composer.changed(selectionMode) ? 1 : 0) | 65536 << (composer.changed(selected) ? 1 : 0) | 524288 << (composer.changed(highlighted) ? 1 : 0)
            | 4194304 << (composer.changed(expanded) ? 1 : 0);
    if (composer.shouldExecute((dirty & 4793489) != 4793488, dirty & 1)) {
      if (!(1.0F > 0.0)) {
        throw new IllegalArgumentException("invalid weight; must be greater than zero");
      }
      // Y with defaults 4 zeroes end, giving padding (12, 10, 0, 12).
      final Modifier weighted = Y(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 12.0F, 10.0F, 0.0F, 12.0F, 4);
      final MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), JobKey.w, composer, 0);
      final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
      final Modifier materialized = ComposedModifierKt.materializeModifier(composer, weighted);

      composer.startReusableNode();
      boolean inserting = composer.getInserting();
      Function0 createNode = ComposeUiNode.Companion.getConstructor();
      if (inserting) {
        composer.createNode(createNode);
      } else {
        composer.useNode();
      }
      Function2 setPolicy = JobKey.T;
      MathUtils.W(setPolicy, composer, column);

      Function2 setLocals = JobKey.S;
      MathUtils.W(setLocals, composer, locals);
      Integer compositeKey = hashCode;
      Function2 setHash = JobKey.U;
      MathUtils.W(setHash, composer, compositeKey);

      MathUtils.S(composer);
      Function2 setModifier = JobKey.R;
      MathUtils.W(setModifier, composer, materialized);

      final MeasurePolicy box = BoxKt.maybeCachedBoxMeasurePolicy(JobKey.n, false);
      final int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
      final CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
      final Modifier base = Modifier.Companion;
      final Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, base);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(createNode);
      } else {
        composer.useNode();
      }
      MathUtils.W(setPolicy, composer, box);

      MathUtils.W(setLocals, composer, boxLocals);
      LayoutNodeSteps.r(boxHash, composer, setHash, composer);
      MathUtils.W(setModifier, composer, boxModifier);
      final ThemeTokens theme = ThemeTokens.current(composer, 0);
      // An empty text whose argument is 2 when collapsed and 1 when expanded, since 2 >>> 1 is 1.
      ComposeBridge.text("", null, 0L, 0L, 0L, 0, 0L, 0, false, 0, 2 >>> (expanded ? 1 : 0), theme.b.i, 98302, composer, 0, 0);
      final String title = entry.name;
      final List tags = entry.tags;
      final String description = entry.note;
      ComposeBridge.text(title, null, 0L, 0L, 0L, 0, 0L, 2, false, 2, 0, theme.b.i, 110590, composer, 0, 0);
      composer.endNode();

      // Description appears only when expanded and non-empty; each branch opens a group with its
      // own key and the shared q(false) after it closes it.
      if (expanded && description.length() > 0) {
        composer.startReplaceGroup(-749716696);
        descriptionText(description, composer, 0);
      } else {
        composer.startReplaceGroup(-1766358991);
      }
      composer.endReplaceGroup();

      if (expanded && !tags.isEmpty()) {
        composer.startReplaceGroup(-749714200);
        tagLine(tags, composer, 0);
      } else {
        composer.startReplaceGroup(-1766281615);
      }
      composer.endReplaceGroup();

      if (expanded) {
        composer.startReplaceGroup(-749712624);
        // The extras get only top padding 4 (defaults 13) and flowLayout true; 440 contains 48 and
        // 384, filling the modifier and flowLayout slots, while entry's slot moves from bits 4 to
        // 6 down to 1 to 3.
        entryExtras(entry, Y(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), true, composer, 440 | dirty >> 3 & 14, 0);
      } else {
        composer.startReplaceGroup(-1766194319);
      }
      composer.endReplaceGroup();
      // Closes the column node opened at the start of the body.
      composer.endNode();

      if (selectionMode) {
        composer.startReplaceGroup(-998111631);
        // In selection mode only ColorCheckboxHelpers.b with selected and padding 12 is shown; no menu state is
        // remembered on this path.
        ColorCheckboxHelpers.b(selected, V(base, 12.0F), false, null, composer, dirty >> 15 & 6 | 432, 56);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-1694761168);
        final MeasurePolicy menuBox = BoxKt.maybeCachedBoxMeasurePolicy(JobKey.k, false);
        final int menuHash = Long.hashCode(composer.getCompositeKeyHashCode());
        final CompositionLocalMap menuLocals = composer.getCurrentCompositionLocalMap();
        final Modifier menuModifier = ComposedModifierKt.materializeModifier(composer, base);
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(createNode);
        } else {
          composer.useNode();
        }
        MathUtils.W(setPolicy, composer, menuBox);

        MathUtils.W(setLocals, composer, menuLocals);
        LayoutNodeSteps.r(menuHash, composer, setHash, composer);
        MathUtils.W(setModifier, composer, menuModifier);

        Object cached = composer.rememberedValue();
        Object empty = Defaults.defaultInstance;
        if (cached == empty) {
          cached = SnapshotStateHelpers.s(Boolean.FALSE);
          composer.updateRememberedValue(cached);
        }
        // menuExpanded starts false; CardMenuToggle tags 15 and 16 build the open and close actions over it,
        // each remembered once.
        final MutableState menuExpanded = (MutableState) cached;
        Object cachedOpen = composer.rememberedValue();
        if (cachedOpen == empty) {
          cachedOpen = new CardMenuToggle(menuExpanded, (byte) 15);
          composer.updateRememberedValue(cachedOpen);
        }
        IconButtonKt.IconButton((Function0) cachedOpen, null, false, null, null, null, RectShapeAndMoreIcon.j, composer, 1572870, 62);
        final boolean menuVisible = (Boolean) menuExpanded.getValue();
        Object cachedClose = composer.rememberedValue();
        if (cachedClose == empty) {
          cachedClose = new CardMenuToggle(menuExpanded, (byte) 16);
          composer.updateRememberedValue(cachedClose);
        }
        // entry, extra, highlighted and onAction slots are remapped into Timeouts.f's layout, and
        // 24648 fills its fixed slots.
        Timeouts.f(entry, extra, highlighted, menuVisible, (Function0) cachedClose, onAction, false, null, composer,
                (dirty >> 3 & 14) | 24648 | dirty >> 6 & 112 | dirty >> 12 & 384 | (dirty << 9 & 196608), 192);
        composer.endNode();
        composer.endReplaceGroup();
      }
    } else {
      composer.skipToGroupEnd();
    }

    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new ItemOptionsContent(entry, onAction, extra, selectionMode, selected, highlighted, expanded));
    }
  }

  /**
   * Two-field dialog: submission is enabled only when both fields match and are non-empty, a
   * mismatch is flagged only once the second field has text, and submit passes firstInput through
   * the remembered ConfirmInputSubmit.
   */
  public static final void confirmInputDialog(Function1 onSubmit, Function0 onDismiss, Composer composer, int changed) {
    composer.startRestartGroup(1578649239);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = changed | 2 << (composer.changedInstance(onSubmit) ? 1 : 0);
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= 16 << (composer.changedInstance(onDismiss) ? 1 : 0);
    }
    if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
      Object cached = composer.rememberedValue();
      Object empty = Defaults.defaultInstance;
      if (cached == empty) {
        cached = SnapshotStateHelpers.s("");
        composer.updateRememberedValue(cached);
      }
      final State firstInput = (MutableState) cached;
      Object cachedSecond = composer.rememberedValue();
      if (cachedSecond == empty) {
        cachedSecond = SnapshotStateHelpers.s("");
        composer.updateRememberedValue(cachedSecond);
      }
      final State secondInput = (MutableState) cachedSecond;
      Object cachedFocus = composer.rememberedValue();
      if (cachedFocus == empty) {
        cachedFocus = new FocusRequester();
        composer.updateRememberedValue(cachedFocus);
      }
      final FocusRequester focusRequester = (FocusRequester) cachedFocus;
      // Example: 'abc' then 'ab' gives mismatch true and matching false; 'abc' then '' gives
      // neither, so no error shows while the second field is empty; 'abc' twice gives matching
      // true.
      final boolean mismatch = ((String) secondInput.getValue()).length() > 0
              && !B((String) secondInput.getValue(), (String) firstInput.getValue());
      boolean matching;
      if (((String) firstInput.getValue()).length() > 0 && B((String) secondInput.getValue(), (String) firstInput.getValue())) {
        matching = true;
      } else {
        matching = false;
      }
      // The submit action is rebuilt when matching flips or onSubmit changed, so it always holds
      // the current matching value.
      boolean invalid = composer.changed(matching) | (dirty & 6) == 4;
      Object cachedSubmit = composer.rememberedValue();
      if (invalid || cachedSubmit == empty) {
        cachedSubmit = new ConfirmInputSubmit((byte) 0, onSubmit, firstInput, matching);
        composer.updateRememberedValue(cachedSubmit);
      }
      final Function0 submit = (Function0) cachedSubmit;

      final ComposableLambda confirmButton = ComposableCalls.e0(-535420705, new ConfirmInputButtonContent(matching, submit, (byte) 1), composer);
      final ComposableLambda dismissButton = ComposableCalls.e0(2037543905, new BackAndDismissLambdas(onDismiss, (byte) 4), composer);
      final ComposableLambda text = ComposableCalls.e0(1602023524, new ComposableLambda4((byte) 0, focusRequester, submit, firstInput, secondInput, mismatch), composer);
      // dirty >> 3 moves onDismiss's slot into slot 0 of DialogEffectCalls.a.
      DialogEffectCalls.a(onDismiss, confirmButton, null, dismissButton, null, slideInContent, text, null, 0L, 0L, 0L, 0L, null, composer, dirty >> 3 | 1772592, 16276);

      Object cachedEffect = composer.rememberedValue();
      if (cachedEffect == empty) {
        // The effect around focusRequester is built once and passed with the constant u94.a.
        cachedEffect = new ConfirmInputFocusEffect(focusRequester, null, (byte) 0);
        composer.updateRememberedValue(cachedEffect);
      }
      EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) cachedEffect, composer, 6);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new ConfirmInputDialogRestart((byte) 0, changed, onSubmit, onDismiss));
    }
  }

  /**
   * Shows text with the theme's b.l style and a.s color; only the text slot is tracked.
   */
  public static final void descriptionText(String text, Composer composer, int changed) {
    composer.startRestartGroup(-1707279578);
    int dirty = changed | 2 << (composer.changed(text) ? 1 : 0);
    if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      final ThemeTokens theme = ThemeTokens.current(composer, 0);
      final TextStyle style = theme.b.l;
      ComposeBridge.text(text, null, theme.a.s, 0L, 0L, 0, 0L, 2, false, 1, 0, style, 110586, composer, 0, 0);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new TextLambdas(text, (byte) 13));
    }
  }

  /**
   * Returns horizontal on both horizontal sides only when mode is 2; any other mode gives all
   * zeros.
   */
  public static DpPaddingValues o(int mode, float horizontal) {
    if (mode != 2) {
      horizontal = 0.0F;
    }
    return new DpPaddingValues(horizontal, 0.0F, horizontal, 0.0F);
  }

  /**
   * Same defaults bits as Y (1 start, 2 top, 4 end, 8 bottom), but returns the DpPaddingValues value instead
   * of a modifier.
   */
  public static DpPaddingValues p(float start, float top, float end, float bottom, int defaults) {
    float startValue;
    if ((defaults & 1) != 0) {
      startValue = 0.0F;
    } else {
      startValue = start;
    }
    float topValue;
    if ((defaults & 2) != 0) {
      topValue = 0.0F;
    } else {
      topValue = top;
    }
    float endValue;
    if ((defaults & 4) != 0) {
      endValue = 0.0F;
    } else {
      endValue = end;
    }
    float bottomValue;
    if ((defaults & 8) != 0) {
      bottomValue = 0.0F;
    } else {
      bottomValue = bottom;
    }
    return new DpPaddingValues(startValue, topValue, endValue, bottomValue);
  }

  /**
   * Text field with a label, optional error text and an action run from the keyboard action;
   * defaults bits 16, 32 and 64 select the default modifier d82.j, a null error and a remembered
   * DefaultValueLambda action.
   */
  public static final void labeledTextField(String text_field_text, Function1 on_text_change, String label, int max_lines, Modifier modifier, String error_message, Function0 leading_icon, Composer composer, int changed, int defaults) {
    composer.startRestartGroup(1800483088);
    int dirty = changed | 2 << (composer.changed(text_field_text) ? 1 : 0) | 16 << (composer.changedInstance(on_text_change) ? 1 : 0)
            | 128 << (composer.changed(label) ? 1 : 0) | 1024 << (composer.changed(max_lines) ? 1 : 0);
    int modifierDefault = defaults & 16;
    Modifier actualModifier;
    // With the default taken, the slot gets the fixed 24576 instead of a probe of modifier.
    if (modifierDefault != 0) {
      dirty |= 24576;
      actualModifier = modifier;
    } else {
      actualModifier = modifier;
      dirty |= 8192 << (composer.changed(modifier) ? 1 : 0);
    }
    int errorDefault = defaults & 32;
    String actualError;
    if (errorDefault != 0) {
      dirty |= 196608;
      actualError = error_message;
    } else {
      actualError = error_message;
      dirty |= 65536 << (composer.changed(error_message) ? 1 : 0);
    }
    int actionDefault = defaults & 64;
    Function0 actualAction;
    if (actionDefault != 0) {
      dirty |= 1572864;
      actualAction = leading_icon;
    } else {
      actualAction = leading_icon;
      dirty |= 524288 << (composer.changedInstance(leading_icon) ? 1 : 0);
    }
    if (composer.shouldExecute((599187 & dirty) != 599186, dirty & 1)) {
      if (modifierDefault != 0) {
        actualModifier = Modifier.Companion;
      }
      ComposableLambda supportingText = null;
      if (errorDefault != 0) {
        actualError = null;
      }
      Object empty = Defaults.defaultInstance;
      if (actionDefault != 0) {
        Object cached = composer.rememberedValue();
        if (cached == empty) {
          cached = new DefaultValueLambda((byte) 20);
          composer.updateRememberedValue(cached);
        }
        actualAction = (Function0) cached;
      }
      boolean isError;
      // A non-null error both supplies the supporting text and sets isError; each branch opens its
      // own group and closes it.
      if (actualError != null) {
        composer.startReplaceGroup(-1654477794);
        supportingText = ComposableCalls.e0(1071634543, new TextLambdas(actualError, (byte) 0), composer);
        composer.endReplaceGroup();
        isError = true;
      } else {
        composer.startReplaceGroup(-1654477795);
        composer.endReplaceGroup();
        isError = false;
      }
      final PasswordVisualTransformation transformation = new PasswordVisualTransformation('\u2022');
      final KeyboardOptions keyboardOptions = ComposeBridge.keyboardOptions(7, max_lines);
      // 1048576 is the changed value of the action slot (524288 doubled).
      boolean actionChanged = (1572864 & dirty) == 1048576;
      Object cachedAction = composer.rememberedValue();
      if (actionChanged || cachedAction == empty) {
        cachedAction = new KeyboardActionLambda(actualAction, (byte) 3);
        composer.updateRememberedValue(cachedAction);
      }
      final Function1 onAction = (Function1) cachedAction;
      final KeyboardActions keyboardActions = new KeyboardActions(onAction, null, null, null, null, null);
      ComposeBridge.outlinedTextField(text_field_text, on_text_change, actualModifier.then(LayoutSizeModifiers.a), ComposableCalls.e0(25139510, new TextLambdas(label, (byte) 1), composer),
              (Function2) supportingText, isError, transformation, keyboardOptions, keyboardActions, true, 1, composer,
              0, 0);
    } else {
      composer.skipToGroupEnd();
    }

    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new LabeledTextFieldRestart(text_field_text, on_text_change, label, max_lines, actualModifier, actualError, actualAction, defaults));
    }
  }

  /**
   * Shows a bitmap for key: cache.i(key) supplies the starting value and the CachedImageProducer producer runs
   * loader for key from that start; the box is framed with RectShapeAndMoreIcon.f at 1.3333334 (4/3) before the
   * image is placed.
   */
  public static final void cachedImage(String key, Function2 loader, Function1 cache, Modifier modifier, Composer composer, int changed) {
    composer.startRestartGroup(-1050351905);
    int dirty = changed | 2 << (composer.changed(key) ? 1 : 0) | 16 << (composer.changed(loader) ? 1 : 0) | 128 << (composer.changedInstance(cache) ? 1 : 0)
            | 1024 << (composer.changed(modifier) ? 1 : 0);
    if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
      int keyBits = dirty & 6;
      final boolean keyChanged = keyBits == 4;
      Object cached = composer.rememberedValue();
      Object empty = Defaults.defaultInstance;
      if (keyChanged || cached == empty) {
        // A cache miss stores null as the starting value.
        final Bitmap bitmap = (Bitmap) cache.invoke(key);

        if (bitmap == null) {
          cached = null;
        } else {
          cached = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
        }
        composer.updateRememberedValue(cached);
      }
      final ImageBitmap initial = (ImageBitmap) cached;

      // The producer is rebuilt when the starting value, loader (32 in its slot) or key (4)
      // changed.
      boolean invalid = composer.changedInstance(initial) | (dirty & 48) == 32 | keyBits == 4;
      Object cachedProducer = composer.rememberedValue();
      ImageBitmap start = initial;
      if (invalid || cachedProducer == empty) {
        cachedProducer = new CachedImageProducer(loader, key, start, null, (byte) 1);
        composer.updateRememberedValue(cachedProducer);
      }
      final State imageState = SnapshotStateKt.produceState(start, key, (Function2) cachedProducer, composer, 0);

      final Modifier framed = ComposeBridge.background(AspectRatioKt.aspectRatio(modifier, 1.3333334F, false), RawColors.c, RectShapeAndMoreIcon.v);
      final MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(JobKey.k, false);

      final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
      final Modifier materialized = ComposedModifierKt.materializeModifier(composer, framed);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        composer.useNode();
      }
      MathUtils.W(JobKey.T, composer, measurePolicy);

      MathUtils.W(JobKey.S, composer, locals);
      Integer compositeKey = hashCode;
      MathUtils.W(JobKey.U, composer, compositeKey);

      MathUtils.S(composer);
      MathUtils.W(JobKey.R, composer, materialized);

      final ImageBitmap image = (ImageBitmap) imageState.getValue();
      // A null image leaves the box empty, with an empty group keeping the structure balanced.
      if (image == null) {
        composer.startReplaceGroup(-714032626);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-714032625);
        ContentScale contentScale = JobKey.Z;
        ComposableCalls.t(image, null, LayoutSizeModifiers.c, contentScale, composer, 28080, 224);
        composer.endReplaceGroup();
      }
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new PromptSelectionImageLambda(key, loader, cache, modifier, (byte) 5));
    }
  }

  /**
   * Shows message in a dialog whose dismiss action is a DefaultValueLambda built once regardless of message; the
   * shared slideOutContent lambda fills the slot that confirmInputDialog fills with its confirm
   * button.
   */
  public static final void messageDialog(String message, Composer composer, int changed) {
    composer.startRestartGroup(-1344844397);
    int dirty = changed | 2 << (composer.changed(message) ? 1 : 0);
    if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      Object cached = composer.rememberedValue();
      if (cached == Defaults.defaultInstance) {
        cached = new DefaultValueLambda((byte) 21);
        composer.updateRememberedValue(cached);
      }
      final Function0 onDismiss = (Function0) cached;
      final ComposableLambda text = ComposableCalls.e0(-547671712, new TextLambdas(message, (byte) 2), composer);
      DialogEffectCalls.a(onDismiss, slideOutContent, null, null, null, null, text, null, 0L, 0L, 0L, 0L, null, composer, 1572918, 16316);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new TextLambdas(message, (byte) 3));
    }
  }

  public static final void timeChip(ReminderTime reminderTime, Composer composer, int changed) {
    composer.startRestartGroup(-1581329642);
    int dirty = 2 << (composer.changedInstance(reminderTime) ? 1 : 0) | changed;
    if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // A change is also detected through f even when the slot is not 4.
      boolean timeChanged = (dirty & 14) == 4 || composer.changed(reminderTime);
      Object cached = composer.rememberedValue();
      Object empty = Defaults.defaultInstance;

      if (timeChanged || cached == empty) {
        // Include the time of day only when one is set
        final int flags = (reminderTime.getTime() != null ? 1 : 0) | 65552;
        // The zone is read only when the text is rebuilt, so the cached text keeps the zone in
        // effect at that time.
        final ZoneId zone = ZoneId.systemDefault();
        cached = DateUtils.formatDateTime(context, reminderTime.toEpochMillis(zone), flags);
        composer.updateRememberedValue(cached);
      }
      Object[] formatArgs = new Object[1];
      final String formatted = (String) cached;
      formatArgs[0] = formatted;
      final String description = ComposeResourceHelpers.Q(2131689771, formatArgs, composer);
      final ThemeTokens theme = ThemeTokens.current(composer, 0);
      final long containerColor = theme.a.c;
      final long contentColor = theme.a.d;
      final boolean descriptionChanged = composer.changed(description);
      Object cachedSemantics = composer.rememberedValue();
      if (descriptionChanged || cachedSemantics == empty) {
        cachedSemantics = new ChipDescriptionSemantics(description, (byte) 18);
        composer.updateRememberedValue(cachedSemantics);
      }
      final Function1 semantics = (Function1) cachedSemantics;
      final Modifier modifier = SemanticsModifierKt.clearAndSetSemantics(Modifier.Companion, semantics);
      labelChip(formatted, 2131230861, modifier, containerColor, contentColor, Float.POSITIVE_INFINITY, composer, 196608, 0);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new EntryChipsLambda(reminderTime, (byte) 14));
    }
  }

  /**
   * Composes a text-selection handle: works out whether it points left from isStartHandle,
   * direction and handlesCrossed, attaches SelectionHandleSemantics semantics, and places the SelectionHandlePopupContent content in a popup
   * through j aligned to that side.
   */
  public static final void u(HandleOffsetProvider offsetProvider, boolean isStartHandle, int direction, boolean handlesCrossed, long minTouchTargetSize, float lineHeight, Modifier modifier, Composer composer, int changed, int defaults) {
    composer.startRestartGroup(-466280168);
    int dirty = 2 << (composer.changed(offsetProvider) ? 1 : 0) | changed;
    // direction is probed through LayoutNodeSteps.y rather than as the raw int.
    dirty = ((changed & 384) == 0 ? dirty | 128 << (composer.changed(LayoutNodeSteps.y(direction)) ? 1 : 0) : dirty) | 1024 << (composer.changed(handlesCrossed) ? 1 : 0);
    if ((changed & 24576) == 0) {
      dirty |= defaults == 0 && composer.changed(minTouchTargetSize) ? 16384 : 8192;
    }
    dirty |= 524288 << (composer.changed(modifier) ? 1 : 0);
    // 533634 is 2 + 128 + 1024 + 8192 + 524288, the unchanged values for offsetProvider,
    // direction, handlesCrossed, minTouchTargetSize and modifier; isStartHandle and lineHeight are
    // not probed.
    if (composer.shouldExecute((533635 & dirty) != 533634, dirty & 1)) {
      composer.startDefaults();
      // With bit 1 of changed set and y() false the defaults step is passed over and the given
      // minTouchTargetSize kept; otherwise a non-zero defaults replaces it with the fixed
      // constant. The mask 1576375 has bits 12 to 18 clear.
      if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
        if (defaults != 0) {
          dirty &= 1576375;
        }
      } else if (defaults != 0) {
        dirty &= 1576375;
        minTouchTargetSize = 9205357640488583168L;
      }
      composer.endDefaults();
      boolean isLeft;
      if (isStartHandle) {
        SemanticsPropertyKey handleKey = SelectionHandleInfoKey.a;
        // The start handle points left for direction 1 uncrossed or direction 2 crossed, and the
        // end handle is the opposite. Example: start handle, direction 2, not crossed gives false
        // and alignment ComposeUtils2.a.
        isLeft = direction == 1 && !handlesCrossed || direction == 2 && handlesCrossed;
      } else {
        SemanticsPropertyKey handleKey = SelectionHandleInfoKey.a;
        if (direction == 1 && !handlesCrossed || direction == 2 && handlesCrossed) {
          isLeft = false;
        } else {
          isLeft = true;
        }
      }
      Alignment alignment = isLeft ? Alignment.Companion.getTopEnd() : Alignment.Companion.getTopStart();
      int providerBits = dirty & 6;
      boolean invalid = (providerBits == 4) | composer.changed(isLeft);
      Object cached = composer.rememberedValue();
      if (invalid || cached == Defaults.defaultInstance) {
        cached = new SelectionHandleSemantics(offsetProvider, isStartHandle, isLeft);
        composer.updateRememberedValue(cached);
      }
      Modifier semantics = SemanticsModifierKt.semantics(modifier, false, (Function1) cached);
      ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
      // providerBits forwards offsetProvider's slot and 384 marks content's slot.
      j(offsetProvider, alignment, ComposableCalls.e0(1365123137, new SelectionHandlePopupContent(viewConfiguration, minTouchTargetSize, isLeft, semantics, offsetProvider), composer), composer, providerBits | 384);
    } else {
      composer.skipToGroupEnd();
    }

    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new SelectionHandleRestart(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize, lineHeight, modifier, changed, defaults));
    }
  }

  /**
   * Draws the handle through drawWithCache on LayoutSizeModifiers.l(modifier, 25, 25) with a SelectionHandleDrawer drawer over iconVisible
   * and isLeft.
   */
  public static final void v(int changed, Function0 iconVisible, Composer composer, Modifier modifier, boolean isLeft) {
    composer.startRestartGroup(2111672474);
    int dirty = ((changed & 6) == 0 ? 2 << (composer.changed(modifier) ? 1 : 0) | changed : changed)
            | 16 << (composer.changedInstance(iconVisible) ? 1 : 0) | 128 << (composer.changed(isLeft) ? 1 : 0);
    if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
      SemanticsPropertyKey handleKey = SelectionHandleInfoKey.a;
      ComposeResourceHelpers.f(composer, DrawModifierKt.drawWithCache(LayoutSizeModifiers.l(modifier, 25.0F, 25.0F), new SelectionHandleDrawer((byte) 0, iconVisible, isLeft)));
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new SelectionHandleDrawRestart(modifier, iconVisible, isLeft, changed));
    }
  }

  /**
   * Chip with an optional icon and text: PlainSurface.a with shape RoundedShapes.a, the container color passed
   * through RawColors.b with 0.92F, and LabelChipContent limiting the content by maxWidth. defaults bits 4, 8, 16 and
   * 32 select d82.j, theme color a.h, theme color a.i and width 120.
   */
  public static final void labelChip(String text, Integer icon, Modifier modifier, long containerColor, long contentColor, float maxWidth, Composer composer, int changed, int defaults) {
    composer.startRestartGroup(-1278001280);
    int dirty = changed | 2 << (composer.changed(text) ? 1 : 0);
    if ((changed & 48) == 0) {
      dirty |= 16 << (composer.changed(icon) ? 1 : 0);
    }
    int modifierDefault = defaults & 4;
    Modifier actualModifier;
    if (modifierDefault != 0) {
      dirty |= 384;
      actualModifier = modifier;
    } else {
      actualModifier = modifier;
      dirty |= 128 << (composer.changed(modifier) ? 1 : 0);
    }
    int containerBits;
    // A defaulted color is not probed and records 1024, the unchanged value; only a passed color
    // can record 2048.
    if ((defaults & 8) == 0 && composer.changed(containerColor)) {
      containerBits = 2048;
    } else {
      containerBits = 1024;
    }
    dirty |= containerBits;
    int contentBits;
    if ((defaults & 16) == 0 && composer.changed(contentColor)) {
      contentBits = 16384;
    } else {
      contentBits = 8192;
    }
    dirty |= contentBits;
    int widthDefault = defaults & 32;
    if (widthDefault != 0) {
      dirty |= 196608;
    } else if ((changed & 196608) == 0) {
      dirty |= 65536 << (composer.changed(maxWidth) ? 1 : 0);
    }
    if (composer.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
      composer.startDefaults();
      // Defaults are applied only when bit 1 of changed is clear or y() is true; otherwise the
      // passed values stay.
      if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
      } else {
        if (modifierDefault != 0) {
          actualModifier = Modifier.Companion;
        }
        if ((defaults & 8) != 0) {
          containerColor = ThemeTokens.current(composer, 0).a.h;
        }
        if ((defaults & 16) != 0) {
          contentColor = ThemeTokens.current(composer, 0).a.i;
        }
        if (widthDefault != 0) {
          maxWidth = 120.0F;
        }
      }
      composer.endDefaults();
      PlainSurface.a(actualModifier, RoundedShapes.a, RawColors.b(0.92F, containerColor), contentColor, 0.0F, 0.0F, null,
              ComposableCalls.e0(1109619355, new LabelChipContent(maxWidth, icon, text, (byte) 1), composer), composer, 112);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new LabelChipRestart(text, icon, actualModifier, containerColor, contentColor, maxWidth, changed, defaults));
    }
  }

  /**
   * Row of chips with 4-unit spacing, one per leading tag plus a count chip; defaults 60 (4 + 8 +
   * 16 + 32) makes each chip take the default modifier, colors and width 120, so the null and 0
   * arguments are ignored.
   */
  public static final void tagChips(List tags, Modifier modifier, Composer composer, int changed) {
    composer.startRestartGroup(-1060917549);
    int dirty = changed | 2 << (composer.changed(tags) ? 1 : 0) | 16 << (composer.changed(modifier) ? 1 : 0);
    if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
      final Alignment.Vertical vertical = JobKey.y;
      final MeasurePolicy row = RowKt.rowMeasurePolicy(new SpacedArrangement(4.0F, true, new SpacedByAlignment((byte) 20)), vertical, composer, 54);
      final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
      final Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        composer.useNode();
      }
      MathUtils.W(JobKey.T, composer, row);

      MathUtils.W(JobKey.S, composer, locals);
      Integer compositeKey = hashCode;
      MathUtils.W(JobKey.U, composer, compositeKey);

      MathUtils.S(composer);
      MathUtils.W(JobKey.R, composer, materialized);

      composer.startReplaceGroup(-752830029);
      for (TagEntity tag : (List<TagEntity>) CollectionsKt.take(tags, 3)) {
        labelChip(tag.name, ReminderConverter2.iconRes(tag), null, 0L, 0L, 0.0F, composer, 0, 60);
      }
      composer.endReplaceGroup();

      // Only the first three tags get a chip, the rest are counted
      if (tags.size() > 3) {
        composer.startReplaceGroup(-1862781236);
        // Five tags give StringConcat.k with "+" and 2; changed 48 fills the icon slot so the null icon is
        // not probed.
        labelChip(StringConcat.k("+", tags.size() - 3), null, null, 0L, 0L, 0.0F, composer, 48, 60);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-1862707239);
        composer.endReplaceGroup();
      }
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new TooltipContentLambda(tags, modifier, (byte) 21));
    }
  }

  /**
   * Builds one annotated line of tag icons and names and draws it with inline content keyed by
   * each icon resource id as a string.
   */
  public static final void tagLine(List tags, Composer composer, int changed) {
    composer.startRestartGroup(-1061291488);
    int dirty = changed | 2 << (composer.changed(tags) ? 1 : 0);
    if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      final ArrayList icons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
      final Iterator iconIterator = tags.iterator();

      while (iconIterator.hasNext()) {
        icons.add(Integer.valueOf(ReminderConverter2.iconRes((TagEntity) iconIterator.next())));
      }
      // Distinct icon ids in first-seen order from the LinkedHashSet, so repeated icons share one
      // inline content entry.
      final Iterable distinctIcons = CollectionsKt.toList(new LinkedHashSet<>(icons));
      int minCapacity = 16;
      final StringBuilder builder = new StringBuilder(16);
      final ArrayList openSpans = new ArrayList<>();
      final ArrayList spans = new ArrayList<>();
      Iterator tagIterator = tags.iterator();
      int index = 0;
      // Each tag becomes an inline icon placeholder followed by its name
      while (tagIterator.hasNext()) {
        final Object next = tagIterator.next();
        final int nextIndex = index + 1;
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        final TagEntity tag = (TagEntity) next;
        if (index > 0) {
          builder.append(" \u00b7 ");
        }
        final String iconKey = String.valueOf(ReminderConverter2.iconRes(tag));
        InlineContentRange span = new InlineContentRange(new InlineContentId(iconKey), builder.length(), 0, 4);
        openSpans.add(span);
        spans.add(span);
        openSpans.size();
        builder.append("\ufffd");
        if (openSpans.isEmpty()) {
          throw new IllegalStateException("Nothing to pop.");
        }
        ((InlineContentRange) openSpans.remove(openSpans.size() - 1)).c = builder.length();
        builder.append(" ");
        builder.append(tag.name);
        index = nextIndex;
      }
      final String text = builder.toString();

      final ArrayList ranges = new ArrayList<>(spans.size());
      final int size = spans.size();
      for (int spanIndex = 0; spanIndex < size; ++spanIndex) {
        // Spans are converted with the final text length only after every tag is appended.
        ranges.add(((InlineContentRange) spans.get(spanIndex)).a(builder.length()));
      }
      final AnnotatedString annotated = ComposeBridge.annotatedString(text, ranges);
      composer.startReplaceGroup(-1993857465);
      int expected = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(distinctIcons, 10));
      // The map capacity is never below 16.
      int capacity = expected >= 16 ? expected : minCapacity;
      final Map inlineContent = new LinkedHashMap<>(capacity);
      for (Number number : (Iterable<Number>) distinctIcons) {
        final int iconRes = number.intValue();
        inlineContent.put(String.valueOf(iconRes),
                new InlineTextContent(ComposeBridge.placeholder(ComposeBridge.textUnitBits(1.2F, 8589934592L), ComposeBridge.textUnitBits(1.2F, 8589934592L)),
                        ComposableCalls.e0(404165008, new TagIconContent(iconRes), composer)));
      }
      composer.endReplaceGroup();
      final ThemeTokens theme = ThemeTokens.current(composer, 0);
      final TextStyle style = theme.b.l;
      ComposeBridge.annotatedText(annotated, null, theme.a.s, 0L, 0L, 0L, 2, false, 1, 0, inlineContent, null, style, composer, 0, 0);
    } else {
      composer.skipToGroupEnd();
    }

    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new TagLineRestart(tags, (byte) 0));
    }
  }

  /**
   * Tooltip popup: eb.a positions it with positionProvider, dismisses through an TooltipDismissAction over state,
   * scope and toggleState, and shows tooltip together with the resource description in TooltipContentLambda.
   */
  public static final void z(PopupPositionProvider positionProvider, TooltipState state, CoroutineScope coroutineScope, boolean focusable, MutableState toggleState, ComposableLambda tooltip, Composer composer, int changed) {
    composer.startRestartGroup(-1413720282);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = changed | 2 << (composer.changed(positionProvider) ? 1 : 0);
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= 16 << ((changed & 64) == 0 ? composer.changed(state) ? 1 : 0 : composer.changedInstance(state) ? 1 : 0);
    }
    if ((changed & 384) == 0) {
      dirty |= 128 << (composer.changedInstance(null) ? 1 : 0);
    }
    if ((changed & 3072) == 0) {
      dirty |= 1024 << ((changed & 4096) == 0 ? composer.changed(coroutineScope) ? 1 : 0 : composer.changedInstance(coroutineScope) ? 1 : 0);
    }
    if ((changed & 24576) == 0) {
      dirty |= 8192 << (composer.changed(focusable) ? 1 : 0);
    }
    if ((196608 & changed) == 0) {
      dirty |= 65536 << (composer.changed(toggleState) ? 1 : 0);
    }
    if ((1572864 & changed) == 0) {
      dirty |= 524288 << (composer.changedInstance(tooltip) ? 1 : 0);
    }
    if (composer.shouldExecute((599187 & dirty) != 599186, dirty & 1)) {
      final String description = ComposeResourceHelpers.P(2131689850, composer);
      // The TooltipDismissAction dismiss action is rebuilt when the null slot, state, coroutineScope (h probe when
      // bit 4096 is set) or toggleState reports a change, seen as 256, 32, 2048 and 131072.
      int invalid = ((dirty & 896) == 256 ? 1 : 0)
              | ((dirty & 112) != 32 && ((dirty & 64) == 0 || !composer.changedInstance(state)) ? 0 : 1)
              | ((dirty & 7168) != 2048 && ((dirty & 4096) == 0 || !composer.changedInstance(coroutineScope)) ? 0 : 1)
              | ((458752 & dirty) == 131072 ? 1 : 0);
      Object cached = composer.rememberedValue();
      if (invalid != 0 || cached == Defaults.defaultInstance) {
        cached = new TooltipDismissAction(state, coroutineScope, toggleState, (byte) 3);
        composer.updateRememberedValue(cached);
      }
      // dirty & 14 forwards positionProvider's slot and 3072 fills the content slot.
      AndroidPopup_androidKt.Popup(positionProvider, (Function0) cached, new PopupProperties(focusable, true, true, SecureFlagPolicy.Inherit, true, true),
              ComposableCalls.e0(-1287705660, new TooltipContentLambda(description, tooltip, (byte) 3), composer), composer, dirty & 14 | 3072, 0);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new TooltipPopupRestart(positionProvider, state, coroutineScope, focusable, toggleState, tooltip, changed, (byte) 0));
    }
  }
}
