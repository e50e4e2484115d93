/*
 * A closed set of command variants: Request and Group carry data through read-only getters over
 * their constructor values, while Empty, Hidden and Marker are stateless singletons.
 */
package o

public sealed class Command {
    public class Request(private val labelValue: String, private val itemsValue: ArrayList<String>, private val enabledValue: Boolean) : Command() {
        val label: String
            get() = labelValue

        /**
         * Returns the same list passed to the constructor, so changes made by the caller show
         * through here.
         */
        val items: ArrayList<String>
            get() = itemsValue

        val enabled: Boolean
            get() = enabledValue

    }

    public object Empty : Command()

    public class Group(private val nameValue: String, private val membersValue: ArrayList<String>) : Command() {
        val name: String
            get() = nameValue

        val members: ArrayList<String>
            get() = membersValue

    }

    public object Hidden : Command()

    public object Marker : Command()

}
