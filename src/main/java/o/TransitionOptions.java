/*
 * Base for fluent transition option builders that are parameterized by their own concrete type, so
 * transition can return the subclass for chaining. It holds one TransitionFactory, which starts as
 * the NoTransition factory. clone and copy both return a shallow copy that shares that factory.
 */
package o;

import androidx.annotation.Nullable;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    private TransitionFactory<? super TranscodeType> transitionFactory = NoTransition.getFactory();

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public final CHILD transition(TransitionFactory<? super TranscodeType> viewAnimationFactory) {
        // checkNotNull rejects a null factory with an exception, so a null argument never replaces
        // the current factory.
        this.transitionFactory = Preconditions.checkNotNull(viewAnimationFactory);
        return self();
    }

    @SuppressWarnings(value="unchecked")
    public final CHILD copy() {
        try {
            // Object.clone succeeds because this class implements Cloneable; the catch only
            // satisfies the checked exception that clone declares.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }

    }

    final TransitionFactory<? super TranscodeType> getTransitionFactory() {
        return transitionFactory;
    }

    /**
     * Equality considers only the transition factory, and accepts any TransitionOptions regardless
     * of concrete type.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (object instanceof TransitionOptions) {
            TransitionOptions<?, ?> other = (TransitionOptions<?, ?>) object;
            return Util.bothNullOrEqual(this.transitionFactory, other.transitionFactory);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.transitionFactory != null ? this.transitionFactory.hashCode() : 0;
    }

    @SuppressWarnings(value = "unchecked")
    private CHILD self() {
        // This unchecked cast holds only when each subclass passes itself as CHILD.
        return (CHILD) this;
    }
}
