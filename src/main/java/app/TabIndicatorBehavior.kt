/*
 * A form-controller component that passes its accessibility, style and tab inputs to its
 * superclass and delegates view creation to a supplied ViewFactory. The secondary constructor
 * copies the accessibility and border or background settings from a TopInsetScrimEnabled parent.
 * Each item's entries become a FormResult.StateWrapper.
 */
package app

import android.content.Context
import android.view.View
import o.BaseTransientBottomBar

/**
 * The superclass takes the tab inputs after the backgrounds, not in this constructor's order, so
 * keep the argument order when editing.
 */
class TabIndicatorBehavior(
  viewFactory: ViewFactory<*, *>,
  tabList: TabItemInput<InputValue.Item>,
  selectedTab: TabItemInput<InputValue.Item>?,
  defaultTab: TabItemInput<InputValue.Info>?,
  contentDescription: String,
  header: String?,
  w3cRole: W3cRole?,
  strings: List<Attribute>?,
  borderNohover: BorderStyle?,
  borderNopress: PressStyle?,
  border: Border?,
  backgroundOff: List<Background>?,
  backgroundOn: List<Attribute>?,
  selectionColor: SelectionColor,
  cursor: CursorStyle,
) : BaseTransientBottomBar.Behavior<View>(
  ComponentType.FORM_CONTROLLER, contentDescription, header, w3cRole, strings,
  borderNohover, borderNopress, border, backgroundOff, backgroundOn, tabList, selectedTab,
  defaultTab, selectionColor, cursor,
) {

  private val viewFactory = viewFactory

  /**
   * Every result here is the StateWrapper from onCreateStateFor.
   */
  override fun IPackageStatsObserver(info: InputValue.Item): FormResult.Entry = onCreateStateFor(info)

  /**
   * The view comes from the stored factory's createView, with the same context and environment.
   */
  override fun asInterface(
    context: Context,
    behaviour: RenderEnvironment,
  ): View = b00630063c0063c0063().createView(context, behaviour)

  override fun b00630063c0063c0063(): ViewFactory<*, *> = viewFactory

  /**
   * Only the tab inputs, colour and cursor come from the caller.
   */
  constructor(
    parent: TopInsetScrimEnabled,
    viewFactory: ViewFactory<*, *>,
    tabList: TabItemInput<InputValue.Item>,
    selectedTab: TabItemInput<InputValue.Item>?,
    defaultTab: TabItemInput<InputValue.Info>?,
    selectionColor: SelectionColor,
    cursor: CursorStyle,
  ) : this(
    viewFactory,
    tabList, selectedTab, defaultTab,
    parent.getContentDescription(), parent.getHeader(), parent.getW3cRole(),
    parent.getStrings(), parent.getBorderNohover(), parent.getBorderNopress(),
    parent.getBorder(), parent.getBackgroundOff(), parent.getBackgroundOn(),
    selectionColor,
    cursor,
  )

  fun onCreateStateFor(info: InputValue.Item): FormResult.StateWrapper {
    // The entry map's values become a set, so equal values collapse into one; the first two
    // arguments come from the inherited no-argument methods.
    return FormResult.StateWrapper(
      IPackageStatsObserver(),
      b006300630063c0063c(),
      info.getEntries().values.toSet(),
    )
  }
}
