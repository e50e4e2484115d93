/*
 * Records fragment operations as an ordered list of Op entries, together with animation,
 * shared-element, back-stack and reordering settings, and leaves running them to a subclass
 * through the abstract commit and execute methods. Each builder method appends one Op through
 * addOp and returns this for chaining. add and replace first pass through doAddOp, which validates
 * the fragment's class, tag and container. Animations are copied onto each Op when it is appended,
 * so setCustomAnimations affects only ops added after it. Whether addToBackStack or
 * disallowAddToBackStack succeeds depends on which was called first.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Modifier;
import java.util.ArrayList;

public abstract class FragmentTransactionBuilder {

  /**
   * Set only by the package constructor. Both this and classLoader stay null when the deprecated
   * public constructor is used.
   */
  private final DrawerLayout$SavedState$1 fragmentFactory;
  private final ClassLoader classLoader;

  /**
   * Ops are kept in call order, one per builder call.
   */
  public ArrayList<Op> ops = new ArrayList<>();
  int enterAnim;
  int exitAnim;
  int popEnterAnim;
  public boolean reordering = false;
  int transitionStyle;
  CharSequence breadCrumbTitle;
  CharSequence breadCrumbShortTitle;
  /**
   * Stays null until the first supported addSharedElement call. It grows in step with state, so
   * index i pairs a source name with its target name.
   */
  ArrayList<String> sharedElementTargetNames;
  boolean allowAddToBackStack = true;
  int numEntries;
  public boolean addedToBackStack;
  String backStackName;
  int opCount;
  /**
   * Holds the pop-exit animation given to setCustomAnimations. addOp copies it into
   * Op.popExitAnim.
   */
  int transition;

  // Source names of the shared elements, parallel to sharedElementTargetNames.
  ArrayList<String> state;
  ArrayList<Runnable> runnables;

  @Deprecated
  public FragmentTransactionBuilder() {
    this.fragmentFactory = null;
    this.classLoader = null;
  }

  FragmentTransactionBuilder(DrawerLayout$SavedState$1 fragmentFactory, ClassLoader classLoader) {
    this.fragmentFactory = fragmentFactory;
    this.classLoader = classLoader;
  }

  public abstract void commit();

  public abstract int commitNow();

  public abstract int commitAllowingStateLoss();

  public abstract void executePendingOps();

  /**
   * Snapshots the current animation fields onto the op, so later changes do not reach ops that
   * were already appended.
   */
  void addOp(Op op) {
    this.ops.add(op);
    op.exitAnim = this.exitAnim;
    op.popEnterAnim = this.popEnterAnim;
    op.enterAnim = this.enterAnim;
    op.popExitAnim = this.transition;
  }

  /**
   * A container id of 0 makes doAddOp skip all container checks. Command 1 marks an add.
   */
  public FragmentTransactionBuilder add(Fragment fragment, String tag) {
    doAddOp(0, fragment, tag, 1);
    return this;
  }

  public FragmentTransactionBuilder replace(int containerViewId, Fragment fragment) {
    return replace(containerViewId, fragment, null);
  }

  public FragmentTransactionBuilder add(int containerViewId, Fragment fragment, String tag) {
    doAddOp(containerViewId, fragment, tag, 1);
    return this;
  }

  public FragmentTransactionBuilder add(ViewGroup viewGroup, Fragment fragment, String tag) {
    // If the view has no id, getId returns -1 and doAddOp throws, but mContainer has already been
    // assigned by then.
    fragment.mContainer = viewGroup;
    return add(viewGroup.getId(), fragment, tag);
  }

  /**
   * Every check runs before addOp, so a failed check never appends an op. A tag assigned by an
   * earlier step does stay on the fragment if a later container check throws.
   */
  void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
    if (fragment.mPreviousWho != null) {
      FragmentReuseCheck.onFragmentReuse(fragment, fragment.mPreviousWho);
    }
    Class<?> cls = fragment.getClass();
    int modifiers = cls.getModifiers();
    // The class must be public, not anonymous, and static if it is nested. A non-static inner
    // Fragment class, for example, fails here.
    if (cls.isAnonymousClass() || !Modifier.isPublic(modifiers) || (cls.isMemberClass() && !Modifier.isStatic(modifiers))) {
      throw new IllegalStateException("Fragment " + cls.getCanonicalName() + " must be a public static class to be  properly recreated from instance state.");
    }
    // A null tag leaves any existing tag alone. Repeating the same tag is allowed, but changing it
    // throws.
    if (tag != null) {
      if (fragment.mTag == null || tag.equals(fragment.mTag)) {
        fragment.mTag = tag;
      } else {
        throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.mTag + " now " + tag);
      }
    }
    // An id of 0 means no container, and -1 is rejected outright. A fragment already bound to
    // another container id cannot be moved.
    if (containerViewId != 0) {
      if (containerViewId == -1) {
        throw new IllegalArgumentException("Can't add fragment " + fragment + " with tag " + tag + " to container view with no id");
      }
      if (fragment.mFragmentId == 0 || fragment.mFragmentId == containerViewId) {
        fragment.mFragmentId = containerViewId;
        fragment.mContainerId = containerViewId;
      } else {
        throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was " + fragment.mFragmentId + " now " + containerViewId);
      }
    }
    addOp(new Op(opcmd, fragment));
  }

  public FragmentTransactionBuilder add(int containerViewId, Fragment fragment) {
    return add(containerViewId, fragment, null);
  }

  /**
   * Zero is rejected here, while -1 is rejected later in doAddOp. Command 2 marks a replace.
   */
  public FragmentTransactionBuilder replace(int containerViewId, Fragment fragment, String tag) {
    if (containerViewId == 0) {
      throw new IllegalArgumentException("Must use non-zero containerViewId");
    }
    doAddOp(containerViewId, fragment, tag, 2);
    return this;
  }

  /**
   * remove, hide, show and detach use codes 3, 6, 7 and 8 and bypass doAddOp's validation.
   */
  public FragmentTransactionBuilder remove(Fragment fragment) {
    addOp(new Op(3, fragment));
    return this;
  }

  public FragmentTransactionBuilder hide(Fragment fragment) {
    addOp(new Op(6, fragment));
    return this;
  }

  public FragmentTransactionBuilder show(Fragment fragment) {
    addOp(new Op(7, fragment));
    return this;
  }

  public FragmentTransactionBuilder detach(Fragment fragment) {
    addOp(new Op(8, fragment));
    return this;
  }

  /**
   * Code 10. The Op constructor saves the fragment's current mMaxState as oldState.
   */
  public FragmentTransactionBuilder setMaxLifecycle(Fragment fragment, androidx.lifecycle.Lifecycle.State state) {
    addOp(new Op(10, fragment, state));
    return this;
  }

  public boolean isEmpty() {
    return this.ops.isEmpty();
  }

  public FragmentTransactionBuilder setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
    this.enterAnim = enter;
    this.exitAnim = exit;
    this.popEnterAnim = popEnter;
    this.transition = popExit;
    return this;
  }

  /**
   * When SharedElementSupport reports no support, this does nothing and still returns this.
   * Otherwise the view must have a transition name, and neither the source name nor the target
   * name may repeat.
   */
  public FragmentTransactionBuilder addSharedElement(View view, String name) {
    if (SharedElementSupport.isSupported()) {
      String compatTransitionName = TransitionNames.getTransitionName(view);
      if (compatTransitionName == null) {
        throw new IllegalArgumentException("Unique transitionNames are required for all sharedElements");
      }
      // The first call creates both lists, so no duplicate check is needed then.
      if (this.state == null) {
        this.state = new ArrayList<>();
        this.sharedElementTargetNames = new ArrayList<>();
      } else if (this.sharedElementTargetNames.contains(name)) {
        throw new IllegalArgumentException("A shared element with the target name '" + name + "' has already been added to the transaction.");
      } else if (this.state.contains(compatTransitionName)) {
        throw new IllegalArgumentException("A shared element with the source name '" + compatTransitionName + "' has already been added to the transaction.");
      }
      this.state.add(compatTransitionName);
      this.sharedElementTargetNames.add(name);
    }
    return this;
  }

  /**
   * The name may be null. This throws once disallowAddToBackStack has run.
   */
  public FragmentTransactionBuilder addToBackStack(String name) {
    if (!this.allowAddToBackStack) {
      throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
    }
    this.addedToBackStack = true;
    this.backStackName = name;
    return this;
  }

  /**
   * This and addToBackStack exclude each other: whichever runs second throws.
   */
  public FragmentTransactionBuilder disallowAddToBackStack() {
    if (this.addedToBackStack) {
      throw new IllegalStateException("This transaction is already being added to the back stack");
    }
    this.allowAddToBackStack = false;
    return this;
  }

  public FragmentTransactionBuilder setReorderingAllowed(boolean reorderingAllowed) {
    this.reordering = reorderingAllowed;
    return this;
  }

  /** A queued operation: a command code, its fragment, animations and lifecycle states. */
  public static final class Op {

    /**
     * Values set by the builder: 1 add, 2 replace, 3 remove, 6 hide, 7 show, 8 detach, 10 max
     * lifecycle.
     */
    int commandCode;
    public Fragment fragment;
    int enterAnim;
    int exitAnim;
    int popEnterAnim;
    int popExitAnim;
    androidx.lifecycle.Lifecycle.State oldState;
    androidx.lifecycle.Lifecycle.State currentState;

    boolean wasHidden;

    Op() {
    }

    /**
     * With no lifecycle change requested, both states default to RESUMED.
     */
    Op(int cmd, Fragment fragment) {
      this.commandCode = cmd;
      this.fragment = fragment;
      this.wasHidden = false;
      this.oldState = androidx.lifecycle.Lifecycle.State.RESUMED;
      this.currentState = androidx.lifecycle.Lifecycle.State.RESUMED;
    }

    Op(int cmd, Fragment fragment, boolean wasHidden) {
      this.commandCode = cmd;
      this.fragment = fragment;
      this.wasHidden = wasHidden;
      this.oldState = androidx.lifecycle.Lifecycle.State.RESUMED;
      this.currentState = androidx.lifecycle.Lifecycle.State.RESUMED;
    }

    /**
     * Records the transition from the fragment's present max state to the requested one.
     */
    Op(int cmd, Fragment fragment, androidx.lifecycle.Lifecycle.State state) {
      this.commandCode = cmd;
      this.fragment = fragment;
      this.wasHidden = false;
      this.oldState = fragment.mMaxState;
      this.currentState = state;
    }
  }
}
