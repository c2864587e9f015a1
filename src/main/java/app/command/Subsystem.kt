package app.command

/** One command set of the command list: its known commands and the colour of its swatch. */
class Subsystem(@JvmField val cmdSet: Int, @JvmField val name: String, @JvmField val commands: List<CommandDef>, @JvmField val color: Long)
