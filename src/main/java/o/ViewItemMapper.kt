/*
 * Maps a view to items by passing the view and config to the builder, which is newly created by
 * default. Each result is then copied with its background colour replaced.
 */
package o

import android.view.View

class ViewItemMapper(
	private val builder: `GoogleApi$Settings$Builder` = `GoogleApi$Settings$Builder`()
	) : ItemMapper<View, ViewItemModel.RemoteActionCompatParcelizer.Stub>() {

	override fun map(view: View, config: MapperConfig): List<ViewItemModel.RemoteActionCompatParcelizer.Stub>{
		// Every item gets the same background colour
		return builder.asInterface(view, config).map {
			it.copy(backgroundColor = ViewItemModel.ColorValue("#000000ff", 1L))
		}
	}
}
