package ui

/** A callback that runs the action it was made with. */
class ActionCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
