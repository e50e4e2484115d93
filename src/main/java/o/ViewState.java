/*
 * Narrows the return type of a family of fluent option setters inherited from BaseViewState so
 * that chained calls keep the ViewState type. Each public resolve method passes its arguments
 * unchanged to a select method, and that select method calls one superclass resolve method and
 * casts its result to ViewState. The returned object comes only from that superclass call. Around
 * each step the two static counters are rewritten by adding a constant and reducing modulo 128, so
 * all instances share them and they stay in 0..127. Where a resolve method and its select method
 * have unrelated names, the comments below give the actual superclass target.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Implements Cloneable, but clone below builds its result through the resolveNext chain instead of
 * Object.clone.
 */
public final class ViewState
extends BaseViewState
implements Cloneable {

    // Counters mixed on every call; for some parities a statement that always throws is run.
    private static int sequenceCounter = 1;
    /**
     * Starts at 0 as a static int. In every method shown, stateIndex is written only as
     * sequenceCounter plus a constant, and sequenceCounter only as stateIndex plus a constant, so
     * each counter's next value is derived from the other.
     */
    private static int stateIndex;

    @Override
    public resolveValue resolveDefault() {
        // With stateIndex at 0 this sets sequenceCounter to 107. With stateIndex at 21 the sum is
        // 128, which wraps to 0, so the modulo keeps the counter below 128.
        int n = stateIndex + 107;
        sequenceCounter = n % 128;
        // Reaches the superclass through selectSuper, which calls super.resolveDefault.
        ViewState viewState = this.selectSuper();
        n = stateIndex + 99;
        sequenceCounter = n % 128;
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        return viewState;
    }

    @Override
    public resolveValue resolveIndex(int index) {
        int n = stateIndex + 61;
        sequenceCounter = n % 128;
        // selectIndex passes the same index to super.resolveIndex and returns the cast result.
        ViewState viewState = this.selectIndex(index);
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        n = stateIndex + 7;
        sequenceCounter = n % 128;
        return viewState;
    }

    @Override
    public resolveValue resolveAsync(Signature2 signature) {
        int n = sequenceCounter + 121;
        stateIndex = n % 128;
        // The names differ here: selectSignature calls super.resolveAsync with the signature
        // unchanged.
        ViewState viewState = this.selectSignature(signature);
        n = sequenceCounter + 57;
        stateIndex = n % 128;
        return viewState;
    }

    @Override
    public resolveValue resolveConfig(ConfigOption option, Object value) {
        int n = stateIndex + 39;
        sequenceCounter = n % 128;
        // The raw ConfigOption and Object parameters go to the generic selectConfig with Y
        // inferred through an unchecked conversion, so on this path the compiler does not check
        // that value matches the option's type.
        ViewState viewState = this.selectConfig(option, value);
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return viewState;
    }

    @Override
    public resolveValue resolveDirection(Processor processor) {
        int n = stateIndex + 7;
        sequenceCounter = n % 128;
        // The raw Processor is handed to selectDirection, which declares Processor<Bitmap>. The
        // unchecked conversion means the compiler does not confirm that the processor works on
        // Bitmap values.
        ViewState viewState = this.selectDirection(processor);
        n = stateIndex + 55;
        sequenceCounter = n % 128;
        if (n % 2 == 0) {
            n = 33 / 0;
        }
        return viewState;
    }

    @Override
    public resolveValue resolveTransformer(Strategy strategy) {
        int n = stateIndex + 77;
        sequenceCounter = n % 128;
        // selectTransformer forwards the strategy to super.resolveTransformer.
        ViewState viewState = this.selectTransformer(strategy);
        if (n % 2 == 0) {
            n = 23 / 0;
        }
        n = sequenceCounter + 95;
        stateIndex = n % 128;
        return viewState;
    }

    @Override
    public resolveValue resolveRoot() {
        int n = sequenceCounter + 11;
        stateIndex = n % 128;
        // resolveRoot goes through selectRating, whose superclass call is resolveRoot, not
        // resolveRating.
        ViewState viewState = this.selectRating();
        n = stateIndex + 47;
        sequenceCounter = n % 128;
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        return viewState;
    }

    @Override
    public resolveValue resolveScale(Mode mode) {
        int n = sequenceCounter + 103;
        stateIndex = n % 128;
        // selectScale forwards the mode to super.resolveScale.
        ViewState viewState = this.selectScale(mode);
        n = sequenceCounter + 41;
        stateIndex = n % 128;
        return viewState;
    }

    @Override
    public resolveValue resolveBool(boolean flag) {
        int n = stateIndex + 51;
        sequenceCounter = n % 128;
        // selectBool calls super.resolveBool, which is a different superclass method from
        // resolveFlag even though both take a boolean.
        ViewState viewState = this.selectBool(flag);
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        return viewState;
    }

    @Override
    public resolveValue resolveItem() {
        int n = stateIndex + 3;
        sequenceCounter = n % 128;
        // selectItem calls super.resolveItem with no arguments.
        ViewState viewState = this.selectItem();
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return viewState;
    }

    @Override
    public resolveValue resolveDescription() {
        int n = stateIndex + 69;
        sequenceCounter = n % 128;
        // selectDescription calls super.resolveDescription.
        ViewState viewState = this.selectDescription();
        n = stateIndex + 115;
        sequenceCounter = n % 128;
        if (n % 2 == 0) {
            n = 70 / 0;
        }
        return viewState;
    }

    @Override
    public resolveValue resolveMetadata() {
        int n = stateIndex + 1;
        sequenceCounter = n % 128;
        // selectMetadata calls super.resolveMetadata.
        ViewState viewState = this.selectMetadata();
        n = stateIndex + 77;
        sequenceCounter = n % 128;
        return viewState;
    }

    @Override
    public resolveValue resolveRating() {
        int n = sequenceCounter + 39;
        stateIndex = n % 128;
        // resolveRating goes through selectChain, which calls super.resolveRating.
        ViewState viewState = this.selectChain();
        n = sequenceCounter + 77;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return viewState;
    }

    @Override
    public resolveValue resolveChain() {
        int n = stateIndex + 95;
        sequenceCounter = n % 128;
        // resolveChain goes through selectBase, which calls super.resolveChain.
        ViewState viewState = this.selectBase();
        n = stateIndex + 65;
        sequenceCounter = n % 128;
        return viewState;
    }

    @Override
    public resolveValue resolveAt(int index) {
        int n = sequenceCounter + 67;
        stateIndex = n % 128;
        // selectAt calls super.resolveAt. This is a separate superclass method from resolveIndex,
        // although both take a single int.
        ViewState viewState = this.selectAt(index);
        n = sequenceCounter + 11;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            ((Object) null).hashCode();
        }
        return viewState;
    }

    @Override
    public resolveValue resolveClass(Class type) {
        int n = sequenceCounter + 79;
        stateIndex = n % 128;
        // The raw Class is accepted by selectClass as Class<?> without any conversion warning.
        ViewState viewState = this.selectClass(type);
        if (n % 2 != 0) {
            n = 42 / 0;
        }
        return viewState;
    }

    @Override
    public resolveValue resolveNext() {
        int n = sequenceCounter + 61;
        stateIndex = n % 128;
        // selectNext calls super.resolveNext. clone also goes through this method.
        ViewState viewState = this.selectNext();
        n = stateIndex + 61;
        sequenceCounter = n % 128;
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        return viewState;
    }

    @Override
    public resolveValue resolveFloat(float value) {
        int n = stateIndex + 91;
        sequenceCounter = n % 128;
        // selectFloat forwards the float unchanged to super.resolveFloat.
        ViewState viewState = this.selectFloat(value);
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return viewState;
    }

    @Override
    public resolveValue resolvePair(int first, int second) {
        int n = stateIndex + 33;
        sequenceCounter = n % 128;
        // Both ints reach super.resolvePair in the same order, first then second.
        ViewState viewState = this.selectPair(first, second);
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        n = stateIndex + 99;
        sequenceCounter = n % 128;
        return viewState;
    }

    @Override
    public resolveValue resolveTheme(Resources.Theme theme) {
        int n = sequenceCounter + 111;
        stateIndex = n % 128;
        // selectTheme passes the Resources.Theme through to super.resolveTheme.
        ViewState viewState = this.selectTheme(theme);
        n = sequenceCounter + 67;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return viewState;
    }

    @Override
    public resolveValue resolveHeaders(Marker marker) {
        int n = stateIndex + 103;
        sequenceCounter = n % 128;
        // selectHeaders forwards the marker to super.resolveHeaders.
        ViewState viewState = this.selectHeaders(marker);
        if (n % 2 == 0) {
            n = 83 / 0;
        }
        n = stateIndex + 97;
        sequenceCounter = n % 128;
        return viewState;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        int n = sequenceCounter + 23;
        stateIndex = n % 128;
        // The copy comes from super.resolveNext via selectNext, not from Object.clone. selectNext
        // declares no checked exception, so the CloneNotSupportedException in the signature cannot
        // come from this call.
        ViewState viewState = this.selectNext();
        if (n % 2 != 0) {
            ((Object) null).hashCode();
        }
        return viewState;
    }

    @Override
    public resolveValue resolveResult(resolveValue options) {
        int n = stateIndex + 125;
        sequenceCounter = n % 128;
        // selectResult passes the options object unchanged to super.resolveResult.
        ViewState viewState = this.selectResult(options);
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        n = sequenceCounter + 69;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            ((Object) null).hashCode();
        }
        return viewState;
    }

    @Override
    public resolveValue resolveFlag(boolean flag) {
        int n = sequenceCounter + 69;
        stateIndex = n % 128;
        // selectFlag calls super.resolveFlag, which is distinct from resolveBool.
        ViewState viewState = this.selectFlag(flag);
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return viewState;
    }

    public ViewState selectFloat(float value) {
        // For example, with stateIndex at 101 the sum is 128, so sequenceCounter becomes 0.
        int n = stateIndex + 27;
        sequenceCounter = n % 128;
        // The cast requires the superclass resolveFloat to return a ViewState instance; any other
        // resolveValue subtype would raise ClassCastException here. Every select method below
        // relies on the same requirement.
        ViewState viewState = (ViewState) super.resolveFloat(value);
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        return viewState;
    }

    public ViewState selectBool(boolean flag) {
        // With stateIndex at 19 the sum is 128, so sequenceCounter becomes 0, and the next step
        // then sets stateIndex to 0 + 69 = 69.
        int n = stateIndex + 109;
        sequenceCounter = n % 128;
        ViewState viewState = (ViewState) super.resolveBool(flag);
        if (n % 2 == 0) {
            n = 73 / 0;
        }
        n = sequenceCounter + 69;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return viewState;
    }

    public ViewState selectSignature(Signature2 signature) {
        // With sequenceCounter at its initial 1, stateIndex becomes 66.
        int n = sequenceCounter + 65;
        stateIndex = n % 128;
        ViewState viewState = (ViewState) super.resolveAsync(signature);
        if (n % 2 != 0) {
            ((Object) null).hashCode();
        }
        n = stateIndex + 51;
        sequenceCounter = n % 128;
        return viewState;
    }

    public ViewState selectScale(Mode mode) {
        int n = sequenceCounter + 17;
        stateIndex = n % 128;
        // The superclass method resolveScale is called directly, so the override above is not
        // re-entered.
        ViewState viewState = (ViewState) super.resolveScale(mode);
        if (n % 2 != 0) {
            ((Object) null).hashCode();
        }
        n = stateIndex + 43;
        sequenceCounter = n % 128;
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return viewState;
    }

    public ViewState selectIndex(int index) {
        int n = sequenceCounter + 121;
        stateIndex = n % 128;
        // Calling super.resolveIndex rather than this.resolveIndex avoids recursing back into the
        // override that called this method.
        ViewState viewState = (ViewState) super.resolveIndex(index);
        if (n % 2 != 0) {
            n = 50 / 0;
        }
        n = stateIndex + 49;
        sequenceCounter = n % 128;
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        return viewState;
    }

    public ViewState selectAt(int index) {
        int n = sequenceCounter + 123;
        stateIndex = n % 128;
        // With sequenceCounter at 5 the sum is 128, so stateIndex becomes 0, and the next step
        // sets sequenceCounter to 11.
        ViewState viewState = (ViewState) super.resolveAt(index);
        n = stateIndex + 11;
        sequenceCounter = n % 128;
        return viewState;
    }

    public ViewState selectTheme(Resources.Theme theme) {
        int n = stateIndex + 49;
        sequenceCounter = n % 128;
        // The theme is forwarded without being inspected here.
        ViewState viewState = (ViewState) super.resolveTheme(theme);
        n = sequenceCounter + 125;
        stateIndex = n % 128;
        return viewState;
    }

    public ViewState selectFlag(boolean flag) {
        int n = stateIndex + 47;
        sequenceCounter = n % 128;
        // Unlike selectBool, this reaches super.resolveFlag.
        ViewState viewState = (ViewState) super.resolveFlag(flag);
        n = sequenceCounter + 41;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            ((Object) null).hashCode();
        }
        return viewState;
    }

    public ViewState selectPair(int first, int second) {
        int n = stateIndex + 39;
        sequenceCounter = n % 128;
        // No reordering happens between the pair arguments and the superclass call.
        ViewState viewState = (ViewState) super.resolvePair(first, second);
        n = stateIndex + 43;
        sequenceCounter = n % 128;
        return viewState;
    }

    public ViewState selectTransformer(Strategy strategy) {
        int n = stateIndex + 103;
        sequenceCounter = n % 128;
        // The strategy is forwarded as is.
        ViewState viewState = (ViewState) super.resolveTransformer(strategy);
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        n = stateIndex + 125;
        sequenceCounter = n % 128;
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return viewState;
    }

    public ViewState selectNext() {
        int n = stateIndex + 107;
        sequenceCounter = n % 128;
        // Shared by resolveNext and clone, so any change here affects both.
        ViewState viewState = (ViewState) super.resolveNext();
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return viewState;
    }

    /**
     * Y ties value to the option's type, so direct callers of this method get the compile-time
     * match that the raw resolveConfig path skips.
     */
    public <Y> ViewState selectConfig(ConfigOption<Y> option, Y value) {
        int n = stateIndex + 31;
        sequenceCounter = n % 128;
        ViewState viewState = (ViewState) super.resolveConfig(option, value);
        n = sequenceCounter + 57;
        stateIndex = n % 128;
        if (n % 2 != 0) {
            n = 92 / 0;
        }
        return viewState;
    }

    public ViewState selectClass(Class<?> type) {
        int n = sequenceCounter + 15;
        stateIndex = n % 128;
        // The wildcard accepts any Class object.
        ViewState viewState = (ViewState) super.resolveClass(type);
        n = stateIndex + 73;
        sequenceCounter = n % 128;
        if (n % 2 == 0) {
            n = 55 / 0;
        }
        return viewState;
    }

    public ViewState selectHeaders(Marker marker) {
        int n = sequenceCounter + 21;
        stateIndex = n % 128;
        // The marker is forwarded to super.resolveHeaders unchanged.
        ViewState viewState = (ViewState) super.resolveHeaders(marker);
        n = stateIndex + 105;
        sequenceCounter = n % 128;
        return viewState;
    }

    public ViewState selectItem() {
        int n = stateIndex + 99;
        sequenceCounter = n % 128;
        // The no-argument superclass call resolveItem supplies the result.
        ViewState viewState = (ViewState) super.resolveItem();
        n = stateIndex + 75;
        sequenceCounter = n % 128;
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        return viewState;
    }

    public ViewState selectRating() {
        int n = sequenceCounter + 101;
        stateIndex = n % 128;
        // Although named selectRating, this calls super.resolveRoot.
        ViewState viewState = (ViewState) super.resolveRoot();
        if (n % 2 != 0) {
            n = 34 / 0;
        }
        return viewState;
    }

    public ViewState selectMetadata() {
        int n = stateIndex + 25;
        sequenceCounter = n % 128;
        // selectMetadata returns the result of the no-argument super.resolveMetadata.
        ViewState viewState = (ViewState) super.resolveMetadata();
        n = stateIndex + 11;
        sequenceCounter = n % 128;
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return viewState;
    }

    public ViewState selectChain() {
        int n = stateIndex + 113;
        sequenceCounter = n % 128;
        // Although named selectChain, this calls super.resolveRating.
        ViewState viewState = (ViewState) super.resolveRating();
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        n = stateIndex + 107;
        sequenceCounter = n % 128;
        if (n % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return viewState;
    }

    public ViewState selectSuper() {
        int n = stateIndex + 101;
        sequenceCounter = n % 128;
        // The no-argument super.resolveDefault supplies the result.
        ViewState viewState = (ViewState) super.resolveDefault();
        n = stateIndex + 75;
        sequenceCounter = n % 128;
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        return viewState;
    }

    /**
     * The Bitmap type argument fixes the kind of processor accepted when this method is called
     * directly.
     */
    public ViewState selectDirection(Processor<Bitmap> processor) {
        int n = stateIndex + 81;
        sequenceCounter = n % 128;
        ViewState viewState = (ViewState) super.resolveDirection(processor);
        n = sequenceCounter + 91;
        stateIndex = n % 128;
        return viewState;
    }

    /**
     * The wildcard lets options with any type argument be passed.
     */
    public ViewState selectResult(resolveValue<?> options) {
        int n = stateIndex + 119;
        sequenceCounter = n % 128;
        ViewState viewState = (ViewState) super.resolveResult(options);
        if (n % 2 == 0) {
            ((Object) null).hashCode();
        }
        return viewState;
    }

    public ViewState selectDescription() {
        // With stateIndex at 57 the sum is 128, so sequenceCounter becomes 0, and stateIndex is
        // then set to 3.
        int n = stateIndex + 71;
        sequenceCounter = n % 128;
        ViewState viewState = (ViewState) super.resolveDescription();
        n = sequenceCounter + 3;
        stateIndex = n % 128;
        return viewState;
    }

    public ViewState selectBase() {
        int n = stateIndex + 99;
        sequenceCounter = n % 128;
        // Although named selectBase, this calls super.resolveChain.
        ViewState viewState = (ViewState) super.resolveChain();
        n = stateIndex + 99;
        sequenceCounter = n % 128;
        return viewState;
    }
}
