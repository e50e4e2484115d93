/*
 * Abstract side-sheet behavior that exposes a typed list of child behaviors.
 */
package app

abstract class ChildBehaviorHost<C : ChildBehavior> private constructor() :
    SideSheetBehavior() {
    abstract fun getChildBehaviors(): List<C>
}
