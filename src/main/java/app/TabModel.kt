/*
 * A linear-layout ViewFactory holding a LayoutModel and a list of Items, each pairing an ItemInfo
 * with a child factory. onCreateView builds an ExpandableTransformationBehavior bound to this
 * factory and the render environment, and gives it this factory's view id.
 */
package app

import android.content.Context
import android.view.View
import o.ExpandableTransformationBehavior

class TabModel(
  itemList: List<Item>,
  model: LayoutModel,
  borderNohover: BorderStyle?,
  borderNopress: PressStyle?,
  border: Border?,
  backgroundOff: List<Background>?,
  backgroundOn: List<Attribute>?,
  selectionColor: SelectionColor,
  cursor: CursorStyle,
) : ViewFactory<View, View>(
  ComponentType.LINEAR_LAYOUT, borderNohover, borderNopress, border, backgroundOff, backgroundOn, selectionColor, cursor,
) {

  private val itemList = itemList
  private val model = model

  /**
   * The behavior from createBehavior is cast to View, so it must be a View.
   */
  public override fun onCreateView(context: Context, behaviour: RenderEnvironment): View = createBehavior(context, behaviour) as View

  fun getItemList() = itemList

  fun getModel() = model

  /**
   * The LayoutSpec supplies the model and the border and background styles.
   */
  constructor(
    environment: LayoutSpec,
    itemList: List<Item>,
    selectionColor: SelectionColor,
    cursor: CursorStyle,
  ) : this(
    itemList,
    environment.getModel(),
    environment.getBorderNohover(),
    environment.getBorderNopress(),
    environment.getBorder(),
    environment.getBackgroundOff(),
    environment.getBackgroundOn(),
    selectionColor,
    cursor,
  )

  protected fun createBehavior(
    context: Context,
    behaviour: RenderEnvironment,
  ): ExpandableTransformationBehavior {
    val behavior = ExpandableTransformationBehavior(context, this, behaviour)
    // The new view takes the id this factory reports, so every view built by one factory has the
    // same id.
    behavior.setId(getViewId())
    return behavior
  }

  /**
   * Pairs an item's info with the factory that renders it.
   */
  data class Item (
    val info: ItemInfo,
    val model: ViewFactory<*, *>,
  )
}
