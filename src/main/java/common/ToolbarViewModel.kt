package common

/** The toolbar's state, shared by the screens. */
class ToolbarViewModel {
    var isToolbarVisible = true
    var isToolbarCollapsed = false
    var isSessionActive = true
}
